/*
 * Binds paper search results to list rows: each row shows the title and summary with the search
 * term highlighted in orange, a meta line of board name, a second name and relative creation time,
 * and an optional source icon. Tapping a row opens the paper card detail screen and reports an
 * event through HwaManager. getView reuses rows through a ViewHolder kept in the view tag. It
 * applies day or night styling in setTheme, then sets the text. It reads the term stored by
 * setSearch at bind time. The result list passed to the constructor is held by reference, so the
 * adapter shows the caller's list.
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search2.util.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;

import java.util.ArrayList;

import z.td.component.utils.TimeUtils;

public class PaperSearchAdapter extends BaseAdapter {
    /**
     * Written by setSearch and read on each bind, so a new term only affects rows bound
     * afterwards.
     */
    private String sSearchContext;
    private Context context;
    /**
     * The empty initial list is replaced by the constructor argument, so later changes the caller
     * makes to that list are what the adapter shows.
     */
    private ArrayList<PaperSearchResultBean> items = new ArrayList<PaperSearchResultBean>();
    private String userId = "";
    /**
     * Shared instance that setTheme asks, by document id, whether to use a fixed text colour
     * instead of the normal text appearance.
     */
    private SetTitleGrayUtils mGrayUtils;

    public PaperSearchAdapter(Context context, ArrayList<PaperSearchResultBean> items, String userId)
    {
        this.context = context;
        this.items = items;
        this.userId = userId;
        mGrayUtils = SetTitleGrayUtils.getSetTitleGrayUtils();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the bean's hashCode, so two beans with equal hash codes report the same id.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaperSearchResultBean result = items.get(position);
        ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once. Recycled rows fetch the
        // holder from their tag instead of calling findViewById again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.paper_search_item_layout, null);

            viewHolder.tvw_title = convertView.findViewById(R.id.paper_search_title);
            viewHolder.tvw_content = convertView.findViewById(R.id.paper_search_content);
            viewHolder.riv_from = convertView.findViewById(R.id.paper_search_iv_head);
            viewHolder.tvw_board_name = convertView.findViewById(R.id.tvw_board_name);
            viewHolder.tvw_tip_name = convertView.findViewById(R.id.tvw_tip_name);
            viewHolder.tvwTime = convertView.findViewById(R.id.paper_search_tv_time);
            viewHolder.subLineLayout = convertView.findViewById(R.id.paper_search_lv_fine);
            viewHolder.subLine = convertView.findViewById(R.id.paper_search_lv_fine_day);
            viewHolder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the last row hides its divider. This is reset on every bind because a recycled row
        // may have been last before. With 5 items, position 4 hides it and positions 0 to 3 show
        // it.
        viewHolder.subLineLayout.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // 设置主题
        setTheme(convertView, viewHolder, result);



        if (items != null && items.size() > 0) {
            // The title gets one flag value, a non-zero resource only when isOpen is "1". The
            // result is wrapped in a SpannableString so heightLight can colour matches of the term
            // #fa8c00.
            CharSequence str_title = XsViewUtil.appenXsTitleFlagIcon(context, result.getAutn_title(), viewHolder.tvw_title, new int[]{result.isOpen.equals("1") ? 2046952227 : 0});
            SpannableString sps_title = new SpannableString(str_title);
            CommonUtil.heightLight(this.sSearchContext, str_title, sps_title, Color.parseColor("#fa8c00"));
            viewHolder.tvw_title.setText(sps_title);

            // The summary is highlighted the same way, with the spannable built from the same
            // string that heightLight is given.
            SpannableString sps_content = new SpannableString(result.getAutn_summary());
            CommonUtil.heightLight(this.sSearchContext, result.getAutn_summary(), sps_content, Color.parseColor("#fa8c00"));
            viewHolder.tvw_content.setText(sps_content);

            String str_tvw_tip_name = result.getRESERVE_INDEX_FIELD2();
            String boardName = result.getDOC_CNODE_NAME();
            // The creation date is parsed with a pattern that includes seconds and turned into a
            // relative time string by TimeUtils.
            String time = TimeUtils.getDistanceTime(context,result.getCreateDate(),"yyyy-MM-dd HH:mm:ss");
            // All three meta views are hidden together only when all three values are empty.
            // Otherwise all three are shown, and any empty value is set to "" so a recycled row
            // keeps no stale text. For example, board "A", no name and time "2h" show "A", "" and
            // " • 2h".
            if (TextUtils.isEmpty(boardName)&&TextUtils.isEmpty(str_tvw_tip_name)&&TextUtils.isEmpty(time)) {
                viewHolder.tvw_board_name.setVisibility(View.GONE);
                viewHolder.tvw_tip_name.setVisibility(View.GONE);
                viewHolder.tvwTime.setVisibility(View.GONE);
            } else {
                viewHolder.tvw_board_name.setVisibility(View.VISIBLE);
                viewHolder.tvw_tip_name.setVisibility(View.VISIBLE);
                viewHolder.tvwTime.setVisibility(View.VISIBLE);
                viewHolder.tvw_board_name.setText(TextUtils.isEmpty(boardName) ? "" : boardName);
                viewHolder.tvw_tip_name.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : " \u2022 " + str_tvw_tip_name);
                viewHolder.tvwTime.setText(TextUtils.isEmpty(time) ? "" : " \u2022 " + time );
            }

            // The icon resource is looked up from "paper" and the board id. A result of 0 hides
            // the view, so a recycled row does not keep an old icon.
            int fromIconRes = XsViewUtil.getBoardFromIconRes("paper", result.getDOC_CNODE_ID());
            if (fromIconRes != 0) {
                viewHolder.riv_from.setVisibility(View.VISIBLE);
                viewHolder.riv_from.setImageResource(fromIconRes);
            } else {
                viewHolder.riv_from.setVisibility(View.GONE);
            }

        }

        // A listener is attached on every bind because a recycled row may now stand for another
        // position. It reads items by that position at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each id starts at 0. Integer.valueOf throws NumberFormatException for null or
                // non-numeric text, and catching it leaves that id at 0 while the tap still
                // navigates. For example, DOC_ID "abc" gives infoId 0.
                int infoId = 0;
                int cateId = 0;
                int sortId = 0;
                try {
                    infoId = Integer.valueOf(items.get(position).getDOC_ID());
                } catch (NumberFormatException e) {
                }
                try {
                    cateId = Integer.valueOf(items.get(position).getDOC_DIR_IDS());
                } catch (NumberFormatException e) {
                }
                try {
                    sortId = Integer.valueOf(items.get(position).getRESERVE_NUM_FIELD1());
                } catch (NumberFormatException e) {
                }
                // sortId is passed as text and infoId and cateId as ints. The same infoId, as
                // text, is sent with the event.
                ActivitySkipUtils.paperCardDetailSkip(context, sortId + "", infoId, cateId, false);
                HwaManager.get().performEvent(2047475875, 2047149354, infoId + "");
            }
        });

        return convertView;
    }

    /**
     * Only stores the term. Rows already on screen keep their old highlighting until the list is
     * refreshed.
     */
    public void setSearch(String search) {
        this.sSearchContext = search;
    }

    /**
     * Holds the child views of one inflated row and is stored as that row's tag.
     */
    static class ViewHolder {
        ImageView riv_from; // 来源

        /**
         * setTheme shows subLine or subLineNight, one at a time, for day or night mode.
         */
        private View subLine;
        private View subLineLayout; //分割线布局，最后一项隐藏
        private View subLineNight;
        TextView tvw_board_name; //版块(图区)名
        TextView tvw_tip_name;  //状态发起人
        TextView tvwTime;  //状态时间


        TextView tvw_title;
        TextView tvw_content;
    }

    /**
     * Picks the background, text styles and visible divider from ModeInfo.isDay(). In either mode,
     * when isBrowser reports the document id with type 3, title and content get a fixed colour
     * instead of their appearance. Both branches set every styled view, so a recycled row never
     * keeps the other mode's look.
     */
    private void setTheme(View convertView, ViewHolder viewHolder, PaperSearchResultBean result) {
        if (!ModeInfo.isDay()) {
            convertView.setBackgroundResource(2046952353);
            if(mGrayUtils.isBrowser(result.getDOC_ID(),3)) {
                viewHolder.tvw_title.setTextColor(context.getResources().getColor(2047344785));
                viewHolder.tvw_content.setTextColor(context.getResources().getColor(2047344785));
            }else {
                viewHolder.tvw_title.setTextAppearance(context, 2047279196);
                viewHolder.tvw_content.setTextAppearance(context, 2047279201);
            }
            viewHolder.tvw_board_name.setTextAppearance(context, 2047279201);
            viewHolder.tvw_tip_name.setTextAppearance(context, 2047279201);
            viewHolder.tvwTime.setTextAppearance(context, 2047279201);
            viewHolder.subLine.setVisibility(View.GONE);
            viewHolder.subLineNight.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundResource(2046952319);
            if(mGrayUtils.isBrowser(result.getDOC_ID(),3)) {
                viewHolder.tvw_title.setTextColor(context.getResources().getColor(2047344841));
                viewHolder.tvw_content.setTextColor(context.getResources().getColor(2047344841));
            }else {
                viewHolder.tvw_title.setTextAppearance(context, 2047279195);
                viewHolder.tvw_content.setTextAppearance(context, 2047279199);
            }
            viewHolder.tvw_board_name.setTextAppearance(context, 2047279199);
            viewHolder.tvw_tip_name.setTextAppearance(context, 2047279199);
            viewHolder.tvwTime.setTextAppearance(context, 2047279199);
            viewHolder.subLine.setVisibility(View.VISIBLE);
            viewHolder.subLineNight.setVisibility(View.GONE);
        }
    }
}
