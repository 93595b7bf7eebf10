/*
 * Runs the forum search inside the search screen. It sets up a one-page pager whose
 * SearchForumNewFragment shows the results, and a filter panel of five radio groups. Each group's
 * listener turns the checked button into one filter field: content type, forum, topic scope, order
 * or time. doRefresh then passes the text and all five fields to the page. ForumSearchRefresh is
 * the entry point from the host; it may first add a button for the host's forum, and isPassEvent
 * keeps checks made by code from starting extra searches.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search2.config.Constants;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;

import java.util.HashMap;
import java.util.Map;

import z.td.component.utils.ResourceUtil;

/**
 * 论坛搜索页面: one result page (SearchForumNewFragment) under a filter panel. Every filter change
 * re-runs the search on the page.
 */
public class NewSearchForumFragment extends BaseSearchFragment implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	/** istopic: "" all posts, "1" titles (topic posts) only, "0" replies only. */
	public static final String ISTOPIC_ALL = "";
	public static final String ISTOPIC_TITLE = "1";
	public static final String ISTOPIC_REPLY = "0";
	/** order: "" default, "weight" by relevance, "cTime" by release time. */
	public static final String ORDER_DEFAULT = "";
	public static final String ORDER_WEIGHT = "weight";
	public static final String ORDER_TIME = "cTime";
	/** cTime: a day count, "" for no limit. */
	public static final String CTIME_ALL = "";
	public static final String CTIME_DAY = "1";
	public static final String CTIME_WEEK = "7";
	public static final String CTIME_MONTH = "30";
	public static final String CTIME_YEAR = "365";

	/**
	 * Set only when the host is a BaseSearchActivity. onCheckedChanged reads the search text from
	 * it, so such a host must be attached before a filter is tapped.
	 */
	private BaseSearchActivity activity;
	private LayoutInflater inflater;
	/**
	 * Pixel width. The value from resources chooses the filter text size; initView then replaces
	 * it with the window's display width.
	 */
	private int widthPixels;
	private View rootview;
	/**
	 * Kept for setScrollView, which only acts when the inflated root is a RefreshLinearLayout.
	 */
	private View root;
	private ViewPager viewPager;
	private NewForumPagerAdapter adapter;
	private TextView btnFilter;
	private ImageView img_filter;
	private View left_filter;
	private View filterIndicator;
	private LinearLayout filterWrapper;
	private LinearLayout llyFilter;
	private RadioGroup typeList, forumList, optionList, orderList, timeList;
	private RadioButton forumButton;
	/**
	 * "0" for day and "1" for night. Set in getInitData and read again in initDayOrNight.
	 */
	private String disMode;
	private Typeface tabTypeface = Typeface.SERIF;
	private int tabTypefaceStyle = Typeface.NORMAL;

	/**
	 * The text of the last search, stored by doRefresh.
	 */
	private String searchContent = "";
	/** The forum the host gave; "" when there is none. */
	private String hostForumId = "";
	/** The forum searched: "" for all forums, or hostForumId. */
	private String forumId = "";
	/**
	 * Content search by default; the type group switches to HTTP_SEARCH_MASK_NAME when the author
	 * button is checked.
	 */
	private String contentType = Constants.HTTP_SEARCH_CARD_CONTENT;
	private String istopic = ISTOPIC_ALL;
	private String order = ORDER_DEFAULT;
	private String cTime = CTIME_ALL;
	/** Set while the forum button is checked from code, so that check runs no search of its own. */
	private boolean isPassEvent = false;

	/**
	 * Fragments need a public no-argument constructor so the system can create them again.
	 */
	public NewSearchForumFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView reads context, inflater and disMode, so they are set before the base class runs.
		getInitData();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setAdapter returns early when the pager already has an adapter, so calling it again adds
		// nothing.
		setAdapter();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any other host leaves activity null.
		if (activity instanceof BaseSearchActivity) {
			this.activity = (BaseSearchActivity) activity;
		}
	}

	@Override
	protected void getInitData() {
		context = getActivity();
		disMode = ModeInfo.isDay() ? "0" : "1";
		widthPixels = getResources().getDisplayMetrics().widthPixels;
		// getActivity() is non-null only while the fragment is attached, so this must run after
		// onAttach.
		inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	protected View initContentView(Bundle savedInstanceState) {
		initView();
		return rootview;
	}

	@Override
	protected void initView() {
		// Inflated with no parent; initContentView returns it as the fragment's view.
		rootview = inflater.inflate(R.layout.new_search_forum_fragment_layout, null);
		root = rootview;
		tabs = (CustomPagerSlidingTabScrip) rootview.findViewById(R.id.new_forum_tabs);
		viewPager = (ViewPager) rootview.findViewById(R.id.new_forum_pager);
		btnFilter = (TextView) rootview.findViewById(R.id.new_forum_btn_filter);
		filterIndicator = rootview.findViewById(R.id.new_forum_filter_indicator);
		filterWrapper = (LinearLayout) rootview.findViewById(R.id.new_forum_filter_wrapper);
		// A screen exactly 1080 pixels wide takes the first dimension and any other width the
		// second. The px unit stops Android from scaling the size a second time.
		float size = getResources().getDimension(widthPixels == 1080 ? 2047213712 : 2047213713);
		btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) size);
		llyFilter = (LinearLayout) rootview.findViewById(R.id.new_forum_search_fragment_gridding_content);
		img_filter = (ImageView) rootview.findViewById(R.id.new_forum_img_filter);
		img_filter.setBackgroundResource(disMode.equals("1") ? 2046951714 : 2046951713);
		left_filter = rootview.findViewById(R.id.left_view_line);
		left_filter.setBackgroundResource(disMode.equals("1") ? 2047344791 : 2047344838);

		typeList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_type);
		forumList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_citylist);
		optionList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_search_option);
		orderList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_order);
		timeList = (RadioGroup) rootview.findViewById(R.id.new_forum_search_fragment_time_limited);

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		widthPixels = metric.widthPixels;
		// Tabs stretch to fill the strip's width.
		tabs.setShouldExpand(true);
	}

	@Override
	protected void setAdapter() {
		// Prevents a second adapter when onActivityCreated runs again for the same view.
		if (viewPager.getAdapter() == null) {
			adapter = new NewForumPagerAdapter(getChildFragmentManager());
			viewPager.setAdapter(adapter);
			// 4 dp between pages, turned into pixels for this screen.
			final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
					.getDisplayMetrics());
			viewPager.setPageMargin(pageMargin);
			// The tab strip reads the pager's adapter, so it is bound only after the adapter is
			// set.
			tabs.setViewPager(viewPager);
			tabs.setTypeface(tabTypeface, tabTypefaceStyle);
			changeTabsAttribute();
		}
	}

	@Override
	protected void initViewListener() {
		// Checks made later in setHostForum still reach onCheckedChanged; isPassEvent keeps them
		// from searching.
		btnFilter.setOnClickListener(this);
		typeList.setOnCheckedChangeListener(this);
		forumList.setOnCheckedChangeListener(this);
		optionList.setOnCheckedChangeListener(this);
		orderList.setOnCheckedChangeListener(this);
		timeList.setOnCheckedChangeListener(this);
	}

	@Override
	protected void initDayOrNight(boolean isDay) {
		// The mode is read from ModeInfo, so the isDay argument does not decide the colours.
		disMode = ModeInfo.isDay() ? "0" : "1";
		changeTabsAttribute();
		img_filter.setBackgroundResource(disMode.equals("1") ? 2046951714 : 2046951713);
		left_filter.setBackgroundResource(disMode.equals("1") ? 2047344791 : 2047344838);
		if (disMode.equals("1")) {
			rootview.setBackgroundResource(2047344779);
			viewPager.setBackgroundResource(2047344779);
			filterWrapper.setBackgroundResource(2046952353);
			btnFilter.setTextColor(getResources().getColor(2047344783));
			filterIndicator.setBackgroundResource(2047344838);
			llyFilter.setBackgroundResource(2047344779);
		} else {
			rootview.setBackgroundResource(2047344870);
			viewPager.setBackgroundResource(2047344870);
			filterWrapper.setBackgroundResource(2046952319);
			btnFilter.setTextColor(getResources().getColor(2047344677));
			filterIndicator.setBackgroundResource(2046952319);
			llyFilter.setBackgroundResource(2047344870);
		}
		// instantiateItem returns the page fragment already held for a position, or makes one
		// through getItem, and each page then takes the mode.
		if (adapter != null && adapter.getCount() > 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				SearchForumNewFragment fragment = (SearchForumNewFragment) adapter.instantiateItem(viewPager, i);
				fragment.setDismode();
			}
		}
	}

	/**
	 * The page's list becomes the target of the RefreshLinearLayout root.
	 */
	public void setScrollView(View scrollView) {
		// A root of any other type ignores the call.
		if (root instanceof RefreshLinearLayout) {
			((RefreshLinearLayout) root).setTargetView(scrollView);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_forum_btn_filter:
			changeFilterState();
			break;
		default:
			break;
		}
	}

	/**
	 * 筛选按钮: opens or closes the filter panel.
	 */
	public void changeFilterState() {
		// Closing the panel restores the mode's colours; opening it uses the same highlight colour
		// in both modes.
		if (llyFilter.getVisibility() == View.VISIBLE) {
			llyFilter.setVisibility(View.GONE);
			img_filter.setBackgroundResource(disMode.equals("1") ? 2046951714 : 2046951713);
			if (disMode.equals("1")) {
				btnFilter.setTextColor(getResources().getColor(2047344783));
				tabs.setUnderlineColorResource(2047344791);
				filterIndicator.setBackgroundResource(2046951612);
			} else {
				btnFilter.setTextColor(getResources().getColor(2047344839));
				tabs.setUnderlineColorResource(2047344838);
				filterIndicator.setBackgroundResource(2047344838);
			}
		} else {
			llyFilter.setVisibility(View.VISIBLE);
			img_filter.setBackgroundResource(2046951717);
			tabs.setUnderlineColorResource(2047344877);
			filterIndicator.setBackgroundResource(2047344877);
			btnFilter.setTextColor(getResources().getColor(2047344877));
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the changed group's field is updated and the others keep their last values, so
		// filters build up across taps.
		switch (group.getId()) {
		case R.id.new_forum_search_fragment_type:
			contentType = checkedId == R.id.new_forum_search_fragment_type_author
					? Constants.HTTP_SEARCH_MASK_NAME : Constants.HTTP_SEARCH_CARD_CONTENT;
			break;
		case R.id.new_forum_search_fragment_citylist:
			// Checking the reusing button searches hostForumId; any other id in this group, -1
			// from clearCheck included, searches all forums with "".
			forumId = checkedId == R.id.search_city_reusing_view ? hostForumId : "";
			break;
		case R.id.new_forum_search_fragment_search_option:
			processSearchOption(checkedId);
			break;
		case R.id.new_forum_search_fragment_order:
			processSearchOrder(checkedId);
			break;
		case R.id.new_forum_search_fragment_time_limited:
			processSearchTime(checkedId);
			break;
		default:
			break;
		}
		// A check made by code stops here once its field is updated; ForumSearchRefresh then
		// searches once.
		if (isPassEvent) {
			return;
		}
		// Uses the host's current text rather than searchContent, so a filter tap picks up text
		// typed since the last search.
		doRefresh(activity.getSearchContent());
	}

	private void processSearchOption(int checkedId) {
		// An id with no case leaves istopic unchanged; processSearchOrder and processSearchTime
		// behave the same way.
		switch (checkedId) {
		case R.id.new_forum_search_fragment_show_all_content:
			istopic = ISTOPIC_ALL;
			break;
		case R.id.new_forum_search_fragment_show_just_title:
			istopic = ISTOPIC_TITLE;
			break;
		case R.id.new_forum_search_fragment_show_just_reply:
			istopic = ISTOPIC_REPLY;
			break;
		}
	}

	private void processSearchOrder(int checkedId) {
		switch (checkedId) {
		case R.id.new_forum_search_fragment_default_order:
			order = ORDER_DEFAULT;
			break;
		case R.id.new_forum_search_fragment_order_by_about:
			order = ORDER_WEIGHT;
			break;
		case R.id.new_forum_search_fragment_order_by_release_time:
			order = ORDER_TIME;
			break;
		}
	}

	private void processSearchTime(int checkedId) {
		// Sent to the page as a day count string; the one-week button sends "7".
		switch (checkedId) {
		case R.id.new_forum_search_fragment_time_no_limited:
			cTime = CTIME_ALL;
			break;
		case R.id.new_forum_search_fragment_within_one_day:
			cTime = CTIME_DAY;
			break;
		case R.id.new_forum_search_fragment_within_one_week:
			cTime = CTIME_WEEK;
			break;
		case R.id.new_forum_search_fragment_within_one_month:
			cTime = CTIME_MONTH;
			break;
		case R.id.new_forum_search_fragment_within_one_year:
			cTime = CTIME_YEAR;
			break;
		}
	}

	/**
	 * 论坛搜索: SearchMainFragment passes the host's forum id as the second argument. A new forum id
	 * gets its own button in the forum row, checked, so the search starts inside that forum; "all
	 * forums" stays one tap away.
	 */
	@Override
	public void ForumSearchRefresh(String SearchContent, String mType) {
		// A null forum id is treated as "", meaning all forums.
		String id = mType == null ? "" : mType;
		// The forum row is rebuilt only when the host's forum changes, so repeated searches keep
		// the user's forum choice.
		if (!id.equals(hostForumId)) {
			setHostForum(id);
		}
		doRefresh(SearchContent);
	}

	private void setHostForum(String id) {
		hostForumId = id;
		// Raised for the whole rebuild: clearCheck and check both fire onCheckedChanged, and each
		// call would otherwise search with the forum only half set.
		isPassEvent = true;
		if (forumButton != null) {
			// Cleared first: the next forum's button has the same id, and RadioGroup ignores a
			// check of the id it already holds.
			forumList.clearCheck();
			forumList.removeView(forumButton);
			forumButton = null;
		}
		if (TextUtils.isEmpty(id)) {
			// With no host forum, "all forums" is checked and the row has no forum button.
			forumList.check(R.id.new_forum_search_fragment_show_all_forum);
		} else {
			// Inflated against forumList to get its layout params, but attached only by addView
			// below.
			forumButton = (RadioButton) inflater.inflate(R.layout.search_fragment_city_checkbox, forumList, false);
			// A forum id of "42" shows as the forum label followed by " 42".
			forumButton.setText(getString(R.string.str_search_type_forum) + " " + id);
			forumList.addView(forumButton);
			// Checked only after addView, because RadioGroup finds the button by id among its
			// children.
			forumList.check(forumButton.getId());
		}
		isPassEvent = false;
		// Set here as well, because a check that changes nothing fires no listener.
		forumId = id;
	}

	private void doRefresh(String content) {
		searchContent = content;
		// getCount returns 1, so the current item is always 0.
		currentPage = viewPager.getCurrentItem();
		// Before setAdapter has run there is no adapter, and the text is only stored.
		if (adapter != null && adapter.getCount() > 0) {
			SearchForumNewFragment fragment = (SearchForumNewFragment) adapter.instantiateItem(viewPager, currentPage);
			fragment.doForumRefresh(searchContent, forumId, istopic, order, cTime, contentType);
		}
	}

	public class NewForumPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Keeps the page per title, so getItem returns the same fragment rather than a new one;
		 * with one title the map holds one entry.
		 */
		private Map<CharSequence, SearchForumNewFragment> map = new HashMap<CharSequence, SearchForumNewFragment>();

		public NewForumPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			SearchForumNewFragment fragment = map.get(getPageTitle(position));
			if (fragment == null) {
				fragment = new SearchForumNewFragment();
				map.put(getPageTitle(position), fragment);
			}
			// Links the page back to this fragment through getTargetFragment on every call.
			fragment.setTargetFragment(NewSearchForumFragment.this, 10);
			return fragment;
		}

		@Override
		public int getCount() {
			// One page only; doRefresh and initDayOrNight rely on index 0 existing.
			return 1;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The same title for every position, which also makes it the cache key in getItem.
			return ResourceUtil.getString(R.string.str_search_result_default);
		}
	}
}
