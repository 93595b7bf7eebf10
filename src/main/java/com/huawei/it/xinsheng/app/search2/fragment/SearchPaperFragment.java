/*
 * Shows paged paper search results in a pull-to-refresh list. doPaperRefresh stores the query and
 * resets to page 1. Pull-down reloads from page 1 and pull-up continues from pageNum, and both go
 * through VolleyRequestPaperResult. That method logs analytics, then requests rowCount rows of the
 * page numbered pageNum. On a response, page 1 clears the list, new rows are appended, pageNum
 * advances, and the list mode and empty view follow the page size. Search type "0" uses the reply
 * adapter and any other type uses the paper adapter, and both read the shared listResult.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.adapter.PaperSearchAdapter;
import com.huawei.it.xinsheng.app.search2.adapter.PaperSearchReplyAdapter;
import com.huawei.it.xinsheng.app.search2.bean.PaperSeachListBean;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.parsers.Parsers;
import com.huawei.it.xinsheng.app.search2.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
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

public class SearchPaperFragment  extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
	private View rootView;
	
	private PullToRefreshListView lv;
	private Context context;
	/**
	 * Replaced by doPaperRefresh; its search type is compared with "0" to choose the adapter.
	 */
	private PaperSearchType paperSearchType = new PaperSearchType();
    private LinearLayout noDataimg;
    private TextView searchcontent;
    private BaseAdapter adapter;
    
    /**
     * Holds the most recently parsed page; setListViewMode reads its size.
     */
    private PaperSeachListBean paperObj = new PaperSeachListBean();
    /**
     * The same list instance is handed to every adapter, so appending to it followed by
     * notifyDataSetChanged shows new rows.
     */
    private ArrayList<PaperSearchResultBean> listResult = new ArrayList<PaperSearchResultBean>();
	/**
	 * One-based number of the next page to request; it is 1 before the first response and 2 right
	 * after it.
	 */
	private int pageNum = 1;
	private final int rowCount = 10;
	private String userId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        userId = UserInfo.getUserName();
        // With no user name, "0" is passed to the adapters as the user id.
        if(TextUtils.isEmpty(userId)){
        	userId = "0";
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.search_fragment_layout,null);
    	lv = (PullToRefreshListView) rootView.findViewById(R.id.search_pull_refresh_lv);
    	noDataimg = (LinearLayout) rootView.findViewById(R.id.nodata_layout);
    	searchcontent = (TextView) rootView.findViewById(R.id.textview_nodata_search_content);
    	setDismode();
    	lv.getRefreshableView().setScrollingCacheEnabled(false);  
    	lv.getRefreshableView().setCacheColorHint(0);
    	// The initial adapter is built without search text; the first response rebuilds it with
    	// the text set.
    	if (paperSearchType.getSearchType().equals("0")) {
    		adapter = new PaperSearchReplyAdapter(context, listResult, userId);
    		lv.setAdapter(adapter);
    	} else {
    		adapter = new PaperSearchAdapter(context, listResult, userId);
    		lv.setAdapter(adapter);
    	}
        lv.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);
        lv.getRefreshableView().setHeaderDividersEnabled(false);
        lv.getRefreshableView().setFooterDividersEnabled(false);
        lv.getRefreshableView().setDivider(ResourceUtil.getDrawable(2046952537));
        lv.getRefreshableView().setDividerHeight(0);
        // A NewSearchPaperFragment target receives the inner ListView through setScrollView.
        Fragment fragment =  getTargetFragment();
        if (fragment != null && fragment instanceof NewSearchPaperFragment) {
            ((NewSearchPaperFragment) fragment).setScrollView(lv.getRefreshableView());
        }
        return rootView;
    }
    /**模式化*/
	public void setDismode() {
		// Each step is null-checked so this can run before the views exist; notifying either
		// adapter type makes its rows redraw in the current mode.
		if (lv != null) {
			lv.setBackgroundResource(ModeInfo.isDay() ? 2047344870
					: 2047344779);
		}
		if(rootView != null){
			rootView.setBackgroundResource(ModeInfo.isDay() ? 2047344870
					: 2047344779);
		}
		if (adapter!=null && adapter instanceof PaperSearchReplyAdapter) {
			adapter.notifyDataSetChanged();
		}
		if (adapter!=null && adapter instanceof PaperSearchAdapter) {
			adapter.notifyDataSetChanged();
		}

	}
	
	/**设置加载时间*/
	private void setUpdateTime() {
		String label = TimeUtils.getUpdateTime();
		// Only the start (pull-down) loading layout gets the last-updated label.
		lv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                ResourceUtil.getString(2047148460) + label);
	}
	
	/**网络请求数据*/
	private void VolleyRequestPaperResult() {
		// Analytics are recorded before each page request, so pull-down and pull-up both log a
		// page view.
		HwaManager.get().changeData(2047475858,
				paperSearchType.getSortId(), new String[]{getString(2047149419),
				paperSearchType.getSearchContent()});
		HwaManager.get().performPv(2047475858);

		// pageNum is read when the request is sent; the callback works on the field as it is when
		// the response arrives.
		SearchRequest.reqPaperSearchList(context, paperSearchType, pageNum , rowCount, new ZBaseCallImpl<JSONObject>() {
			@Override
			public void onResponseClass(JSONObject response) {
				super.onResponseClass(response);
				paperObj = Parsers.getPaperDetailResultObj(response);
				if (pageNum == 1) {
					listResult.clear();
				}
				// Rows are added only while the list is in a pull-from-start or pull-from-end
				// mode; in any other mode the page is parsed but its rows are dropped, while
				// pageNum still advances.
				switch (lv.getCurrentMode()) {
				case PULL_FROM_START:
					listResult.addAll(paperObj.getResult());
					break;
				case PULL_FROM_END:
					listResult.addAll(paperObj.getResult());
					break;
				default:
					break;
				}
				// After this increment a value of 2 means the response was for page 1, which the
				// checks below rely on.
				pageNum++;
				lv.onRefreshComplete();
				setListViewMode();
				setNoDataimgVisible();
				// A first page gets a new adapter carrying the search text and type; a later page
				// only adds rows, so the list keeps its scroll position.
				if (pageNum == 2) {
					setAdapterAndrListView();
				} else {
					adapter.notifyDataSetChanged();
				}
				
				// A first page also scrolls back to the top row.
				if (pageNum == 2) {
				    lv.getRefreshableView().setSelection(0);
				}
			}
			// On failure pageNum is left unchanged, so the next pull-up asks for the same page
			// again. Offline shows the network toast; otherwise the server message is shown, or a
			// default string when it is empty.
			@Override
			public void onErrorResponse(int state, String msg) {
				super.onErrorResponse(state, msg);
				lv.onRefreshComplete();
				if (!NetUtils.isNetworkConnected(context)) {
					ToastEngine.$(2047148551);
				} else {
					ToastEngine.$(TextUtils.isEmpty(msg) ? context.getString(2047148677) : msg);
				}
			}
		});
	}
	
	/** 设置adapter适配器*/
	private void setAdapterAndrListView() {
		if (paperSearchType.getSearchType().equals("0")) {
			adapter = new PaperSearchReplyAdapter(context, listResult, userId);
			((PaperSearchReplyAdapter) adapter).setSearch(paperSearchType.getSearchContent());
			lv.setAdapter(adapter);
		} else {
			adapter = new PaperSearchAdapter(context, listResult, userId);
			((PaperSearchAdapter) adapter).setSearch(paperSearchType.getSearchContent());
			lv.setAdapter(adapter);
		}
	}
	
	/** 设置显示暂无内容*/
	private void setNoDataimgVisible() {
		// An empty result shows the no-data view with the query quoted. For example, the query abc
		// is passed as "\" abc\" ".
		if (listResult != null) {
			if (listResult.size() > 0) {
				noDataimg.setVisibility(View.GONE);
			} else {
				noDataimg.setVisibility(View.VISIBLE);
				searchcontent.setText(ResourceUtil.getString(R.string.search_nodata_str,
                        "\" " + paperSearchType.getSearchContent() + "\" "));
			}
		}
	}
	
	/** 设置PullListView模式*/
	private void setListViewMode() {
		// A page shorter than rowCount is the last one. For example, a page of 7 rows allows
		// pull-down only, while 10 rows also enable pull-up.
		if (paperObj.getResult().size() < rowCount) {
			lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			lv.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}
	
	/** 下拉刷新*/
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline, the spinner is stopped and pageNum is kept as it was.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            lv.onRefreshComplete();
        } else {
            setUpdateTime();
            // Pull-down restarts at page 1, so the response clears the old rows.
            pageNum = 1;
            VolleyRequestPaperResult();
			HwaManager.get().performEvent(2047475858, 2047149491, "1");
        }
    }
    
	/** 上拉加载更多*/
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!NetUtils.isNetworkConnected(context)) {
            ToastEngine.$(2047148551);
            lv.onRefreshComplete();
        } else {
            // Pull-up keeps pageNum, so it fetches the page after the last one loaded.
            VolleyRequestPaperResult();
			HwaManager.get().performEvent(2047475858, 2047149388, "1");
        }
    }
	
	/** 刷新数据*/
	public void doPaperRefresh(PaperSearchType paperSearchType) {
		// Stores the new query and resets to page 1; if the list view does not exist yet, nothing
		// else happens.
		this.paperSearchType = paperSearchType;
		pageNum = 1;
		if (lv != null) {
			lv.setRefreshing(false);
		}
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
    
    
    /** 恢复时刷新adapter */
	@Override
    public void onResume() {
    	// On resume, both adapter types are notified so that the rows redraw.
    	if (adapter != null && adapter instanceof PaperSearchReplyAdapter) {
    		adapter.notifyDataSetChanged();
    	} else if (adapter != null && adapter instanceof PaperSearchAdapter) {
    		adapter.notifyDataSetChanged();
    	}
        super.onResume();
    }
    
}
