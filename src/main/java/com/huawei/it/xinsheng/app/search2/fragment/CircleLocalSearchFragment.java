/*
 * Hosts the in-circle search results as a tabbed pager with a collapsible filter panel of three
 * radio groups for search type, sort order and time range. onCreate builds the whole view tree up
 * front, with getInitData first because initView and the theming steps read the context, inflater,
 * mode flag and screen width it sets. Tab selections and filter changes both end in
 * CircleSearchRefresh, which refills the shared CircleSearchType from the current filter fields
 * and hands it to the page fragment at the current index. Day or night styling comes from
 * estimateDayOrNight, while changeTabsAttribute and setTheme recolor the strip and filter button
 * as selection and panel state change.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.activity.CircleLocalSearchActivity;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search2.interfaces.TouchEventListenser;
import com.huawei.it.xinsheng.app.search2.util.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 圈内搜索：搜索结果分页及筛选项
 */
public class CircleLocalSearchFragment extends Fragment implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener, TouchEventListenser {
	private static final String TAG = "NewSearchCircleFragment";
	private WindowManager mWindowManager;

	private CustomPagerSlidingTabScrip tabs;
	private NewCirclePagerAdapter adapter;
	private ViewPager mViewPager;
	private TextView btnFilter;
	private LinearLayout lly_filter;
	private ImageView imgFilter;
	private View line;
	private View left_filter;

	private LinearLayout root;
	private LayoutInflater inflater;
	/* tab的指示器 */
	private View filterIndicator;
	/* 筛选框容器 */
	private LinearLayout filterWrapper;
	/* 日间或是夜间模式 */
	private String dis_mode;
	/* 屏幕密度 */
	private float density;
	/* 屏幕的宽度， */
	private int widthPixels;

	/* 搜索类型 */
	private RadioGroup circlesearchType;
	private RadioGroup orderList;
	private RadioGroup timeList;

	String[] str;
	ArrayList<String> data = null;
	private int currentPage = 0; // 当前Page页

	// 字体选择
	private Typeface tabTypeface = Typeface.SERIF;
	private int tabTypefaceStyle = Typeface.NORMAL;

	@SuppressWarnings("unused")
	private View mNightView = null;

	private String SearchContent;
	/**
	 * Reused for every refresh: setCircleSearchType clears and refills this one instance instead
	 * of creating a new one.
	 */
	private CircleSearchType searchType = new CircleSearchType();
	private String istopic = "";
	/**
	 * An empty string means default order; switchSearchOrder sets "weight" or "cTime".
	 */
	private String order = "";
	/**
	 * Day count as a string ("1", "7", "30" or "365"), or empty for no time limit.
	 */
	private String cTime = "";
	/**
	 * Holds the last result object fetched by getResultList from the current page fragment.
	 */
	private CircleSearchResultObject serObj = new CircleSearchResultObject();

	private Context context;
	/**
	 * Null unless the host is CircleLocalSearchActivity; onPageSelected and onCheckedChanged read
	 * the search text from it, so they depend on that host.
	 */
	private CircleLocalSearchActivity activity;
	/**
	 * Built once in initView and returned by every onCreateView call.
	 */
	private View rootview;
	private ArrayList<Fragment> fragments = null;
	/**
	 * Search-by selector sent with each refresh: "0" for content and "1" for author, set by
	 * switchSearchType.
	 */
	private String contentType = "0";
	/**
	 * Circle id put into every search; it stays empty until setGid is called.
	 */
	private String gid = "";

	/**
	 * Scroll states seen since the last page selection. The dragging state means the user swiped
	 * rather than tapped a tab.
	 */
	private Set<Integer> judgeScrollOrClick = new HashSet<Integer>();

	/**
	 * Setup runs in a fixed order: getInitData supplies context, inflater, dis_mode and
	 * widthPixels to initView, and initView must create the views before estimateDayOrNight and
	 * initListener touch them. setAdapter comes last, so the page loop in estimateDayOrNight is
	 * skipped here because adapter is still null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getInitData();

		initView();
		estimateDayOrNight();
		initListener();
		setAdapter();
	}

	/**
	 * Returns the view already inflated in onCreate rather than inflating against container.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootview;
	}

	/**
	 * Dereferences inflater, dis_mode and context, so getInitData must have run first.
	 */
	protected void initView() {
		rootview = inflater.inflate(R.layout.new_search_circle_fragment_layout,
				null);
		tabs = (CustomPagerSlidingTabScrip) rootview
				.findViewById(R.id.new_circle_tabs);
		line = rootview.findViewById(R.id.new_circle_down_line);
		btnFilter = (TextView) rootview.findViewById(R.id.new_circle_btn_filter);
		filterIndicator = rootview.findViewById(R.id.new_circle_filter_indicator);
		mViewPager = (ViewPager) rootview.findViewById(R.id.new_circle_pager);
		filterWrapper = (LinearLayout) rootview
				.findViewById(R.id.new_circle_filter_wrapper);
		float textsizethem;
		// widthPixels still holds the resources' metrics from getInitData here; exactly 1080 picks
		// the first dimension and every other width the second.
		if (widthPixels == 1080) {
			textsizethem = getResources().getDimension(2047213712);
		} else {
			textsizethem = getResources().getDimension(2047213713);
		}
		btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textsizethem);
		lly_filter = (LinearLayout) rootview
				.findViewById(R.id.new_circle_lly_filter);
		imgFilter = (ImageView) rootview
				.findViewById(R.id.new_circle_img_filter);
		// 增加筛选箭头按钮
		imgFilter
				.setBackgroundResource(dis_mode.equals("1") ? 2046951714
						: 2046951713);

		left_filter = rootview.findViewById(R.id.left_view_line);
		left_filter
				.setBackgroundResource(dis_mode.equals("1") ? 2047344791
						: 2047344838);
		// 增加筛选项
		orderList = (RadioGroup) rootview
				.findViewById(R.id.new_circle_search_fragment_order);
		timeList = (RadioGroup) rootview
				.findViewById(R.id.new_circle_search_fragment_time_limited_circle);
		circlesearchType = (RadioGroup) rootview
				.findViewById(R.id.new_circle_search_fragment_type);

		// widthPixels is replaced by the display's metrics only after the filter button's size was
		// chosen, so this value is what setTabsAttribute compares against 1080.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		widthPixels = dm.widthPixels;

		tabs.setShouldExpand(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any other host leaves activity null.
		if (activity != null && activity instanceof CircleLocalSearchActivity) {
			this.activity = (CircleLocalSearchActivity) activity;
		}
	}

	/**
	 * The page-change listener is registered on the tab strip rather than on mViewPager, and all
	 * three radio groups share onCheckedChanged.
	 */
	protected void initListener() {
		btnFilter.setOnClickListener(this);
		tabs.setOnPageChangeListener(this);
		orderList.setOnCheckedChangeListener(this);
		timeList.setOnCheckedChangeListener(this);
		circlesearchType.setOnCheckedChangeListener(this);
	}

	protected void setAdapter() {
		adapter = new NewCirclePagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(adapter);
		// Converts 4 dp to pixels for the gap between pages, e.g. 12 px at a density of 3.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		mViewPager.setPageMargin(pageMargin);
		// Keeps up to three pages on each side of the current one alive, so neighbouring result
		// pages are kept while swiping.
		mViewPager.setOffscreenPageLimit(3);
		tabs.setViewPager(mViewPager);
		tabs.setTypeface(tabTypeface, tabTypefaceStyle);
		setTabsAttribute();
	}

	/**
	 * Applies the day-mode defaults to the strip, then calls changeTabsAttribute, which switches
	 * the text and underline colors for night mode and highlights the selected tab.
	 */
	private void setTabsAttribute() {
		tabs.setTabPaddingLeftRight(32);
		// 底部游标颜色
		tabs.setIndicatorColorResource(2047344877);
		// 底部游标高度
		tabs.setIndicatorHeight(2);
		// 下划线高度
		tabs.setUnderlineHeight(2);
		// 下划线颜色
		tabs.setUnderlineColorResource(2047344838);
		// 设置Tab标题文字颜色
		tabs.setTextColorResource(2047344839);
		float textsize;
		// Compares against the display width stored at the end of initView.
		if (widthPixels == 1080) {
			textsize = getResources().getDimension(2047213712);
		} else {
			textsize = getResources().getDimension(2047213713);
		}
		tabs.setTextSize((int) textsize);
		changeTabsAttribute();
	}

	/**
	 * Recolors the strip for dis_mode and gives the tab at currentPage the highlight color; the
	 * first child of tabs must be the LinearLayout holding the tab views.
	 */
	public void changeTabsAttribute() {
		final View view;
		LinearLayout tabsContainer = (LinearLayout) tabs.getChildAt(0);
		view = tabsContainer.getChildAt(currentPage);
		if (dis_mode.equals("1")) {
			tabs.setTextColorResource(2047344783);
			tabs.setUnderlineColorResource(2047344791);
			filterIndicator
					.setBackgroundResource(2046951612);

		} else {
			tabs.setTextColorResource(2047344839);
			// The filter button text is reset only in day mode; in night mode it keeps the color
			// it already has.
			btnFilter.setTextColor(getResources().getColor(2047344839));
			tabs.setUnderlineColorResource(2047344838);
			filterIndicator
					.setBackgroundResource(2047344838);
		}
		// If currentPage has no child, getChildAt returns null, the instanceof test fails and no
		// tab is highlighted.
		if (view instanceof TextView) {
			TextView textView = ((TextView) view);
			textView.setTextColor(getResources().getColor(
					2047344877));
		}
	}

	/**
	 * @Title: getInitData
	 * @Description: 初始化数据
	 */
	protected void getInitData() {
		// Must run after the fragment is attached, since context comes from getActivity and is
		// cast to Activity to get the inflater.
		context = getActivity();
		context.getSharedPreferences("com.huawei.setting",
				Context.MODE_APPEND);
		// "0" marks day mode and "1" night mode; the color choices in this class all test for "1".
		dis_mode = ModeInfo.isDay() ? "0" : "1";

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;
		widthPixels = metrics.widthPixels;
		this.inflater = ((Activity) this.context).getLayoutInflater();
	}

	@Override
	public void onClick(View v) {
		// Only the filter button is handled; clicks on other ids do nothing.
		switch (v.getId()) {
		case R.id.new_circle_btn_filter:
			changeFilterState();

			break;
		}
	}

	/**
	 * Toggles the filter panel and keeps the arrow icon, filter button, underline and tab
	 * indicator in step with it.
	 */
	public void changeFilterState() {
		if (lly_filter.getVisibility() == View.VISIBLE) {
			lly_filter.setVisibility(View.GONE);
			imgFilter
					.setBackgroundResource(dis_mode.equals("1") ? 2046951714
							: 2046951713);
			// Hiding restores the mode's arrow icon and, through setTheme, the mode's colors.
			setTheme();
		} else {
			lly_filter.setVisibility(View.VISIBLE);
			if (dis_mode.equals("1")) {
				line.setBackgroundResource(2046951612);
			} else {
				line.setBackgroundResource(2046951608);
			}
			// setTheme runs before the highlight colors below so that its mode colors do not
			// overwrite them.
			setTheme();
			imgFilter
					.setBackgroundResource(2046951717);

			btnFilter.setTextColor(getResources().getColor(
					2047344877));

			tabs.setUnderlineColorResource(2047344877);
			filterIndicator
					.setBackgroundResource(2047344877);

		}
	}

	/**
	 * Resets the filter button text, strip underline and filter indicator to the current mode's
	 * colors; changeFilterState calls it in both branches.
	 */
	private void setTheme() {
		if (dis_mode.equals("1")) {
			btnFilter.setTextColor(getResources().getColor(
					2047344783));
			tabs.setUnderlineColorResource(2047344791);
			filterIndicator
					.setBackgroundResource(2046951612);

		} else {
			btnFilter.setTextColor(getResources().getColor(2047344839));
			tabs.setUnderlineColorResource(2047344838);
			filterIndicator
					.setBackgroundResource(2047344838);
		}
	}

	/**
	 * Re-reads the mode, so calling it again after a day/night switch restyles the root, pager,
	 * strip, filter panel and every page.
	 */
	public void estimateDayOrNight() {
		dis_mode = ModeInfo.isDay() ? "0" : "1";
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		imgFilter
				.setBackgroundResource(dis_mode.equals("1") ? 2046951714
						: 2046951713);
		left_filter
				.setBackgroundResource(dis_mode.equals("1") ? 2047344791
						: 2047344838);
		if (dis_mode.equals("1")) {
			tabs.setTextColorResource(2047344783);
			rootview.setBackgroundResource(2047344779);
			mViewPager.setBackgroundResource(2047344779);
			filterWrapper
					.setBackgroundResource(2046952353);
			btnFilter.setTextColor(getResources().getColor(
					2047344783));
			filterIndicator
					.setBackgroundResource(2046951612);

			tabs.setBackgroundResource(2047344779);
			tabs.setShouldExpand(true);
			tabs.setDividerColorResource(2047344791);
			tabs.setUnderlineColorResource(2047344791);
			if (lly_filter != null) {
				lly_filter
						.setBackgroundResource(2047344779);
			}
		} else {
			// 白天模式
			tabs.setTextColorResource(2047344839);

			rootview.setBackgroundResource(2047344870);
			mViewPager.setBackgroundResource(2047344870);
			filterWrapper
					.setBackgroundResource(2046952319);
			btnFilter.setTextColor(getResources().getColor(
					2047344677));
			// 筛选项指示器
			filterIndicator
					.setBackgroundResource(2046952319);

			tabs.setShouldExpand(true);
			tabs.setBackgroundResource(2047344870);
			tabs.setDividerColorResource(2047344838);
			tabs.setUnderlineColorResource(2047344838);
			if (lly_filter != null) {
				lly_filter
						.setBackgroundResource(2047344870);
			}
		}
		// Skipped during onCreate because setAdapter has not yet run. Later calls reach every
		// page, because instantiateItem returns the attached fragment for a position or creates
		// one through getItem.
		if (adapter != null && adapter.getCount() > 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				SearchCircleLocalFragment cf = (SearchCircleLocalFragment) adapter
						.instantiateItem(mViewPager, i);
				cf.setDismode();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Collects every scroll state reported since the last selection; onPageSelected reads the
		// set and then clears it.
		judgeScrollOrClick.add(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Refreshes the newly shown page with the activity's current search text and gid, then logs
	 * the switch as a swipe or a tab click.
	 */
	@Override
	public void onPageSelected(int position) {
		// Taken from the pager rather than position, so currentPage always matches the item actually
		// shown.
		currentPage = mViewPager.getCurrentItem();
		changeTabsAttribute();
		String searchContent = activity.getSearchContent();
		CircleSearchRefresh(gid, searchContent);

		// 滑动切换与点击切换分别统计
		if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
			HwaManager
					.get()
					.performEvent(
							2047475802,
							2047149410,
							"1");
		} else {
			HwaManager
					.get()
					.performEvent(
							2047475802,
							2047149141,
							"1");
		}
		// Cleared so that states from this switch do not count toward the next one; states
		// reported after this point, such as the final idle, carry over.
		judgeScrollOrClick.clear();

	}

	/**
	 * 切换搜索
	 * 
	 * @param mGroup
	 * @param mCheckedId
	 */
	@Override
	public void onCheckedChanged(RadioGroup mGroup, int mCheckedId) {
		// Only one of contentType, order or cTime changes per call, chosen by the group that
		// fired; the other two keep their earlier values for the refresh below.
		switch (mGroup.getId()) {
		case R.id.new_circle_search_fragment_type:
			switchSearchType(mCheckedId);
			break;
		case R.id.new_circle_search_fragment_order:
			switchSearchOrder(mCheckedId);
			break;
		case R.id.new_circle_search_fragment_time_limited_circle:
			switchLimitCircle(mCheckedId);
			break;
		default:
			break;
		}
		String searchContent = activity.getSearchContent();
		CircleSearchRefresh(gid, searchContent);

		// Analytics values alternate label and current value; e.g. an author search sorted by
		// release time within a week sends contentType "1", order "cTime" and cTime "7".
		String[] values = new String[] {
				getString(2047149420),
				contentType,
				getString(2047149426), order,
				getString(2047149429), cTime };
		HwaManager.get().performEvent(
				2047475953,
				2047149153, "1",
				values);
	}

	/**
	 * Maps the checked button to a day count; an unmatched id leaves cTime unchanged.
	 */
	private void switchLimitCircle(int mCheckedId) {
		switch (mCheckedId) {
		case R.id.new_circle_search_fragment_time_no_limited:
			cTime = "";
			break;
		case R.id.new_circle_search_fragment_within_one_day:
			cTime = "1";
			break;
		case R.id.new_circle_search_fragment_within_one_week:
			cTime = "7";
			break;
		case R.id.new_circle_search_fragment_within_one_month:
			cTime = "30";
			break;
		case R.id.new_circle_search_fragment_within_one_year:
			cTime = "365";
			break;
		}
	}

	/**
	 * An unmatched id leaves order as it was.
	 */
	private void switchSearchOrder(int mCheckedId) {
		switch (mCheckedId) {
		case R.id.new_circle_search_fragment_default_order:
			order = "";
			break;
		case R.id.new_circle_search_fragment_order_by_about:
			order = "weight";
			break;
		case R.id.new_circle_search_fragment_order_by_release_time:
			order = "cTime";
			break;

		}
	}

	private void switchSearchType(int mCheckedId) {
		switch (mCheckedId) {
		case R.id.new_circle_search_fragment_type_content:
			contentType = "0";
			break;
		case R.id.new_circle_search_fragment_type_author:
			contentType = "1";
			break;

		}
	}

	/**
	 * Takes gid before the search text. Rebuilds searchType from the current page index and filter
	 * fields, then passes it to the page fragment at the pager's current item.
	 */
	public void CircleSearchRefresh(String gid, String SearchContent) {
		this.SearchContent = SearchContent;
		currentPage = mViewPager.getCurrentItem();
		// The type sent depends only on the page index, through CommonUtil.getIstopic.
		setCircleSearchType(CommonUtil.getIstopic(currentPage), order, cTime,
				SearchContent, gid);
		// instantiateItem returns the fragment for that position, creating it through getItem if
		// the pager has not added it yet.
		SearchCircleLocalFragment cf = (SearchCircleLocalFragment) adapter
				.instantiateItem(mViewPager, currentPage);
		mViewPager.setCurrentItem(currentPage);
		cf.doCircleRefresh(searchType);
	}

	/**
	 * Asks the page fragment at the current item for its result object and keeps a reference to it
	 * in serObj.
	 */
	public CircleSearchResultObject getResultList() {
		currentPage = mViewPager.getCurrentItem();
		SearchCircleLocalFragment cf = (SearchCircleLocalFragment) adapter
				.instantiateItem(mViewPager, currentPage);
		serObj = cf.getSerObj();
		return serObj;
	}

	private void setCircleSearchType(String istopic, String order,
			String cTime, String SearchContent, String gid) {
		// Cleared first so the shared instance carries only this search's values; the search-by
		// value comes from the contentType field, not from a parameter.
		searchType.clear();
		searchType.setGid(gid);
		searchType.setOrder(order);
		searchType.setType(istopic);
		searchType.setcTime(cTime);
		searchType.setSearchType(contentType);
		searchType.setSearchContent(SearchContent);
	}

	/**
	 * Stores the circle id for later refreshes; it does not start a search by itself.
	 */
	public void setGid(String gid) {
		this.gid = gid;
	}

	/**
	 * Page count and titles come from the circle_local_items string array, and fragments are
	 * cached per title in map.
	 */
	public class NewCirclePagerAdapter extends FragmentPagerAdapter {
		private final String[] titles = getResources().getStringArray(R.array.circle_local_items);
		private Map<String, SearchCircleLocalFragment> map = new HashMap<String, SearchCircleLocalFragment>();

		public NewCirclePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle b = new Bundle();
			// Pages are numbered from 1 in the arguments, so position 0 is passed as 1.
			b.putInt("position", position + 1);
			SearchCircleLocalFragment cf = null;
			// A repeated getItem for the same title returns the cached fragment; two equal titles
			// would share one fragment.
			if (map.get(titles[position]) == null) {
				cf = new SearchCircleLocalFragment();
				map.put(titles[position], cf);
			} else {
				cf = map.get(titles[position]);
			}
			cf.setArguments(b);
			return cf;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

	/**
	 * Toggles the filter panel only when the current page has at least one result; a null or empty
	 * list leaves it as it is. Unlike changeFilterState, it changes only visibility, not icons or
	 * colors.
	 */
	@Override
	public void hideFiterView() {
		CircleSearchResultObject ser = getResultList();
		if (ser.getListSearchResult() != null
				&& ser.getListSearchResult().size() > 0) {
			if (lly_filter.getVisibility() == View.VISIBLE) {
				lly_filter.setVisibility(View.GONE);
			} else {
				lly_filter.setVisibility(View.VISIBLE);
			}
		}
	}
}
