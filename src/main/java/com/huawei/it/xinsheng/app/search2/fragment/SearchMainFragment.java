/*
 * Runs a tabbed search screen: initViewData builds one pager page per entry of SearchInfoManager's
 * tab data, and the tab strip drives that ViewPager. Each page selection, whether from a swipe, a
 * tab tap or doSearchByType, records the page index and restyles the tabs. It then passes the
 * page's theme id to the attached BaseSearchActivity, finds that page's fragment and asks it to
 * rerun its search with the activity's current query and filter ids. The current page is saved
 * with instance state, and a restored page 0 is selected by hand after a short delay.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search2.util.SearchInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.stub.AppConfigs;
import com.mob.tools.utils.ReflectHelper;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.FragmentViewPagerHolder;
import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.ZShowView;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

public class SearchMainFragment extends AppBaseFragment implements ViewPager.OnPageChangeListener{
	/**
	 * Set only by the cast in onAttach; doSearch and onPageSelected read the query text, forum,
	 * sort and group ids from it.
	 */
	private BaseSearchActivity activity;
	/** 当前tiaget对应的fragment */
	private BaseSearchFragment curFragment;
	/** viewPager持有者 */
	private FragmentViewPagerHolder mViewPagerHolder;
	/** 状态显示视图 */
	private IZShowable izShowable;
	/** tabScrip指示器 */
	private CustomPagerSlidingTabScrip tabScrip;
	/** 根视图 */
	private View rootView;
    /**
     * Index of the last selected page; saved in onSaveInstanceState and used by
     * changeTabsAttribute to pick the tab that gets the highlight colour.
     */
    private int currentPage = 0;
	private Context mContext;
    /** 恢复时保存的展示项目位置，默认-1 */
    private int savePosition = -1;
	/**
	 * Holds the "type" argument until the first page selection, after which it is the selected
	 * tab's theme id.
	 */
	private String type;
	/**
	 * Page positions index straight into this list, so it must hold at least as many entries as
	 * the pager has pages; it starts empty and is replaced in initViewData.
	 */
	private List<BaseThemeResult> themeResults = new ArrayList<BaseThemeResult>();
	private String searchContent;

	/**
	 * The type goes under the "type" key, which onCreate reads back.
	 */
	public static SearchMainFragment newInstance(String type){
		SearchMainFragment fragment = new SearchMainFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState!=null) {
            savePosition = savedInstanceState.getInt("save_position", -1);
        }
		if (getArguments()!=null) {
			type = getArguments().getString("type");
		}
		// A missing or empty argument falls back to "forum".
		if (TextUtils.isEmpty(type)) {
			type="forum";
		}
		this.mContext = getActivityZ();
		super.onCreate(savedInstanceState);
	}
	@Override
	protected View initContentView(Bundle savedInstanceState) {
		rootView = View.inflate(mContext, R.layout.frame_tab_and_contain, null);
		FrameLayout contain = (FrameLayout) rootView.findViewById(R.id.contain);
        /** viewPage持有者 */
		mViewPagerHolder = new FragmentViewPagerHolder(mContext.getApplicationContext());
		contain.addView(mViewPagerHolder.getRootView());
		// Keeps up to four pages on each side alive, so switching tabs usually finds an existing
		// fragment in getCurFragment instead of creating one.
		mViewPagerHolder.getViewPager().setOffscreenPageLimit(4);
		tabScrip = (CustomPagerSlidingTabScrip) rootView.findViewById(R.id.tabScriper);
        /** 状态显示控件 */
		izShowable = new ZShowView(mContext, rootView){
            /** 点击再试一次 */
            @Override
            public void onErrorRetry() {
                super.onErrorRetry();
                initViewData();
            }
        };
		setTabsAttribute();
		return izShowable.getView();
	}
	@Override
	protected void initViewData() {
		// Replaces the tab list; the adapter below reads this field lazily, so later replacements
		// also change what it returns.
		themeResults = SearchInfoManager.get().getTypeTabData();
		IAdapter<Fragment> adapter=new IAdapter<Fragment>() {
			@Override
			public Fragment getItem(int position) {
				// Each page's fragment is built from its theme id.
				return SearchInfoManager.createSearchFragment(themeResults.get(position).themeId);
			}
			@Override
			public int getSize() {
				return themeResults.size();
			}
			@Override
			public CharSequence getPageTitle(int position) {
				return themeResults.get(position).themeName;
			}
		};
		mViewPagerHolder.setFragmentAdapter(getChildFragmentManager(),adapter);
		tabScrip.setViewPager(mViewPagerHolder.getViewPager());
		// The pager gives no selection callback for the page it already shows, so a restored
		// position of 0 is selected by hand after 33 ms; resetting savePosition to -1 first makes
		// this run once.
		mViewPagerHolder.getViewPager().postDelayed(new Runnable() {
			@Override
			public void run() {
                if (savePosition==0) {
                    savePosition=-1;
                    onPageSelected(0);
                }
			}
		}, 33);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		 // Saves currentPage, which onCreate reads back as savePosition.
		 outState.putInt("save_position", currentPage);
	}
	@Override
	protected void initViewListener() {
		// The listener goes on the tab strip, which receives the pager's page changes once
		// setViewPager has run.
		tabScrip.setOnPageChangeListener(this);
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	/**
	 * If the type maps to the page already shown, onPageSelected is called directly, because
	 * setCurrentItem to the same page fires no callback. For example, with page 2 showing, a type
	 * at position 2 searches at once, while position 0 goes through the pager's listener.
	 */
	public void doSearchByType(String type){
		int position = SearchInfoManager.get().getPositionByType(type);
		int oldPosition = mViewPagerHolder.getViewPager().getCurrentItem();
		if(position ==oldPosition){
			onPageSelected(position);
		}else{
			mViewPagerHolder.getViewPager().setCurrentItem(position);
		}
	}
	private void doSearch(String type) {
		// The query is read fresh from the activity on every search.
		searchContent = activity.getSearchContent();
		if (curFragment != null) {
			// Each case refreshes only when the fragment class matches the type, and a type
			// matching no case does nothing.
			switch (type) {
			case "forum":
				if (curFragment instanceof NewSearchForumFragment) {
					curFragment.ForumSearchRefresh(searchContent, activity.getForumId());
				}
				break;
			case "paper":
				if (curFragment instanceof NewSearchPaperFragment) {
					// A one-character query shows a toast instead of searching, while an empty
					// query still searches. For example, "a" is refused and "ab" is sent.
					if(!TextUtils.isEmpty(searchContent) && searchContent.length() == 1){
						ToastEngine.$(getString(R.string.input_no_single_word));
					} else {
						((NewSearchPaperFragment) curFragment).PaperSearchRefresh(searchContent, activity.getSortId()==null? "" : activity.getSortId());
					}
				}
				break;
			case "video":
				if (curFragment instanceof NewSearchVideoFragment) {
					curFragment.VideoSearchRefresh(searchContent);
				}
				break;
			case "group":
				if (curFragment instanceof NewSearchCircleFragment) {
					// A null group id becomes an empty string, both for the search and for the
					// fragment's stored gid.
					curFragment.CircleSearchRefresh(searchContent, activity.getGid()==null?"":activity.getGid());
					((NewSearchCircleFragment)curFragment).setGid(activity.getGid()==null?"":activity.getGid());	
				}
				break;
			}
		}
	}
	@Override
	public void onPageSelected(int position) {
		// currentPage must be set before changeTabsAttribute, which highlights the tab at that
		// index, and getCurFragment must run before doSearch, which uses curFragment.
		currentPage = position;
        changeTabsAttribute();
		type = themeResults.get(position).themeId;
		activity.setTypeName(type);
		activity.setEditSearchHint();
		getCurFragment(position);		
		doSearch(type);
	}
	
	/** 设置tab默认属性 */
	private void setTabsAttribute() {
		// English mode uses the two-argument expand call; every other language uses the
		// single-argument one.
		if(AppConfigs.isEnglish){
			tabScrip.setShouldExpand(true, 1);
		}else{
			tabScrip.setShouldExpand(true);
		}
	}
	
	/**
	 * Applies the day or night colours to the whole strip, then recolours only the tab at
	 * currentPage. The strip's first child is cast to the LinearLayout holding the tab views.
	 */
	public void changeTabsAttribute() {
		if (ModeInfo.isDay()) {
			tabScrip.setBackgroundResource(2047344870);
			tabScrip.setTextColorResource(2047344653);
			tabScrip.setUnderlineColorResource(2047344847);
			tabScrip.setIndicatorColorResource(2047344877);
		} else {
			tabScrip.setBackgroundResource(2047344779);
			tabScrip.setTextColorResource(2047344654);
			tabScrip.setUnderlineColorResource(2047344847);
			tabScrip.setIndicatorColorResource(2047344877);
		}
		LinearLayout lineLayout = (LinearLayout) tabScrip.getChildAt(0);
		View tabView = lineLayout.getChildAt(currentPage);
		if (tabView instanceof TextView) {
			((TextView) tabView).setTextColor(ResourceUtil.getColor(1057488912));
		}
	}

	@SuppressWarnings("unchecked")
    private void getCurFragment(int position) {
		// Reads the adapter's "mFragments" list. Any failure is logged and leaves the list null.
		List<BaseSearchFragment> fragments = null;
		try {
			fragments = (List<BaseSearchFragment>) ReflectHelper.getInstanceField(mViewPagerHolder.getViewAdapter(),
					"mFragments");
		} catch (Throwable e) {
			LogUtil.$_sys("---Exception---" + e.getMessage());
		}
		// Cleared first so that a missing or short list never leaves the previous page's fragment
		// in place.
		curFragment = null;
		if (fragments != null && fragments.size() > position)
			curFragment = fragments.get(position);
		if (curFragment == null) {
			// As a fallback, instantiateItem supplies the fragment for this position, and the
			// result is cast to BaseSearchFragment.
			curFragment = (BaseSearchFragment) mViewPagerHolder.getViewAdapter().instantiateItem(
					mViewPagerHolder.getViewPager(), position);
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseSearchActivity; any other activity fails at this cast.
		this.activity = (BaseSearchActivity) activity;
	}
	
	@Override
	protected void initDayOrNight(boolean isDay) {
		// Day and night each show their own divider layout and hide the other, so exactly one of
		// the two is visible.
		if (isDay) {
			rootView.setBackgroundResource(2047344870);
			rootView.findViewById(R.id.view_line_small).setBackgroundColor(ResourceUtil.getColor(2047344645));
			rootView.findViewById(R.id.ll_list_line_small).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.ll_list_line_small_night).setVisibility(View.GONE);
		} else {
			rootView.setBackgroundResource(2047344779);
			rootView.findViewById(R.id.view_line_small).setBackgroundColor(ResourceUtil.getColor(2047344646));
			rootView.findViewById(R.id.ll_list_line_small).setVisibility(View.GONE);
			rootView.findViewById(R.id.ll_list_line_small_night).setVisibility(View.VISIBLE);
		}
		// The tabs are restyled as well, since their colours also depend on the mode.
		changeTabsAttribute();		
	}
}
