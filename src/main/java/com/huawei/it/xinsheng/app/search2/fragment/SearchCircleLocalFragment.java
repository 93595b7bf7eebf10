/*
 * Shows one tab of a local circle search as a pull-to-refresh list whose adapter and request type
 * both follow the "position" argument. A search starts when doCircleRefresh stores the query,
 * resets paging and puts the list into its refreshing state. The pull callbacks check the network
 * and call VolleyRequestSearchData, which records a page view, requests one page and merges the
 * parsed rows into listResult. listResult is the single list shared with the adapter, so it is
 * only cleared and refilled in place. pageNum holds the next page to ask for and goes up by one
 * after each successful response.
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

/**
 * 微社区本地搜索 根据位置显示不同adapter，圈子位置=1,相片位置=2,文件位置=3
 */
public class SearchCircleLocalFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    private View rootView;
    private PullToRefreshListView lv;
    private LinearLayout noDataimg;
    private TextView searchcontent;

    private BaseAdapter adapter;
    private Context context;

    private String sSearchType;
    /**
     * Expected page size: a response page with fewer rows than this is taken as the last page and
     * turns pull-up off.
     */
    private final int rowCount = 20;

    /**
     * Last parsed response, replaced on every successful request and exposed through getSerObj and
     * setSerObj.
     */
    private CircleSearchResultObject mSearchResultObject = new CircleSearchResultObject();
    private CircleSearchType searchType = new CircleSearchType();
    /**
     * One-based number of the next page to request; reset to 1 by pull-down and by
     * doCircleRefresh, and incremented after each successful response.
     */
    private int pageNum = 1;

    // 根据位置显示不同adapter
    private int position = -1;
    /**
     * Backing list handed to whichever adapter onCreateView builds; it is changed in place so that
     * adapter keeps seeing the same instance.
     */
    private ArrayList<CircleCenterSearchResult> listResult = new ArrayList<CircleCenterSearchResult>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sSearchType = "&key=";
        // The fragment must be created with arguments or this line throws; onCreateView and
        // getType both branch on the value read here.
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.search_fragment_layout, null);
        lv = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
        noDataimg = (LinearLayout) rootView.findViewById(R.id.nodata_layout);
        searchcontent = (TextView) rootView.findViewById(R.id.textview_nodata_search_content);

        // Night mode sets a dark background on both the list and the root view plus a night
        // divider; day mode only sets the day divider and keeps the layout's backgrounds. Both
        // turn off the scrolling cache and use a transparent cache hint.
        if (!ModeInfo.isDay()) {
            lv.setBackgroundResource(2047344779);
            lv.getRefreshableView().setDivider(getResources().getDrawable(2046951612));
            lv.getRefreshableView().setScrollingCacheEnabled(false);
            lv.getRefreshableView().setCacheColorHint(0);
            rootView.setBackgroundResource(2047344779);
        } else {
            lv.getRefreshableView().setDivider(getResources().getDrawable(2046951608));
            lv.getRefreshableView().setScrollingCacheEnabled(false);
            lv.getRefreshableView().setCacheColorHint(0);
        }

        // Position 1 binds the circle adapter and 2 the photo adapter; any other value, including
        // 3, leaves adapter null, so the response handler skips choseAdapter and the redraw.
        switch (position) {
            case 1: {
                //搜索圈子
                adapter = new CircleSearchAdapter(context, listResult);
                lv.setAdapter(adapter);
                break;
            }

            case 2: {
                //搜索相片
                adapter = new CircleSearchItemPhotosAdapter(context, listResult);
                lv.setAdapter(adapter);
                break;
            }

            default:
                break;
        }

        lv.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);
        lv.getRefreshableView().setHeaderDividersEnabled(false);
        lv.getRefreshableView().setFooterDividersEnabled(false);

        return rootView;
    }

    // 设置更新时间
    private void setUpdateTime() {
        // The current update time is appended to a string resource and shown as the last-updated
        // label of the pull-from-start header only.
        String label = TimeUtils.getUpdateTime();
        lv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(2047148460) + label);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 微社区圈子总搜索
     */
    private void VolleyRequestSearchData() {
        // Before every request the tab position and search content are passed to the analytics
        // manager, followed by a page-view event.
        HwaManager.get().changeData(2047475953, position + "",
                new String[]{getString(2047149419), searchType.getSearchContent()});
        HwaManager.get().performPv(2047475953);

        // getType turns position into the request type, and the current pageNum is sent as the
        // page to fetch.
        SearchRequest.reqCircleSearchList(context, getType(), searchType, pageNum, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                mSearchResultObject = Parsers.getCircleDetailResultObj(response);
                // A first-page response always starts from an empty list, whichever pull direction
                // produced it.
                if (pageNum == 1) {
                    listResult.clear();
                }

                // Pull-down replaces the rows with this page and pull-up appends it; in any other
                // mode listResult is left as the page-1 check above left it.
                switch (lv.getCurrentMode()) {
                    case PULL_FROM_START: {
                        listResult.clear();
                        listResult.addAll(mSearchResultObject.getListSearchResult());
                        break;
                    }

                    case PULL_FROM_END: {
                        listResult.addAll(mSearchResultObject.getListSearchResult());
                        break;
                    }
                }

                // Advanced only on success, so a failed pull-up asks for the same page again.
                pageNum++;
                lv.onRefreshComplete();
                // Decided from this page alone: 20 rows keep both directions, while 13 rows leave
                // only pull-down because no further page is expected. A null row list falls to the
                // else branch.
                if (mSearchResultObject.getListSearchResult() != null && mSearchResultObject.getListSearchResult().size() < rowCount) {
                    lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    lv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (listResult != null) {
                    if (listResult.size() > 0) {
                        noDataimg.setVisibility(View.GONE);
                    } else {
                        noDataimg.setVisibility(View.VISIBLE);
                        searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str, "\" " + searchType.getSearchContent() + "\" "));
                    }

                    if (adapter != null) {
                        choseAdapter();
                        adapter.notifyDataSetChanged();
                    }
                }
                // pageNum is 2 exactly when page 1 has just loaded, so a fresh search scrolls back
                // to the first row.
                if (pageNum == 2) {
                    lv.getRefreshableView().setSelection(0);
                }
            }

            @Override
            public void onErrorResponse(int statusCode, @NonNull String msg) {
                super.onErrorResponse(statusCode, msg);
                // The refresh header is closed first; the toast then reports a lost network, or
                // the server message, with a fixed string when that message is empty.
                lv.onRefreshComplete();
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastEngine.$(2047148551);
                } else {
                    ToastEngine.$(TextUtils.isEmpty(msg) ? context.getString(2047148677) : msg);
                }
            }
        });
    }

    /**
     * Passes the current search text to whichever of the two adapter types is bound, so matches
     * can be marked when rows are redrawn.
     */
    private void choseAdapter() {
        if (adapter instanceof CircleSearchAdapter) {
            ((CircleSearchAdapter) adapter).setSearch(searchType.getSearchContent());
        } else if (adapter instanceof CircleSearchItemPhotosAdapter) {
            ((CircleSearchItemPhotosAdapter) adapter).setSearch(searchType.getSearchContent());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network the header is closed at once and nothing is requested; otherwise the
        // label is updated, the page reset to 1 and page 1 requested before the pull-down event is
        // logged.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            lv.onRefreshComplete();
        } else {
            setUpdateTime();
            // 下拉刷新重置页
            pageNum = 1;
            VolleyRequestSearchData();
            HwaManager.get().performEvent(2047475953, 2047149491, "1");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up requests pageNum as it stands, which the last successful response already moved
        // to the next page.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            lv.onRefreshComplete();
        } else {
            VolleyRequestSearchData();
            HwaManager.get().performEvent(2047475953, 2047149388, "1");
        }
    }

    public CircleSearchResultObject getSerObj() {
        return mSearchResultObject;
    }

    public void setSerObj(CircleSearchResultObject serObj) {
        this.mSearchResultObject = serObj;
    }

    /**
     * Maps position to the request type, for example 1 gives "topic", 2 "photo", 3 "file", and any
     * other value an empty string.
     */
    public String getType() {
        String type = "";
        switch (position) {
            case 1: {
                //搜索圈子
                type = "topic";
                break;
            }

            case 2: {
                //搜索相片
                type = "photo";
                break;
            }

            case 3: {
                //搜索文件
                type = "file";
                break;
            }

            default:
                break;
        }
        return type;
    }

    /**
     * 搜索重新加载
     *
     * @param serchType
     */
    public void doCircleRefresh(CircleSearchType serchType) {
        // Only stores the query and restarts paging; when the view exists the list is put into its
        // refreshing state, whose callbacks send the request.
        searchType = serchType;
        pageNum = 1;
        if (null != lv)
            lv.setRefreshing(false);
    }

    /**
     * 昼夜模式转换
     */
    public void setDismode() {
        if (null != lv) {
            // Re-applies the day or night background and divider to the list and root view, then
            // redraws either adapter type.
            lv.setBackgroundResource(ModeInfo.isDay() ? 2047344870 : 2047344779);
            lv.getRefreshableView().setDivider(ResourceUtil.getDrawable(ModeInfo.isDay() ? 2046951608 : 2046951612));
        }

        if (null != rootView) {
            rootView.setBackgroundResource(ModeInfo.isDay() ? 2047344870 : 2047344779);
        }

        if (adapter != null && adapter instanceof CircleSearchAdapter) {
            adapter.notifyDataSetChanged();
        }

        if (adapter != null && adapter instanceof CircleSearchItemPhotosAdapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Only the circle adapter is redrawn when the fragment starts again; the photo adapter is
        // left as it is.
        if (adapter != null && adapter instanceof CircleSearchAdapter) {
            adapter.notifyDataSetChanged();
        }
        super.onStart();
    }

}
