/*
 * Shows forum search results as a pull-to-refresh list of cards. doForumRefresh stores the query,
 * forum id, topic flag, order, time and search type, resets to page 1 and starts a refresh. The
 * pull callbacks then call VolleyRequestForumReault, which builds a ForumSearchListParam from
 * those fields, sends it and appends the parsed rows to listResult. The card adapter is bound to
 * listResult before any data arrives, so the list is only changed in place. A local broadcast
 * receiver, registered in onCreate and removed in onDestroy, re-applies the day or night look
 * through setDismode.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.adapter.SearchCardAdapter;
import com.huawei.it.xinsheng.app.search2.bean.SearchResult;
import com.huawei.it.xinsheng.app.search2.bean.SearchResultObject;
import com.huawei.it.xinsheng.app.search2.bean.param.ForumSearchListParam;
import com.huawei.it.xinsheng.app.search2.parsers.Parsers;
import com.huawei.it.xinsheng.app.search2.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.NetUtils;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

public class SearchForumNewFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * Action of the local broadcast that makes this fragment re-apply its day or night colours.
     */
    public static final String ACTION_SEARCH_FROUM_UPDATE_MODE = "action_search_froum_update_mode";

    private Context context;

    private View rootView;
    private PullToRefreshListView mListView;
    private LinearLayout noDataimg ;
    private TextView searchcontent;

    /**
     * Last parsed response; null until the first successful request.
     */
    private SearchResultObject m_obj = null;
    private ArrayList<SearchResult> listResult = new ArrayList<SearchResult>();

    /**
     * One-based next page to request; reset to 1 by pull-down and doForumRefresh, incremented
     * after each successful response.
     */
    private int pageNum = 1;
    /**
     * Threshold for turning pull-up off, compared with the total rows held rather than the rows of
     * the latest page.
     */
    private int rowCount = 20;

    /**
     * Starts as "&key=" in onCreate and is replaced only by a non-empty contentType in
     * doForumRefresh.
     */
    private String sSearchType = null;
    private String sSearchContent = null;
    /**
     * Filters copied into every request; they keep these empty defaults until doForumRefresh sets
     * them.
     */
    private String forumId = "";
    private String istopic = "";
    private String order = "";
    private String cTime = "";

    private SearchCardAdapter adapter = null;

    private BroadcastReceiver updateModeReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removing the saved support-fragment state before super.onCreate keeps the support
        // fragment manager from re-creating nested fragments from it.
        if (savedInstanceState != null && savedInstanceState.containsKey("android:support:fragments")) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        context = getActivity();
        //设置默认搜索类型
        sSearchType = "&key=";

        // The receiver only calls setDismode, which checks each view for null, so a broadcast that
        // arrives before onCreateView is harmless; it must be unregistered in onDestroy.
        updateModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setDismode();
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateModeReceiver, new IntentFilter(ACTION_SEARCH_FROUM_UPDATE_MODE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView =  inflater.inflate(R.layout.search_fragment_layout,null);
        mListView = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.nodata_layout);
        searchcontent = (TextView) rootView.findViewById(R.id.textview_nodata_search_content);

        // Night mode darkens both the list and the root view, while day mode sets only the list
        // background; both turn off the scrolling cache and use a transparent cache hint.
        if (!ModeInfo.isDay()) {
            mListView.setBackgroundResource(2047344779);
            mListView.getRefreshableView().setScrollingCacheEnabled(false);
            mListView.getRefreshableView().setCacheColorHint(0);
            rootView.setBackgroundResource(2047344779);
        } else {
            mListView.setBackgroundResource(2047344870);
            mListView.getRefreshableView().setScrollingCacheEnabled(false);
            mListView.getRefreshableView().setCacheColorHint(0);
        }

        //在请求数据前先设置adapter，数据返回后放入listResult再刷新adapter
        adapter = new SearchCardAdapter(inflater, listResult, context);
        mListView.setAdapter(adapter);

        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.getRefreshableView().setHeaderDividersEnabled(false);
        mListView.getRefreshableView().setFooterDividersEnabled(false);
        // Divider height is set to zero, so no divider gap is drawn between cards.
        mListView.getRefreshableView().setDivider(ResourceUtil.getDrawable(2046952537));
        mListView.getRefreshableView().setDividerHeight(0);

        // A NewSearchForumFragment set as target receives this list's inner ListView; any other
        // target, or none, gets nothing.
        Fragment fg = getTargetFragment();
        if (fg != null && fg instanceof NewSearchForumFragment) {

            ((NewSearchForumFragment) fg).setScrollView(mListView.getRefreshableView());
        }
        return rootView;
    }

    // 设置更新时间
    private void setUpdateTime() {
        String label = TimeUtils.getUpdateTime();
        mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(2047148460) + label);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void VolleyRequestForumReault() {
        // A null forumId becomes an empty string, so both the analytics data and the request carry
        // a value.
        if (forumId == null)
            forumId = "";
        HwaManager.get().changeData(2047475857, forumId, new String[]{getString(2047149419), sSearchContent});
        HwaManager.get().performPv(2047475857);

        ForumSearchListParam forumSearchListParam = new ForumSearchListParam();
        forumSearchListParam.setsSearchType(sSearchType);
        forumSearchListParam.setsSearchContent(sSearchContent);
        forumSearchListParam.setPage(pageNum);
        forumSearchListParam.setForumId(forumId);
        forumSearchListParam.setIstopic(istopic);
        forumSearchListParam.setOrder(order);
        forumSearchListParam.setcTime(cTime);
        SearchRequest.reqForumSearchList(context, forumSearchListParam, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                m_obj = Parsers.getCardDetailResultObj(response);
                // A first-page response clears earlier rows, and both pull directions then append,
                // so pull-down ends up showing only page 1 while pull-up grows the list.
                if (pageNum == 1) {
                    listResult.clear();
                }

                switch (mListView.getCurrentMode()) {
                    case PULL_FROM_START: {
                        // A null parse result adds nothing, so after a first-page clear the list
                        // stays empty and the no-data view is shown.
                        if (m_obj != null)
                            listResult.addAll(m_obj.getListSearchResult());
                        break;
                    }

                    case PULL_FROM_END: {
                        if (m_obj != null)
                            listResult.addAll(m_obj.getListSearchResult());
                        break;
                    }
                }

                // Incremented only on success, so a failed pull-up asks for the same page again.
                pageNum++;
                mListView.onRefreshComplete();
                setListViewMode();
                setnoDataimgVisible();
                if (adapter != null) {
                    adapter.setSearch(sSearchContent);
                    adapter.notifyDataSetChanged();
                }

                // pageNum is 2 only right after page 1 has loaded, so a new search scrolls to the
                // top.
                if (pageNum == 2) {
                    mListView.getRefreshableView().setSelection(0);
                }
            }

            @Override
            public void onErrorResponse(int statusCode, @NonNull String msg) {
                super.onErrorResponse(statusCode, msg);
                // The refresh header is closed first; the toast then reports a lost network, or
                // the server message, with a fixed string when that message is empty.
                mListView.onRefreshComplete();
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(2047148551);
                } else {
                    ToastEngine.$(TextUtils.isEmpty(msg) ? context.getString(2047148677) : msg);
                }
            }
        });
    }

    /**
     * With no rows the empty view is shown with the query in quotes; any rows hide it.
     */
    private void setnoDataimgVisible() {
        if (listResult != null) {
            if (listResult.size() > 0) {
                noDataimg.setVisibility(View.GONE);
            } else {
                noDataimg.setVisibility(View.VISIBLE);
                searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str, "\" " + sSearchContent + "\" "));
            }
        }
    }

    private void setListViewMode() {

        // Example: a first page of 12 rows gives 12 < 20, so only pull-down remains; once 20 or
        // more rows are held, both directions stay on.
        if (listResult != null && listResult.size() < rowCount) {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network the header is closed and nothing is sent; otherwise the label is
        // updated and page 1 requested before the pull-down event is logged.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            mListView.onRefreshComplete();
        } else {
            setUpdateTime();
            // 下拉刷新重置页
            pageNum = 1;
            VolleyRequestForumReault();
            HwaManager.get().performEvent(2047475857, 2047149491, "1");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up requests pageNum as it stands, which the last successful response already moved
        // to the next page.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            mListView.onRefreshComplete();
        } else {
            VolleyRequestForumReault();
            HwaManager.get().performEvent(2047475857, 2047149388, "1");
        }
    }

    /**
     * 搜索重新加载
     *
     * @param searchcontent  关键字
     * @param forumId   版块id
     * @param istopic	是否帖子
     * @param order		排序
     * @param cTime     时间
     * @param contentType  搜索类型
     */
    public void doForumRefresh(String searchcontent,String forumId,String istopic,String order,
                               String cTime,String contentType) {
        // Values are stored as given, null included; only forumId is later turned from null into
        // an empty string.
        this.sSearchContent = searchcontent;
        this.istopic = istopic;
        this.order = order;
        this.forumId = forumId;
        this.cTime = cTime;
        // 赋值search类型
        if (!TextUtils.isEmpty(contentType))
            this.sSearchType = contentType;
        // Paging restarts, and if the view exists the list is put into its refreshing state, whose
        // callback sends the request.
        pageNum = 1;
        if (null != mListView) {
            mListView.setRefreshing(false);
        }
    }

    public void setDismode() {
        if (null != mListView) {
            // Only backgrounds are switched here; the divider set in onCreateView stays the same
            // in both modes.
            mListView.setBackgroundResource(ModeInfo.isDay() ? 2047344870 : 2047344779);
        }
        if (null != rootView) {
            rootView.setBackgroundResource(ModeInfo.isDay() ? 2047344870 : 2047344779);
        }
        if (adapter != null && adapter instanceof SearchCardAdapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Cards are redrawn on every resume, before super.onResume runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the receiver from the same local broadcast manager it was registered with in
        // onCreate.
        if (updateModeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateModeReceiver);
        }
    }

}
