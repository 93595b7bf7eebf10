/*
 * Binds paper search results to rows of the same layout as PaperSearchAdapter, using different
 * bean fields: title, content, user name and publish date, the date parsed without seconds. The
 * tap handler takes sortId, infoId and cateId straight from the bean rather than parsing strings.
 * Holder reuse, day or night styling in setTheme, and highlighting of the term passed to setSearch
 * work as in that adapter. The data list is held by reference from the constructor.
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

@Deprecated
public class PaperSearchReplyAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list directly.
     */
    private ArrayList<PaperSearchResultBean> datas = new ArrayList<PaperSearchResultBean>();
    private String sSearchContext;
    private String dis_mode;
    private String userId = "";
    /**
     * Shared instance consulted in setTheme, with the document id, to choose a fixed text colour
     * over the normal appearance.
     */
    private SetTitleGrayUtils mGrayUtils;

    public PaperSearchReplyAdapter(Context context, ArrayList<PaperSearchResultBean> datas, String userId)
    {
        this.context = context;
        this.datas = datas;
        this.userId = userId;
        mGrayUtils = SetTitleGrayUtils.getSetTitleGrayUtils();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the bean's hashCode, so beans with equal hash codes share an id.
        return datas.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaperSearchResultBean result = datas.get(position);
        ViewHolder holder;
        // A new row is inflated and looked up once. A recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.paper_search_item_layout, null);
            holder.tvwTitle = convertView.findViewById(R.id.paper_search_title);
            holder.tvwContent = convertView.findViewById(R.id.paper_search_content);
            holder.rivFrom = convertView.findViewById(R.id.paper_search_iv_head);
            holder.tvwBoardName = convertView.findViewById(R.id.tvw_board_name);
            holder.tvwTipName = convertView.findViewById(R.id.tvw_tip_name);
            holder.tvwTime = convertView.findViewById(R.id.paper_search_tv_time);
            holder.subLineLayout = convertView.findViewById(R.id.paper_search_lv_fine);
            holder.subLine = convertView.findViewById(R.id.paper_search_lv_fine_day);
            holder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden only on the last position and restored on the others, since
        // recycled rows move between positions. With 3 items, position 2 hides it.
        holder.subLineLayout.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        setTheme(convertView,holder,result);
        if ((datas != null) && (datas.size() > 0))
        {
            // getTitle is used here rather than the title field read by the other adapter. The
            // flag is non-zero only when isOpen is "1".
            CharSequence str_title = XsViewUtil.appenXsTitleFlagIcon(context,result.getTitle(), holder.tvwTitle, new int[]{result.isOpen.equals("1") ? 2046952227 : 0});
            SpannableString sps_title = new SpannableString(str_title);
            CommonUtil.heightLight(sSearchContext, str_title, sps_title, Color.parseColor("#fa8c00"));
            holder.tvwTitle.setText(sps_title);

            // The content text is highlighted in the same orange, with the spannable built from
            // the same string passed to heightLight.
            SpannableString sps_content = new SpannableString(result.getContent());
            CommonUtil.heightLight(sSearchContext, result.getContent(), sps_content, Color.parseColor("#fa8c00"));
            holder.tvwContent.setText(sps_content);

            String str_tvw_tip_name = result.getUserName();
            String boardName = result.getDOC_CNODE_NAME();
            // The publish date is parsed with a minutes-only pattern before being turned into
            // relative time.
            String time = TimeUtils.getDistanceTime(context,result.getPublishDate(),"yyyy-MM-dd HH:mm");
            // The meta views are hidden only when board, user name and time are all empty.
            // Otherwise each shows its value or "", with a " • " prefix on the name and time.
            if (TextUtils.isEmpty(boardName)&&TextUtils.isEmpty(str_tvw_tip_name)&&TextUtils.isEmpty(time)) {
                holder.tvwBoardName.setVisibility(View.GONE);
                holder.tvwTipName.setVisibility(View.GONE);
                holder.tvwTime.setVisibility(View.GONE);
            } else {
                holder.tvwBoardName.setVisibility(View.VISIBLE);
                holder.tvwTipName.setVisibility(View.VISIBLE);
                holder.tvwTime.setVisibility(View.VISIBLE);
                holder.tvwBoardName.setText(TextUtils.isEmpty(boardName) ? "" : boardName);
                holder.tvwTipName.setText(TextUtils.isEmpty(str_tvw_tip_name) ? "" : " \u2022 " + str_tvw_tip_name);
                holder.tvwTime.setText(TextUtils.isEmpty(time) ? "" : " \u2022 " + time);
            }


            // Icon lookup by "paper" and board id. A result of 0 hides the view so a reused row
            // drops its old icon.
            int fromIconRes = XsViewUtil.getBoardFromIconRes("paper", result.getDOC_CNODE_ID());
            if (fromIconRes != 0) {
                holder.rivFrom.setVisibility(View.VISIBLE);
                holder.rivFrom.setImageResource(fromIconRes);
            } else {
                holder.rivFrom.setVisibility(View.GONE);
            }

        }
        // The listener is replaced on each bind so it follows the row's current position and reads
        // datas at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids come typed from the bean, so nothing is parsed here. sortId is turned
                // into text for the detail screen, and infoId is turned into text for the event.
                ActivitySkipUtils.paperCardDetailSkip(context,datas.get(position).getSortId()+"",datas.get(position).getInfoId(),datas.get(position).getCateId(),false);
                HwaManager.get().performEvent(2047475875,2047149354,datas.get(position).getInfoId()+"");
            }
        });
        return convertView;
    }

    /**
     * Stores the term only. Visible rows change after the list is refreshed.
     */
    public void setSearch(String search)
    {
        this.sSearchContext = search;
    }

    /**
     * Per-row view cache kept in the row tag. setTheme toggles subLine and subLineNight for day
     * and night.
     */
    static class ViewHolder {
        ImageView rivFrom; // 来源

        private View subLine;
        private View subLineLayout; //分割线布局，最后一项隐藏
        private View subLineNight;
        TextView tvwBoardName; //版块(图区)名
        TextView tvwTipName;  //状态发起人
        TextView tvwTime;  //状态时间


        TextView tvwTitle;
        TextView tvwContent;
    }

    /**
     * Sets background, text styles and divider by ModeInfo.isDay(). For a document id that
     * isBrowser reports with type 3, title and content take a fixed colour instead of their
     * appearance. Each branch sets every styled view so recycled rows never mix modes.
     */
    private void setTheme(View convertView,ViewHolder holder,PaperSearchResultBean result){
        if(!ModeInfo.isDay()) {
            convertView.setBackgroundResource(2046952353);
            if(mGrayUtils.isBrowser(result.getDOC_ID(),3)) {
                holder.tvwTitle.setTextColor(context.getResources().getColor(2047344785));
                holder.tvwContent.setTextColor(context.getResources().getColor(2047344785));
            }else {
                holder.tvwTitle.setTextAppearance(context, 2047279196);
                holder.tvwContent.setTextAppearance(context, 2047279201);
            }
            holder.tvwBoardName.setTextAppearance(context, 2047279201);
            holder.tvwTipName.setTextAppearance(context, 2047279201);
            holder.tvwTime.setTextAppearance(context, 2047279201);
            holder.subLine.setVisibility(View.GONE);
            holder.subLineNight.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundResource(2046952319);
            if(mGrayUtils.isBrowser(result.getDOC_ID(),3)) {
                holder.tvwTitle.setTextColor(context.getResources().getColor(2047344841));
                holder.tvwContent.setTextColor(context.getResources().getColor(2047344841));
            }else {
                holder.tvwTitle.setTextAppearance(context, 2047279195);
                holder.tvwContent.setTextAppearance(context, 2047279199);
            }
            holder.tvwBoardName.setTextAppearance(context, 2047279199);
            holder.tvwTipName.setTextAppearance(context, 2047279199);
            holder.tvwTime.setTextAppearance(context, 2047279199);
            holder.subLine.setVisibility(View.VISIBLE);
            holder.subLineNight.setVisibility(View.GONE);
        }
    }



}
