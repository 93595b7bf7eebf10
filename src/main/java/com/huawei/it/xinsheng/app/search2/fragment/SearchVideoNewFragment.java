/*
 * Shows paged video search results in a pull-to-refresh list. doVideoRefresh stores the query,
 * category, label, sort bean and timeslot, resets pageNum to 1 and puts the list into its
 * refreshing state. The pull callbacks then call LoadVideoData, which builds a
 * VideoSearchListParam from those fields and sends it through SearchRequest. The response callback
 * fills resultList, which the adapter was built with, advances pageNum and decides whether
 * load-more stays enabled. onCreateView must have run before doVideoRefresh or any load, because
 * each of them uses listView without a null check.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.adapter.SearchResultAdapter;
import com.huawei.it.xinsheng.app.search2.bean.VideoListResultObject;
import com.huawei.it.xinsheng.app.search2.bean.param.VideoSearchListParam;
import com.huawei.it.xinsheng.app.search2.parsers.Parsers;
import com.huawei.it.xinsheng.app.search2.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoSortBean;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.NetUtils;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

/**
 * Description：视频搜索结果Fragment
 */
public class SearchVideoNewFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener {

    private SearchResultAdapter adapter = null;
    /**
     * Holds the last parsed response; the callback reads its result list both to fill resultList
     * and to choose the next pull mode.
     */
    private VideoListResultObject m_obj = null;
    //当前页
    private int pageNum = 1;
    /**
     * Page size sent as the request size, and also the end-of-data threshold: a page with fewer
     * items than this turns pull-up off.
     */
    private int rowCount = 10;

    private PullToRefreshListView listView;
    private Context context;
    private String sSearchContent = null;
    private VideoSortBean mVideoSortBean = new VideoSortBean();
    private String videoCateId = null;
    private String labelId = null;
    /**
     * The adapter receives this list at creation; the response callback changes it and then calls
     * notifyDataSetChanged so the rows follow.
     */
    private ArrayList<VideoItemObj> resultList = new ArrayList<VideoItemObj>();
    private View rootView;
    private LinearLayout noDataimg;
    private TextView searchcontent;
    private String timeslot = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.nodata_layout);
        searchcontent = (TextView) rootView.findViewById(R.id.textview_nodata_search_content);
        // Both themes turn off the scrolling cache and set a cache color hint of 0, so the list
        // does not draw a cached background while scrolling; only night mode also recolors the
        // root view.
        if (!ModeInfo.isDay()) {
            listView.setBackgroundResource(R.color.news_list_bg_night);
            listView.getRefreshableView().setScrollingCacheEnabled(false);
            listView.getRefreshableView().setCacheColorHint(0);

            rootView.setBackgroundResource(R.color.news_list_bg_night);

        } else {
            listView.setBackgroundResource(R.color.news_list_bg);
            listView.getRefreshableView().setScrollingCacheEnabled(false);
            listView.getRefreshableView().setCacheColorHint(0);
        }

        adapter = new SearchResultAdapter(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), resultList, context);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        listView.getRefreshableView().setHeaderDividersEnabled(false);
        listView.getRefreshableView().setFooterDividersEnabled(false);
        listView.getRefreshableView().setDivider(
                ResourceUtil.getDrawable(R.drawable.skin_news_list_divide));
        listView.getRefreshableView().setDividerHeight(0);
        // Hands the inner ListView to a NewSearchVideoFragment target, if one was set, so that
        // fragment can reach this list's scrolling.
        Fragment f = getTargetFragment();
        if (f != null && f instanceof NewSearchVideoFragment) {
            ((NewSearchVideoFragment) f).setScrollView(listView.getRefreshableView());
        }
        return rootView;
    }

    /**
     * 设置更新时间
     */
    private void setUpdateTime() {
        // The label prefix and the time from TimeUtils are joined, and only the pull-down (start)
        // loading layout is updated.
        String str = TimeUtils.getUpdateTime();
        listView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(R.string.pull_to_refresh_updated_simp) + str);
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
    }

    /**
     * Records the page view under the same id later used for the pull events, then sends one
     * request for page pageNum using the currently stored filters.
     */
    private void LoadVideoData() {
        // 视频搜索的统计页面索引
        HwaManager.get().changeData(2047475859, mVideoSortBean.getSortTyp() + "", new String[]{getString(R.string.hwa_video_filter_hot), sSearchContent});
        HwaManager.get().performPv(2047475859);
        VideoSearchListParam param = new VideoSearchListParam();
        param.setVideoCateId(videoCateId);
        param.setLabelId(labelId);
        param.setSize(rowCount);
        param.setCurrentPage(pageNum);
        param.setSearch(sSearchContent);
        param.setCurrentSortName(mVideoSortBean.getCateName());
        param.setTimeslot(timeslot);
        param.setSortType(mVideoSortBean.getSortTyp());
        SearchRequest.reqVideoSearchList(context, param, new ZBaseCallImpl<JSONObject>() {

            @Override
            public void onResponseClass(JSONObject response) {
                super.onResponseClass(response);
                // Results are parsed before pageNum is checked, so pageNum still holds the page
                // that was just requested.
                m_obj = Parsers.getVideoListObj(response);
                // Page 1 means a new search or a pull-down, so the old rows are dropped instead of
                // kept.
                if (pageNum == 1) {
                    resultList.clear();
                }
                // Items are appended only when the list reports a pull-from-start or pull-from-end
                // mode; in any other mode the list is left unchanged.
                switch (listView.getCurrentMode()) {
                    //刷新
                    case PULL_FROM_START:
                        resultList.addAll(m_obj.getResultList());
                        break;
                    //加载更多
                    case PULL_FROM_END:
                        resultList.addAll(m_obj.getResultList());
                        break;
                    default:
                        break;
                }
                // Trace: a new search requests page 1, and its response moves pageNum to 2; the
                // next pull-up requests page 2 and leaves pageNum at 3.
                pageNum++;
                listView.onRefreshComplete();
                // With rowCount 10, a page of 7 items leaves only pull-down, while a full page of
                // 10 enables both directions so more can be loaded.
                if (m_obj.getResultList().size() < rowCount) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (resultList != null) {
                    if (resultList.size() > 0) {
                        noDataimg.setVisibility(View.GONE);
                    } else {
                        // An empty result shows the no-data layout, with the search text wrapped
                        // in quotes inside the message.
                        noDataimg.setVisibility(View.VISIBLE);
                        searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str, "\" " + sSearchContent + "\" "));
                    }
                }
                if (adapter != null) {
                    adapter.setSearch(sSearchContent);
                    adapter.notifyDataSetChanged();
                }
                // pageNum is 2 only right after page 1 has loaded, so the list jumps to the top
                // only for a fresh result set.
                if (pageNum == 2) {
                    listView.getRefreshableView().setSelection(0);
                }

            }

            @Override
            public void onErrorResponse(int statusCode, String msgInfo) {
                super.onErrorResponse(statusCode, msgInfo);
                // The refresh indicator is stopped on failure too, so the list can be pulled
                // again.
                listView.onRefreshComplete();
                // With no network the standard offline toast is shown; otherwise the server
                // message is used, falling back to the generic load-failed text when it is empty.
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(R.string.disable_net_toast);
                } else {
                    ToastEngine.$(TextUtils.isEmpty(msgInfo) ? context.getString(R.string.load_failed) : msgInfo);
                }
            }

        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline pulls end the refresh state at once and send no request; online, pageNum is
        // reset to 1 so the response clears and reloads the list.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(R.string.disable_net_toast);
            listView.onRefreshComplete();
        } else {
            setUpdateTime();
            pageNum = 1;
            LoadVideoData();
            HwaManager.get().performEvent(2047475859, R.string.hwa_video_filter_hot_pull_refresh, "1");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up leaves pageNum as the last response set it, so it asks for the next page.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(R.string.disable_net_toast);
            listView.onRefreshComplete();
        } else {
            LoadVideoData();
            HwaManager.get().performEvent(2047475859, R.string.hwa_video_filter_hot_load_more, "1");
        }
    }

    /**
     * Replaces every filter at once and resets paging; nothing is loaded here, the load runs in
     * the refresh listener methods.
     */
    public void doVideoRefresh(String content, String cateId, String tagId, VideoSortBean videoSortBean, String time) {
        sSearchContent = content;
        videoCateId = cateId;
        labelId = tagId;
        mVideoSortBean = videoSortBean;
        timeslot = time;
        pageNum = 1;
        // A null or empty query does not start a refresh, so the list keeps its previous rows.
        if (sSearchContent != null && (!"".equals(sSearchContent))) {
            listView.setRefreshing(false);
        }
    }

    /**
     * Reads the current ModeInfo theme instead of taking a parameter, and each view is
     * null-checked so this can run before onCreateView.
     */
    public void setDismode() {
        if (listView != null) {
            listView.setBackgroundResource(ModeInfo.isDay() ? R.color.news_list_bg : R.color.news_list_bg_night);
        }
        if (rootView != null) {
            rootView.setBackgroundResource(ModeInfo.isDay() ? R.color.news_list_bg : R.color.news_list_bg_night);
        }
        if (adapter instanceof SearchResultAdapter && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Redraws the rows on each resume so they reflect any change made while the fragment was
        // hidden.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

}
