/*
 * Shows one tab of circle search results in a pull-to-refresh list, choosing its adapter and
 * request type from the position argument (1 topic, 2 group, 3 photo). A parent calls
 * doCircleRefresh with a new query, which resets paging and puts the list into its refreshing
 * state. Pull-down reloads page 1 and pull-up loads the next page, both through
 * VolleyRequestSearchData. Responses are parsed into serObj and merged into listResult, which the
 * adapter was built on, so the adapter only needs notifying. Paging stops when a page brings fewer
 * than rowCount items, and setDismode swaps the day/night backgrounds later.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.adapter.CircleSearchAdapter;
import com.huawei.it.xinsheng.app.search2.adapter.CircleSearchItemCricleAdapter;
import com.huawei.it.xinsheng.app.search2.adapter.CircleSearchItemPhotosAdapter;
import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchType;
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

public class SearchCircleFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    private Context context;
    private PullToRefreshListView mRefreshListView;
    /**
     * Page size used as the end-of-data threshold: a response with fewer items than this disables
     * pull-up loading.
     */
    private final int rowCount = 20;
    /**
     * Shared with whichever adapter onCreateView builds, so results reach the screen by changing
     * its contents and calling notifyDataSetChanged; it is never replaced, only cleared and
     * appended to.
     */
    private ArrayList<CircleCenterSearchResult> listResult;

    private View rootView;
    /**
     * Number of the next page to request; it is reset to 1 for a fresh search and incremented
     * after each successful response.
     */
    private int mPageNum;
    private LinearLayout noDataimg;
    /**
     * Tab selector read from the arguments; 1, 2 and 3 choose both the adapter and the type
     * string, while any other value leaves adapter null and the type empty.
     */
    private int position;
    private BaseAdapter adapter;
    private TextView searchcontent;
    private String sSearchType;
    private String gid;
    /**
     * Last parsed response, replaced on each success and exposed through getSerObj.
     */
    private CircleSearchResultObject serObj = new CircleSearchResultObject();
    /**
     * Current query; doCircleRefresh swaps it in before a reload, and its search content feeds the
     * empty-state text and each adapter's setSearch.
     */
    private CircleSearchType searchType = new CircleSearchType();

    public SearchCircleFragment() {
        // position stays -1 until onCreate reads the arguments, so no adapter matches before then.
        mPageNum = 1;
        position = -1;
        listResult = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sSearchType = "&key=";
        // Arguments must be supplied, with an int position and a string gid, before the fragment
        // is created, because getArguments is dereferenced directly.
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        gid = bundle.getString("gid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        mRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.nodata_layout);
        searchcontent = (TextView) rootView.findViewById(R.id.textview_nodata_search_content);
        // Styling follows day/night mode at creation time, and only night mode also sets the root
        // view background; setDismode handles later switches.
        if (!ModeInfo.isDay()) {
            mRefreshListView.setBackgroundResource(2047344779);
            mRefreshListView.getRefreshableView().setScrollingCacheEnabled(false);
            mRefreshListView.getRefreshableView().setCacheColorHint(0);
            rootView.setBackgroundResource(2047344779);
        } else {
            mRefreshListView.setBackgroundResource(2047344870);
            mRefreshListView.getRefreshableView().setScrollingCacheEnabled(false);
            mRefreshListView.getRefreshableView().setCacheColorHint(0);
        }
        // Example: position 3 builds the photos adapter and makes getType return photo, so the
        // request and the adapter agree on the tab.
        if (position == 2) {
            adapter = new CircleSearchItemCricleAdapter(context, listResult);
            mRefreshListView.setAdapter(adapter);
        } else if (position == 1) {
            adapter = new CircleSearchAdapter(context, listResult);
            mRefreshListView.setAdapter(adapter);
        } else if (position == 3) {
            adapter = new CircleSearchItemPhotosAdapter(context, listResult);
            mRefreshListView.setAdapter(adapter);
        }
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        mRefreshListView.getRefreshableView().setFooterDividersEnabled(false);
        mRefreshListView.getRefreshableView().setDivider(ResourceUtil.getDrawable(2046952537));
        mRefreshListView.getRefreshableView().setDividerHeight(0);
        // When the target fragment is a NewSearchCircleFragment, it receives this tab's inner
        // ListView through setScrollView.
        Fragment fragment = getTargetFragment();
        if (fragment != null && fragment instanceof NewSearchCircleFragment) {
            ((NewSearchCircleFragment) fragment).setScrollView(mRefreshListView.getRefreshableView());
        }
        return rootView;
    }

    /**
     * Prefixes the update time from TimeUtils with a string resource and sets the result as the
     * last-updated label, on the start-side loading layout only.
     */
    private void setUpdateTime() {
        String label = TimeUtils.getUpdateTime();
        mRefreshListView.getLoadingLayoutProxy(true, false)
                .setLastUpdatedLabel(ResourceUtil.getString(2047148460) + label);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Reports a page view to HwaManager with the position and current search content, then
     * requests page mPageNum of getType() results for the current searchType.
     */
    private void VolleyRequestSearchData() {
        HwaManager.get().changeData(2047475953, "" + position, new String[]{getString(2047149419), searchType.getSearchContent()});
        HwaManager.get().performPv(2047475953);
        SearchRequest.reqCircleSearchList(context, getType(), searchType, mPageNum, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                serObj = Parsers.getCircleDetailResultObj(response);
                // A first-page response starts from an empty list in any mode; the switch then
                // clears again on pull-down or appends on pull-up.
                if (mPageNum == 1) {
                    listResult.clear();
                }
                switch (mRefreshListView.getCurrentMode()) {
                    case PULL_FROM_START:
                        listResult.clear();
                        listResult.addAll(serObj.getListSearchResult());
                        break;
                    case PULL_FROM_END:
                        listResult.addAll(serObj.getListSearchResult());
                        break;
                }
                // Incremented only on success, so a failed pull-up retries the same page.
                mPageNum++;
                // 完成刷新
                mRefreshListView.onRefreshComplete();
                //对是否需要刷新底部进行判断
                if (serObj.getListSearchResult() != null && serObj.getListSearchResult().size() < rowCount) {
                    mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The empty-state panel shows the quoted search content when nothing has been
                // accumulated across pages.
                if (listResult != null) {
                    if (listResult.size() > 0) {
                        noDataimg.setVisibility(View.GONE);
                    } else {
                        noDataimg.setVisibility(View.VISIBLE);
                        searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str, "\" " + searchType.getSearchContent() + "\" "));
                    }
                    if (adapter != null) {
                        choseAdapter();//设置Adapter中的搜索内容
                        adapter.notifyDataSetChanged();//更新数据
                    }
                }
                // mPageNum is 2 right after the first page arrives, so a fresh search scrolls back
                // to the top.
                if (mPageNum == 2) {
                    mRefreshListView.getRefreshableView().setSelection(0);
                }
            }

            @Override
            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                mRefreshListView.onRefreshComplete();
                // Paging state is left as it was; the toast shows a fixed resource when offline,
                // otherwise the server message, or a fallback string if that message is empty.
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(2047148551);
                } else {
                    String errorMessage = TextUtils.isEmpty(msg) ? context.getString(2047148677) : msg;
                    ToastEngine.$(errorMessage);
                }
            }
        });
    }

    /**
     * Hands the current search content to whichever of the three adapter types is in use;
     * setSearch is not part of BaseAdapter, hence the casts.
     */
    private void choseAdapter() {
        if (adapter instanceof CircleSearchItemCricleAdapter) {
            ((CircleSearchItemCricleAdapter) adapter).setSearch(searchType.getSearchContent());
        } else if (adapter instanceof CircleSearchAdapter) {
            ((CircleSearchAdapter) adapter).setSearch(searchType.getSearchContent());
        } else if (adapter instanceof CircleSearchItemPhotosAdapter) {
            ((CircleSearchItemPhotosAdapter) adapter).setSearch(searchType.getSearchContent());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // When offline, the refresh is completed at once so the list leaves its loading state.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            mRefreshListView.onRefreshComplete();
        } else {
            setUpdateTime();
            // Pull-down restarts from page 1 so the response replaces the list instead of being
            // appended.
            mPageNum = 1;
            VolleyRequestSearchData();
            HwaManager.get().performEvent(2047475953, 2047149491, "1");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            mRefreshListView.onRefreshComplete();
        } else {
            // Pull-up keeps mPageNum, which the previous success already advanced to the next
            // page.
            VolleyRequestSearchData();
            HwaManager.get().performEvent(2047475953, 2047149388, "1");
        }
    }

    public CircleSearchResultObject getSerObj() {
        return serObj;
    }

    public void setSerObj(CircleSearchResultObject serObj) {
        this.serObj = serObj;
    }

    /**
     * Maps position to the type string sent with the search request; unmatched positions give an
     * empty string.
     */
    public String getType() {
        String type = "";
        switch (position) {
            case 1:
                type = "topic";
                break;
            case 2:
                type = "group";
                break;
            case 3:
                type = "photo";
                break;
        }
        return type;
    }

    /**
     * Can run before onCreateView, in which case only the query and page number are stored.
     */
    public void doCircleRefresh(CircleSearchType searchType) {
        this.searchType = searchType;
        mPageNum = 1;
        if (mRefreshListView != null) {
            mRefreshListView.setRefreshing(false);
        }
    }

    /**
     * 当日夜间模式切换时调用该方法
     */
    public void setDismode() {
        // Reapplies the day or night background to both views, setting the root background in both
        // modes unlike onCreateView; any of the three adapters is then notified so its rows
        // rebind.
        if (mRefreshListView != null) {
            mRefreshListView.setBackgroundResource(ModeInfo.isDay() ? 2047344870 : 2047344779);
        }
        if (rootView != null) {
            rootView.setBackgroundResource(ModeInfo.isDay() ? 2047344870 : 2047344779);
        }
        if (adapter != null && adapter instanceof CircleSearchItemCricleAdapter) {
            adapter.notifyDataSetChanged();
        }
        if(adapter != null && adapter instanceof CircleSearchAdapter){
            adapter.notifyDataSetChanged();
        }
        if(adapter != null && adapter instanceof CircleSearchItemPhotosAdapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Only the topic adapter, CircleSearchAdapter, is notified on resume.
        if (adapter != null && adapter instanceof CircleSearchAdapter) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
