/*
 * Holds a row list and hands each position to the subclass. getView inflates a row or reuses one,
 * keeps its views in a ViewHolder tag, applies the mode's look and the divider, and then calls
 * bindView. All the helpers follow one rule: a text view whose text is empty is hidden, so a
 * subclass passes "" for anything absent. sSearchContext stays null until setSearch is called.
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.util.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import java.util.ArrayList;

/**
 * Shared part of the search result adapters: one row layout, the caller's list kept by reference
 * (changes show after notifyDataSetChanged), keyword highlighting and the day/night look of
 * PaperSearchAdapter. A subclass only fills the row views its layout has.
 */
abstract class SearchRowAdapter<T> extends BaseAdapter {
    protected Context context;
    private LayoutInflater inflater;
    private ArrayList<T> items;
    private int layoutId;
    private String sSearchContext;

    SearchRowAdapter(LayoutInflater inflater, Context context, ArrayList<T> items, int layoutId) {
        this.inflater = inflater;
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Call this before the list binds so the highlight uses the current query.
     */
    public void setSearch(String search) {
        this.sSearchContext = search;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already has its holder in the tag. Every row of one adapter uses the same
        // layout, so the cast holds.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The theme and the divider are set again on every bind, because a reused row may carry
        // the old mode or the old position's divider.
        setTheme(convertView, holder);
        // The last row has no divider.
        holder.line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // bindView must set every view it uses, because a reused row still shows the last item's
        // values.
        bindView(holder, items.get(position));
        return convertView;
    }

    protected abstract void bindView(ViewHolder holder, T item);

    /**
     * Shows the text with the searched word highlighted; empty text hides the view.
     */
    protected void setHighlighted(TextView view, String text) {
        // Null or empty text is passed on as it is, so setText hides the view and the highlighter
        // is not called.
        setText(view, TextUtils.isEmpty(text) ? text : CommonUtil.getHeightLightSpannable(sSearchContext, text));
    }

    protected static void setText(TextView view, CharSequence text) {
        view.setText(text);
        // Visibility follows the text on every call, which also shows again a reused view that an
        // earlier item hid.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the meta line as PaperSearchAdapter does: the board name, then the other parts, each
     * after " • ", so "A", "B" and "T" read "A • B • T". The parts are highlighted, as they may
     * hold the searched author.
     */
    protected void setInfo(ViewHolder holder, String boardName, String... parts) {
        // With board "A" and parts "B" and "T", tip is "B • T" and tipName shows " • B • T". An
        // empty board drops the leading separator, so tipName shows "B • T"; empty parts hide
        // tipName.
        String tip = join(" \u2022 ", parts);
        setText(holder.boardName, boardName);
        setHighlighted(holder.tipName, TextUtils.isEmpty(boardName) || TextUtils.isEmpty(tip) ? tip : " \u2022 " + tip);
    }

    /**
     * No picture is loaded: the view keeps its grey placeholder when the row has a picture and is
     * hidden when it has none.
     */
    protected static void setImage(ImageView view, String url) {
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    }

    /**
     * The non-empty parts joined by the separator; "" when all are empty.
     */
    protected static String join(String separator, String... parts) {
        // Empty parts are skipped before the separator goes in, so join("/", "", "12") is "12" and
        // join("/", "3", "12") is "3/12".
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : separator).append(part);
            }
        }
        return text.toString();
    }

    /**
     * The same row backgrounds and text appearances as PaperSearchAdapter; the divider takes the
     * tab divider colour of the mode.
     */
    private void setTheme(View convertView, ViewHolder holder) {
        // The mode is read for every row, so rows bound after a mode change take the new look
        // without a new adapter.
        boolean day = ModeInfo.isDay();
        convertView.setBackgroundResource(day ? 2046952319 : 2046952353);
        holder.line.setBackgroundResource(day ? 2047344838 : 2047344791);
        int body = day ? 2047279199 : 2047279201;
        holder.title.setTextAppearance(context, day ? 2047279195 : 2047279196);
        // Some layouts lack some of these views, hence the null check. title and line are used
        // without a check, so every row layout needs both.
        for (TextView view : new TextView[]{holder.content, holder.name, holder.time, holder.boardName, holder.tipName}) {
            if (view != null) {
                view.setTextAppearance(context, body);
            }
        }
    }

    /**
     * Views of a row, looked up once on inflation. Views the row layout lacks stay null; the image
     * is whichever of the three image ids the layout has.
     */
    static class ViewHolder {
        ImageView image;
        TextView title;
        TextView content;
        TextView name;
        TextView time;
        TextView boardName;
        TextView tipName;
        View line;

        ViewHolder(View row) {
            // The ids are tried in order and the first one found is kept. If none is found, image
            // stays null, and the subclasses call setVisibility on it, so each layout used needs
            // one of these ids.
            for (int id : new int[]{R.id.ivw_image, R.id.iv_img, R.id.iv_circle_search_icon}) {
                if (image == null) {
                    image = row.findViewById(id);
                }
            }
            title = row.findViewById(R.id.tv_circle_search_title);
            content = row.findViewById(R.id.tvw_content);
            name = row.findViewById(R.id.tv_circle_search_name);
            time = row.findViewById(R.id.tv_circle_search_time);
            boardName = row.findViewById(R.id.tvw_board_name);
            tipName = row.findViewById(R.id.tvw_tip_name);
            line = row.findViewById(R.id.ll_list_line_night);
        }
    }
}
