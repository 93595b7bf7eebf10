/*
 * Shows the current search type as a title line and as a radio group with four buttons for forum,
 * paper, video and group. refreshView takes the holder's data string and passes it to initChecked,
 * which maps it to a button id, stores that id in oldCheckId and checks the button. When the user
 * picks a button, onCheckedChanged maps the id back to a type string, updates the title and calls
 * OnTypeClickListener. oldCheckId is the state both paths share, and it keeps a check made from
 * code on the stored button from reaching the listener.
 */
package com.huawei.it.xinsheng.app.search2.holder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.util.SearchInfoManager;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * Description：搜索分类
 */
public class SearchTypeHolder extends BaseHolder<String> implements RadioGroup.OnCheckedChangeListener {

    private List<BaseThemeResult> mData = new ArrayList<>();
    private OnTypeClickListener listener;

    private View rootView;
    private TextView tvTypeName;
    private RadioGroup rgType;
    private RadioButton rbForum;
    private RadioButton rbPaper;
    private RadioButton rbVideo;
    private RadioButton rbGroup;
    private View subLine;
    /**
     * Id of the button treated as selected; onCheckedChanged ignores events for this id, and
     * initChecked sets it just before calling check.
     */
    private int oldCheckId = R.id.rb_type_forum;
    /**
     * Set by initChecked to the type string it was given.
     */
    private String oldType = "forum";

    public SearchTypeHolder(Context context, OnTypeClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void refreshView() {
        // The data string must not be null, because initChecked switches on it and a switch on a
        // null String throws NullPointerException.
        String type = getData();
        initChecked(type);
    }

    @Override
    protected View initView() {
        rootView = View.inflate(mContext, R.layout.layout_search_type, null);
        tvTypeName = (TextView) rootView.findViewById(R.id.tv_search_type_name);
        rgType = (RadioGroup) rootView.findViewById(R.id.rg_search_type);
        rbForum = (RadioButton) rgType.findViewById(R.id.rb_type_forum);
        rbPaper = (RadioButton) rgType.findViewById(R.id.rb_type_paper);
        rbVideo = (RadioButton) rgType.findViewById(R.id.rb_type_video);
        rbGroup = (RadioButton) rgType.findViewById(R.id.rb_type_group);
        return rootView;
    }

    /**
     * isDay true applies day resources, false applies night. Views from initView must already exist.
     */
    public void refreshForDayOrNight(boolean isDay) {
        if (isDay) {
            rootView.setBackgroundResource(R.color.news_list_bg);
            tvTypeName.setTextColor(ResourceUtil.getColorStateList(R.color.notify_unread_num));
            rbForum.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
            rbPaper.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
            rbVideo.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));
            rbGroup.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector));

            rbForum.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_forum_selector, 0, 0);
            rbPaper.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_paper_selector, 0, 0);
            rbVideo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_video_selector, 0, 0);
            rbGroup.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_group_selector, 0, 0);
            // The divider line is looked up by id on each call rather than kept in a field, so
            // views from initView must already be attached to the holder.
            findViewById(R.id.search_type_line).setBackgroundColor(
                    ResourceUtil.getColor(R.color.search_result_type_sublist_divide));
        } else {
            rootView.setBackgroundResource(R.color.news_list_bg_night);
            tvTypeName.setTextColor(ResourceUtil.getColorStateList(R.color.notify_unread_num_night));
            rbForum.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector_night));
            rbPaper.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector_night));
            rbVideo.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector_night));
            rbGroup.setTextColor(ResourceUtil.getColorStateList(R.color.search_type_textcolor_selector_night));

            rbForum.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_forum_selector_night, 0, 0);
            rbPaper.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_paper_selector_night, 0, 0);
            rbVideo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_video_selector_night, 0, 0);
            rbGroup.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_type_group_selector_night, 0, 0);
            findViewById(R.id.search_type_line).setBackgroundColor(
                    ResourceUtil.getColor(R.color.search_result_type_sublist_divide_night));
        }
    }

    @Override
    protected void initListener() {
        // Registered after the views exist, so later calls to rgType.check in initChecked also
        // pass through onCheckedChanged.
        rgType.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化Type信息
     *
     * @param type 类型
     */
    private void initChecked(String type) {
        // The title is set from the type string before the button is chosen, so an unknown type
        // still gets whatever name SearchInfoManager returns for it.
        tvTypeName.setText(String.format(ResourceUtil.getString(R.string.str_search_type_name_info),
                SearchInfoManager.getNameByType(type)));

        // Two steps: the string becomes a position 0 to 3, and the position becomes a button id.
        // For example "video" gives 2 and then rb_type_video, and "news" gives -1 and falls back
        // to the forum button.
        int typePos = 0;
        switch (type) {
            case "forum":
                typePos = 0;
                break;
            case "paper":
                typePos = 1;
                break;
            case "video":
                typePos = 2;
                break;
            case "group":
                typePos = 3;
                break;
            default:
                typePos = -1;
                break;
        }

        switch (typePos) {
            case 0:
                oldCheckId = R.id.rb_type_forum;
                break;
            case 1:
                oldCheckId = R.id.rb_type_paper;
                break;
            case 2:
                oldCheckId = R.id.rb_type_video;
                break;
            case 3:
                oldCheckId = R.id.rb_type_group;
                break;
            default:
                oldType = "forum";
                oldCheckId = R.id.rb_type_forum;
                break;
        }
        // oldCheckId is updated before check, so the change event from check matches it and the
        // listener is not called for a selection made from code.
        oldType = type;
        rgType.check(oldCheckId);
    }

    /**
     * 获取搜索类型信息
     */
    public void getSearchTypeInfo() {
        tvTypeName.getText();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only a button different from the stored one counts as a user choice; re-checking the
        // same id does nothing.
        if (checkedId != oldCheckId) {
            oldCheckId = checkedId;
            String type = "forum";
            // An id outside the four buttons keeps the preset "forum".
            switch (checkedId) {
                case R.id.rb_type_forum:
                    type = "forum";
                    break;
                case R.id.rb_type_paper:
                    type = "paper";
                    break;
                case R.id.rb_type_video:
                    type = "video";
                    break;
                case R.id.rb_type_group:
                    type = "group";
                    break;
            }
            tvTypeName.setText(String.format(ResourceUtil.getString(R.string.str_search_type_name_info),
                    SearchInfoManager.getNameByType(type)));

            // The listener is optional; without one, the title still updates.
            if (listener != null)
                listener.onTypeClick(type);
        }
    }


    public interface OnTypeClickListener {
        void onTypeClick(String type);
    }

}
