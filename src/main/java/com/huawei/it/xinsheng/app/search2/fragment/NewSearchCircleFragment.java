/*
 * Runs a tabbed circle search screen: a ViewPager of SearchCircleFragment pages bound to a sliding
 * tab strip, plus a filter panel that can be shown or hidden, with three radio groups for content
 * type, order and time range. Each filter change or page switch stores the chosen values in
 * fields, refills the one shared CircleSearchType and asks the current page to refresh with it.
 * The search text comes from the host BaseSearchActivity stored in onAttach, so refreshes need
 * that host. Views are built through initContentView, the adapter is attached in
 * onActivityCreated, and day/night styling covers the filter views and every page.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search2.interfaces.TouchEventListenser;
import com.huawei.it.xinsheng.app.search2.util.CommonUtil;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Title:NewSearchCircleFragment<br>
 */

public class NewSearchCircleFragment extends BaseSearchFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener,TouchEventListenser {
    private static final String TAG = "NewSearchCircleFragment";
    private LinearLayout filterWrapper;
    private float density;
    private ViewPager viewPager;
    /**
     * Stays null until setAdapter runs from onActivityCreated, which is why initDayOrNight checks
     * it before touching pages.
     */
    private NewCirclePagerAdapter adapter;
    private RadioGroup orderList, timeList, CirclesearchType;
    /**
     * Set in getInitData from the resource display metrics and overwritten at the end of initView
     * from the window's default display.
     */
    private int widthPixels;
    private LayoutInflater inflater;//初始化操作对象
    ArrayList<String> data = null;
    private TextView btnFilter;
    private View line;
    private View left_filter;
    private WindowManager mWindowManager;
    private LinearLayout llyFilter;
    private ImageView img_filter;//筛选器图片
    /**
     * "0" means day and "1" means night, taken from ModeInfo.isDay(); every later check compares
     * against the string "1".
     */
    private String disMode;//当前模式（日间或者夜间）
    private View filterIndicator;//筛选器指示器
    private View root;
    private View rootview;
    private String searchContent;
    private Typeface tabTypeface = Typeface.SERIF;
    private int tabTypefaceStyle = Typeface.NORMAL;
    private View mNightView = null;
    /**
     * One instance is reused for every refresh: setCircleSearchType clears and refills it, then it
     * is handed to the current page fragment.
     */
    private CircleSearchType searchType = new CircleSearchType();
    private String istopic = "";//主题贴回复贴的类型
    /**
     * Empty for default order, otherwise "weight" or "cTime", set by processSearchOrder.
     */
    private String order = "";//排序的方式
    /**
     * Empty for no limit, otherwise a day count of "1", "7", "30" or "365", set by
     * processSearchLimitedCircle.
     */
    private String cTime = "";//时间内
    private CircleSearchResultObject serObj = new CircleSearchResultObject();
    private ArrayList<Fragment> mFragmentlist = null;
	/**
	 * "0" for the content option and "1" for the author option of the type radio group.
	 */
	private String	contentType	= "0";
	private BaseSearchActivity activity;
	private String	gid			= "";
	/**
	 * Gathers ViewPager scroll states between two page selections; onPageSelected reads it and
	 * then clears it.
	 */
	private Set<Integer> scrollOrClick = new HashSet<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so context, inflater, density and width are ready before the
        // base class's own creation work.
        getInitData();
        disMode = ModeInfo.isDay() ? "0" : "1";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because viewPager and tabs only exist once initContentView has run.
        setAdapter();
    }

    @Override
    protected void initViewListener() {
        btnFilter.setOnClickListener(this);

        // Page changes are heard through the tab strip, which setAdapter binds to viewPager.
        tabs.setOnPageChangeListener(this);

        // All three groups share one handler, which tells them apart by group id.
        orderList.setOnCheckedChangeListener(this);
        timeList.setOnCheckedChangeListener(this);
        CirclesearchType.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initDayOrNight(boolean isDay) {
        // The mode is re-read from ModeInfo rather than taken from the isDay argument.
        disMode = ModeInfo.isDay() ? "0" : "1";
        changeTabsAttribute();
        mWindowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        img_filter.setBackgroundResource(disMode.equals("1") ? 2046951714 : 2046951713);
        left_filter.setBackgroundResource(disMode.equals("1") ? 2047344791 : 2047344838);
        if (disMode.equals("1")) {
            rootview.setBackgroundResource(2047344779);
            viewPager.setBackgroundResource(2047344779);
            filterWrapper.setBackgroundResource(2046952353);
            btnFilter.setTextColor(getResources().getColor(2047344783));
            filterIndicator.setBackgroundResource(2047344838);
            if (llyFilter != null) {
                llyFilter.setBackgroundResource(2047344779);
            }
        } else {
            rootview.setBackgroundResource(2047344870);
            viewPager.setBackgroundResource(2047344870);
            filterWrapper.setBackgroundResource(2046952319);
            btnFilter.setTextColor(getResources().getColor(2047344677));
            filterIndicator.setBackgroundResource(2046952319);
            if (llyFilter != null) {
                llyFilter.setBackgroundResource(2047344870);
            }
        }
        // instantiateItem returns the page fragment already held for each position or creates one,
        // so every page, including ones not yet shown, gets setDismode.
        if (adapter != null && adapter.getCount() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                SearchCircleFragment fragment = (SearchCircleFragment) adapter.instantiateItem(viewPager, i);
                fragment.setDismode();
            }
        }
    }
    /**
     * Hands the scrolling child to the RefreshLinearLayout root; if root is some other view type
     * the call does nothing.
     */
    public void setScrollView(View scrollView){
    	 if(root instanceof RefreshLinearLayout)
         ((RefreshLinearLayout) root).setTargetView(scrollView);
    }
    
    @Override
    protected void initView() {
        // Inflated without a parent; initContentView returns this view as the fragment's content.
        rootview = inflater.inflate(R.layout.new_search_circle_fragment_layout, null);
        root = rootview.findViewById(R.id.new_search_circle_fragment_root);
        tabs = (CustomPagerSlidingTabScrip) rootview.findViewById(R.id.new_circle_tabs);
        viewPager = (ViewPager) rootview.findViewById(R.id.new_circle_pager);
        line = rootview.findViewById(R.id.new_circle_down_line);
        btnFilter = (TextView) rootview.findViewById(R.id.new_circle_btn_filter);
        filterIndicator = rootview.findViewById(R.id.new_circle_filter_indicator);
        filterWrapper = (LinearLayout) rootview.findViewById(R.id.new_circle_filter_wrapper);
        float size;
        // widthPixels here still holds the resource-metrics value from getInitData, since the
        // display reading happens later in this method; exactly 1080 picks the first dimension,
        // any other width the second.
        if (widthPixels == 1080) {
            size = getResources().getDimension(2047213712);
        }else {
            size = getResources().getDimension(2047213713);
        }
        // getDimension already returns pixels, so the size is applied in PX units after truncation
        // to int.
        btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) size);
        llyFilter = (LinearLayout) rootview.findViewById(R.id.new_circle_lly_filter);
        img_filter = (ImageView) rootview.findViewById(R.id.new_circle_img_filter);
        img_filter.setBackgroundResource(disMode.equals("1") ? 2046951714 : 2046951713);
        left_filter = rootview.findViewById(R.id.left_view_line);
        left_filter.setBackgroundResource(disMode.equals("1") ? 2047344791 : 2047344838);

        orderList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_order);
        timeList = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_time_limited_circle);
        CirclesearchType = (RadioGroup) rootview.findViewById(R.id.new_circle_search_fragment_type);
		
        //获取屏幕的分辨率
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The window's display metrics can differ from the resource metrics read in getInitData;
        // this value replaces that one.
        widthPixels = metric.widthPixels;
        tabs.setShouldExpand(true);
    }

    protected void setAdapter() {
        // Only the first call builds the adapter, so a repeated call keeps the existing pages.
        if (viewPager.getAdapter() == null) {
            adapter = new NewCirclePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // 4 dp becomes pixels by screen density, e.g. density 3.0 gives a 12 px gap between
            // pages.
            final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                    .getDisplayMetrics());
            viewPager.setPageMargin(pageMargin);
            // The strip is bound only after the adapter is set, so it can read the page count and
            // titles.
            tabs.setViewPager(viewPager);
            tabs.setTypeface(tabTypeface, tabTypefaceStyle);
            changeTabsAttribute();
        }
    }

    protected void getInitData() {
        // Called from onCreate, so getActivity returns the host activity that later casts rely on.
        context = getActivity();
        disMode = ModeInfo.isDay() ? "0" : "1";
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        widthPixels = displayMetrics.widthPixels;
        inflater = ((Activity) context).getLayoutInflater();

    }
    @Override
    public void onClick(View v) {
        // Only the filter button is handled; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.new_circle_btn_filter:
                changeFilterState();
                break;
            default:
                break;
        }
    }

    /**
     * 搜索框按下筛选按钮后筛选界面处理方法
     */
    public void changeFilterState() {
        // Toggles the panel: hiding restores mode-specific colours, while showing sets mode
        // colours and then overwrites the icon, underline, indicator and text with the same
        // highlight resources in both modes, leaving only line mode-specific.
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
            img_filter.setBackgroundResource(disMode.equals("1") ? 2046951714 : 2046951713);
            if (disMode.equals("1")) {
                btnFilter.setTextColor(getResources().getColor(2047344783));
                tabs.setUnderlineColorResource(2047344791);
                filterIndicator.setBackgroundResource(2046951612);
                line.setBackgroundResource(2046951612);
            } else {
                btnFilter.setTextColor(getResources().getColor(2047344839));
                tabs.setUnderlineColorResource(2047344838);
                filterIndicator.setBackgroundResource(2047344838);
                line.setBackgroundResource(2046951608);
            }
            img_filter.setBackgroundResource(2046951717);
            tabs.setUnderlineColorResource(2047344877);
            filterIndicator.setBackgroundResource(2047344877);
           
            btnFilter.setTextColor(getResources().getColor(2047344877));
        }

    }

    /**
     * Scroll offsets are not used; only state changes and selection matter here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Collects every scroll state seen since the last page change. The dragging state
     * appears only when the user swipes.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    	//0静止，1滑动，2等待
    	scrollOrClick.add(state);
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is kept in sync before the refresh below reads the pager again.
        currentPage = viewPager.getCurrentItem();
        changeTabsAttribute();
        String searchContent = activity.getSearchContent();
        CircleSearchRefresh(searchContent,gid);
        // A dragging state seen since the last selection means the change came from a swipe;
        // otherwise it came from a tab tap or a programmatic switch, and a different HwaManager
        // event is sent.
        if(scrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)){
        	HwaManager.get().performEvent(2047475802, 2047149410, "1");
        }else{
        	HwaManager.get().performEvent(2047475802, 2047149141, "1");
        }
        // Cleared so the next selection is classified only by its own scroll states.
        scrollOrClick.clear();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the field for the changed group is updated; the other two filters keep their
        // earlier values.
        switch (group.getId()) {
            case R.id.new_circle_search_fragment_type:
            	processSearchType(checkedId);
                break;
            case R.id.new_circle_search_fragment_order:
                processSearchOrder(checkedId);
                break;
            case R.id.new_circle_search_fragment_time_limited_circle:
                processSearchLimitedCircle(checkedId);
                break;
            default:
                break;
        }
        // Any filter change re-runs the search on the current page only, with the stored gid.
        String searchContent = activity.getSearchContent();
        CircleSearchRefresh(searchContent, gid);
        // Labels are paired with the current content type, order and time values as event extras.
        String[] expandData = {getString(2047149420),contentType, getString(2047149426), order, getString(2047149429), cTime};
        HwaManager.get().performEvent(2047475953, 2047149153, "1",expandData);
    }
    /**
     * A checked id not listed here leaves cTime at its previous value.
     */
    private void processSearchLimitedCircle(int checkedId) {
        switch (checkedId) {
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
     * Unlisted ids leave order unchanged, like the other two filter handlers.
     */
    private void processSearchOrder(int checkedId) {
        switch (checkedId) {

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

	private void processSearchType(int checkedId) {
		switch (checkedId) {
		case R.id.new_circle_search_fragment_type_content:
			contentType = "0";
			break;
		case R.id.new_circle_search_fragment_type_author:
			contentType = "1";
			break;
		}
	}
    public class NewCirclePagerAdapter extends FragmentPagerAdapter {
        /**
         * One page per title: getCount returns this array's length and getPageTitle indexes it.
         */
        private final String[] titles = getResources().getStringArray(R.array.circle_items);
        /**
         * Caches one page fragment per title, so getItem hands back the same instance for a title
         * and only replaces its arguments.
         */
        private Map<String,SearchCircleFragment> map = new HashMap<String,SearchCircleFragment>();
        public NewCirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Position is stored one-based, e.g. the first tab (index 0) gets 1.
            bundle.putInt("position", position + 1);
            bundle.putString("gid", gid);
            SearchCircleFragment fragment;
            if(map.get(titles[position]) == null){
                fragment  = new SearchCircleFragment();
                map.put(titles[position], fragment);
            }else{
                fragment = map.get(titles[position]);
            }
            fragment.setArguments(bundle);
            // Sets this fragment as target with request code 10, giving each page a reference back
            // to its host.
            fragment.setTargetFragment(NewSearchCircleFragment.this, 10);
            return fragment;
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
     * 设置左右圈子筛选条件，获得相应的列表数据
     *
     * @param SearchContent 搜索框内容
     * @param gid           圈子id
     */
    @Override
    public void CircleSearchRefresh(String SearchContent,String gid) {
    	// Text and gid are saved so the same query can be rebuilt later.
    	this.searchContent = SearchContent;
    	this.gid = gid;
        currentPage = viewPager.getCurrentItem();
        // The topic type comes from the page index through CommonUtil.getIstopic, so each tab
        // queries a different type with the same filters.
        setCircleSearchType(CommonUtil.getIstopic(currentPage), order, cTime, searchContent,gid);
        // Fetches the fragment already held for the current page, or creates it if needed.
        SearchCircleFragment fragment = (SearchCircleFragment) adapter.instantiateItem(viewPager, currentPage);
        viewPager.setCurrentItem(currentPage);
        fragment.doCircleRefresh(searchType);
    }

    /**
     * 获取当前界面的listItem列表
     */
    public CircleSearchResultObject getResultList() {
        // Reads the current page each time, so the result list always belongs to the tab now
        // shown.
        currentPage = viewPager.getCurrentItem();
        SearchCircleFragment fragment = (SearchCircleFragment) adapter.instantiateItem(viewPager, currentPage);
        serObj = fragment.getSerObj();
        return serObj;
    }
    public void setGid(String gid){
    	this.gid = gid;
    }
    /**
     * 设置左右圈子页面筛选的参数
     *
     * @param istopic        回复和主题贴的类型
     * @param order          排序的类型
     * @param searchTime     一段时间内的时间
     * @param mSearchContent 搜索内容
     * @param gid            圈子id
     */
    private void setCircleSearchType(String istopic, String order, String searchTime, String mSearchContent,String gid) {
        // Cleared first so no field from an earlier query carries over.
        searchType.clear();
        searchType.setGid(gid);
        searchType.setType(istopic);
        searchType.setOrder(order);
        searchType.setcTime(searchTime);
        searchType.setSearchType(contentType);
        searchType.setSearchContent(mSearchContent);
    }

    /**
     * 隐藏筛选视图
     */
    @Override
    public void hideFiterView(){
        // The panel is toggled only when the current page has at least one result; a null or empty
        // list leaves it as it is.
        CircleSearchResultObject serObj = getResultList();
        if(serObj.getListSearchResult() != null && serObj.getListSearchResult().size() > 0){
            if(llyFilter.getVisibility() == View.VISIBLE)
                llyFilter.setVisibility(View.GONE);
            else{
                llyFilter.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    protected View initContentView(Bundle savedInstanceState) {
        // initView fills rootview, which becomes this fragment's content view.
        initView();
        return rootview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is kept only if it is a BaseSearchActivity; onPageSelected and onCheckedChanged
        // read the search text from it.
        if(activity != null && activity instanceof BaseSearchActivity) {
        	this.activity = (BaseSearchActivity) activity;
        }
    }

  
}
