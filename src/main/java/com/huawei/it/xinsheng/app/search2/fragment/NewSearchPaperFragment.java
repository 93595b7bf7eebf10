/*
 * Shows paper search results as one ViewPager page per board, and runs the search again on the
 * page in view when the tab, the order radio group or the high-level search result changes.
 * getInitData fills mBoardList from PaperInfoManager before super.onCreate, initView inflates the
 * layout, and setAdapter in onActivityCreated builds the pager once boards exist. The
 * PaperSearchRefresh variants set searchContent and sortId, pick the page whose theme id equals
 * sortId, rebuild paperSearchType and pass it to that page's SearchPaperFragment through
 * doPaperRefresh; the no-argument variant keeps the current page. paperSearchType and hSearchType
 * are shared state: after each rebuild they are the same object, and the high-level search
 * replaces hSearchType with the bean its activity returns.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.huawei.it.xinsheng.app.search2.activity.PaperSeachTypeActivity;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.config.Constants;
import com.huawei.it.xinsheng.lib.publics.app.publics.PaperInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ResourceUtil;

/**
 * Implements three listener interfaces so one object handles the filter button and condition
 * clicks, tab page changes and order radio changes; initViewListener registers it on each of those
 * views.
 */
public class NewSearchPaperFragment extends BaseSearchFragment implements
        View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Host activity, set in onAttach only when the host is a BaseSearchActivity; it supplies the
     * typed search words and receives the sortId of the selected tab.
     */
    private BaseSearchActivity activity;
    private View rootView, root;
    private TextView btnFilter;
    private LayoutInflater inflater;
    private NewPaperPagerAdapter adapter;
    private ViewPager pager;
    private View left_filter;
    private LinearLayout lly_filter;
    private ImageView img_filter;

    private Typeface tabTypeface = Typeface.SERIF;
    private int tabTypefaceStyle = Typeface.NORMAL;
    private RadioGroup orderList, conditionList;
    /**
     * Bean built by setPaperSearchType and sent to the page fragments on ordinary refreshes.
     */
    private PaperSearchType paperSearchType = new PaperSearchType();
    /**
     * Bean for the high-level search; it starts as a separate object, becomes the same object as
     * paperSearchType after each setPaperSearchType, and is replaced by the returned bean in
     * setHighPaperSearch.
     */
    private PaperSearchType hSearchType = new PaperSearchType();

    /**
     * Sent unchanged as the search scale on every request built here.
     */
    private String searchScale = "0";
    /**
     * Search type sent in requests: "0" and "1" come from the order radio group, and "2" is set
     * when the high-level search opens.
     */
    private String DsearchType = "1";// 普通搜索
    private String userName = "";
    private int uid = 0;

    private String searchContent;
    /**
     * Theme id of the board being searched; getCurrentPosition matches it against mBoardList to
     * pick the page, and getCateId resets it from the page.
     */
    private String sortId = "";
    /**
     * "0" in day mode and "1" otherwise; set in initDayOrNight and read again whenever the filter
     * panel is toggled.
     */
    private String dis_mode;
    private PaperSearchType searchType = new PaperSearchType();

    private int widthPixels;// 获取屏幕的宽度
    private RadioButton buttonDefault = null;
    private RadioButton buttonHigh = null;
    private LinearLayout filterWrapper;
    private View filter_indicator;
    private List<BaseThemeResult> mBoardList = new ArrayList<BaseThemeResult>();
    /**
     * ViewPager scroll states seen since the last page selection; onPageSelected uses it to tell a
     * swipe from a tab click and then empties it.
     */
    private Set<Integer> judgeScrollOrClick = new HashSet<Integer>();
    private View line;
    private float density;
    /**
     * "0" after the default condition and "1" after the high-level condition; it is only sent as a
     * logging parameter next to DsearchType.
     */
    private String searchtype = "0";

    /**
     * Theme id of the leading all-boards tab for signed-in users; visitors get TAG_ID_VISITOR_ALL
     * instead.
     */
    private static final String TAG_ID_ALL = "1,2,3,4";
    private static final String TAG_ID_VISITOR_ALL = "1,4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that context, inflater, the user fields and mBoardList are
        // already set during the base class's onCreate; initView reads inflater and setAdapter
        // needs a filled mBoardList.
        getInitData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is built here, after the views exist; setAdapter does nothing when mBoardList
        // is empty or an adapter is already set.
        setAdapter();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViewListener() {
        btnFilter.setOnClickListener(this);
        tabs.setOnPageChangeListener(this);
        orderList.setOnCheckedChangeListener(this);
        buttonDefault.setOnClickListener(this);
        buttonHigh.setOnClickListener(this);
    }

    @Override
    protected void initDayOrNight(boolean isDay) {
        // The mode is read from ModeInfo.isDay(), not from the isDay argument; dis_mode "1"
        // selects the night resources below.
        if (ModeInfo.isDay()) {
            dis_mode = "0";
        } else {
            dis_mode = "1";
        }
        changeTabsAttribute();
        img_filter.setBackgroundResource(dis_mode.equals("1") ? R.drawable.day_night_mode_title_down_arraw
                : R.drawable.day_night_mode_title_down_arraw_night_mode);
        left_filter.setBackgroundResource(dis_mode.equals("1") ? R.color.day_night_mode_title_bg_color
                : R.color.night_mode_title_bg_color);
        if (dis_mode.equals("1")) {
            rootView.setBackgroundResource(R.color.night_window_background);
            pager.setBackgroundResource(R.color.night_window_background);
            filterWrapper.setBackgroundResource(R.drawable.night_window_subtitle_background_layout);
            filter_indicator.setBackgroundResource(R.drawable.day_night_mode_ic_subtitle_gray1);
            btnFilter.setTextColor(getResources().getColor(R.color.handle_data_more_text_color_night));
            if (lly_filter != null) {
                lly_filter.setBackgroundResource(R.color.night_window_background);
            }

        } else {
            filter_indicator.setBackgroundResource(R.color.night_mode_title_bg_color);
            rootView.setBackgroundResource(R.color.day_window_background);
            pager.setBackgroundResource(R.color.day_window_background);
            filterWrapper.setBackgroundResource(R.drawable.day_window_subtitle_background_layout);
            btnFilter.setTextColor(getResources().getColor(R.color.search_result_title_color));
            filter_indicator.setBackgroundResource(R.color.selector_text_search_filter_indicator_day);
            if (lly_filter != null) {
                lly_filter.setBackgroundResource(R.color.day_window_background);
            }
        }
        // instantiateItem returns the page fragment the adapter already holds, or creates it
        // through getItem, so every page gets the new mode, not only the visible one.
        if (adapter != null && adapter.getCount() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                SearchPaperFragment fragment = (SearchPaperFragment) adapter.instantiateItem(pager, i);
                fragment.setDismode();
            }
        }
    }

    /**
     * 给上级 Fragment 提供的滑动 view
     */
    public void setScrollView(View scrollView) {
        // root is the ll_bg view; the scroll target is passed on only when that layout is a
        // RefreshLinearLayout, and otherwise the call has no effect.
        if (root instanceof RefreshLinearLayout) {
            ((RefreshLinearLayout) root).setTargetView(scrollView);
        }
    }

    @Override
    protected void initView() {
        rootView = inflater.inflate(R.layout.new_search_paper_fragment_layout, null);
        root = rootView.findViewById(R.id.ll_bg);
        tabs = (CustomPagerSlidingTabScrip) rootView.findViewById(R.id.new_paper_tabs);
        pager = (ViewPager) rootView.findViewById(R.id.new_paper_pager);
        line = rootView.findViewById(R.id.view_line);
        btnFilter = (TextView) rootView.findViewById(R.id.new_paper_btn_filter);
        filter_indicator = rootView.findViewById(R.id.new_paper_filter_indicator);
        filterWrapper = (LinearLayout) rootView.findViewById(R.id.new_paper_filter_wrapper);
        float filterTextSize;
        // widthPixels still holds the value from getInitData here and is read again from the
        // window metrics below; a screen exactly 1080 px wide gets the px48 size, and every other
        // width gets filter_tv_text_size.
        if (widthPixels == 1080) {
            filterTextSize = getResources().getDimension(R.dimen.px48);
        } else {
            filterTextSize = getResources().getDimension(R.dimen.filter_tv_text_size);
        }

        // The dimension is already in pixels, so it is set with COMPLEX_UNIT_PX and cut to whole
        // pixels, e.g. 47.5 becomes 47.
        btnFilter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) filterTextSize);
        lly_filter = (LinearLayout) rootView.findViewById(R.id.new_paper_lly_filter);
        img_filter = (ImageView) rootView.findViewById(R.id.new_paper_img_filter);
        left_filter = rootView.findViewById(R.id.left_view_line);
        orderList = (RadioGroup) rootView.findViewById(R.id.new_paper_search_fragment_order);
        conditionList = (RadioGroup) rootView.findViewById(R.id.new_paper_search_fragment_condition);
        buttonDefault = (RadioButton) conditionList.findViewById(R.id.new_paper_search_fragment_condition_default);
        buttonHigh = (RadioButton) conditionList.findViewById(R.id.new_paper_search_fragment_condition_high);
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        widthPixels = metric.widthPixels;
        // In English mode the lly_head block is hidden, and the pager then has a single page (see
        // getCount).
        if (AppConfigs.isEnglish) {
            rootView.findViewById(R.id.lly_head).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setAdapter() {
        // Builds the pager only once, and only when there is at least one board; later calls leave
        // the existing adapter in place.
        if (pager.getAdapter() == null && mBoardList.size() > 0) {
            adapter = new NewPaperPagerAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);
            // 4 dp converted to pixels with the screen density, e.g. 12 px at density 3.0; the
            // cast drops any fraction.
            final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            pager.setPageMargin(pageMargin);
            tabs.setViewPager(pager);
            tabs.setTypeface(tabTypeface, tabTypefaceStyle);
        }
    }


    @Override
    protected void getInitData() {
        // getActivity is non-null here because a fragment's onCreate runs after onAttach;
        // getResources below also needs the attached host.
        context = getActivity();
        userName = UserInfo.getUserName();
        uid = UserInfo.getUserId();
        DisplayMetrics dis = getResources().getDisplayMetrics();
        density = dis.density;
        widthPixels = dis.widthPixels;
        inflater = ((Activity) context).getLayoutInflater();
        // The boards come from PaperInfoManager's home data, and handleData turns them into the
        // tab list.
        handleData(PaperInfoManager.get().getPaperHomeDate());
    }

    /**
     * Rebuilds mBoardList from scratch, so repeated calls do not stack tabs. In English mode the
     * given list is ignored and a single board with theme id "4" is used; otherwise an all-boards
     * entry comes first, followed by every board in order, e.g. three boards give four tabs, the
     * first with id "1,2,3,4" for a signed-in user or "1,4" for a visitor.
     */
    private void handleData(List<BaseThemeResult> bookInfos) {
        mBoardList.clear();
        BaseThemeResult pBaseThemeResult;
        if (AppConfigs.isEnglish) {
            pBaseThemeResult = new BaseThemeResult();
            pBaseThemeResult.setThemeName(getString(R.string.search_result_research_paper));
            pBaseThemeResult.setThemeId("4");
            mBoardList.add(pBaseThemeResult);
        } else {
            pBaseThemeResult = new BaseThemeResult();
            pBaseThemeResult.setThemeName(getString(R.string.search_all));
            pBaseThemeResult.setThemeId(UserInfo.isVisitor() ? TAG_ID_VISITOR_ALL : TAG_ID_ALL);
            mBoardList.add(pBaseThemeResult);
            mBoardList.addAll(bookInfos);
        }
    }

    @Override
    public void onClick(View view) {
        String[] keys;
        switch (view.getId()) {
            // The default condition only opens or closes the filter panel and records searchtype
            // "0"; DsearchType keeps its value, so a later refresh still uses it, including "2"
            // after a high-level search.
            case R.id.new_paper_search_fragment_condition_default:
                changeFilterState();
                searchtype = "0";
                keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
                HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
                break;

            case R.id.new_paper_search_fragment_condition_high:
                // Needs the host activity for its typed words and its application context; when
                // the host is not a BaseSearchActivity the click does nothing.
                if (activity != null) {
                    changeFilterState();
                    Intent intentNoTitle = new Intent(activity.getApplicationContext(), PaperSeachTypeActivity.class);
                    String searchContentHighLevel = activity.getSearchContent();
                    hSearchType.setSearchContent(searchContentHighLevel);
                    // A first high-level search with no board picked defaults to the all-boards
                    // id, the same choice handleData uses for the first tab.
                    if (TextUtils.isEmpty(hSearchType.getSortId())) {
                        hSearchType.setSortId(UserInfo.isVisitor() ? TAG_ID_VISITOR_ALL : TAG_ID_ALL);
                    }
                    // "2" marks high-level mode: while it stays "2", later refreshes copy the
                    // author from hSearchType into the outgoing bean.
                    DsearchType = "2";
                    hSearchType.setSearchType(DsearchType);
                    intentNoTitle.putExtra("searchtype", hSearchType);
                    // The result comes back through setHighPaperSearch.
                    startActivityForResult(intentNoTitle, Constants.PAPER_HIGH_SEARCH_CODE);
                    searchtype = "1";
                    keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
                    HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
                }
                break;

            case R.id.new_paper_btn_filter:
                changeFilterState();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles lly_filter between VISIBLE and GONE, and restyles the arrow, the tab underline, the
     * button text and the indicator to match the new state and dis_mode.
     */
    public void changeFilterState() {
        if (lly_filter.getVisibility() == View.VISIBLE) {
            lly_filter.setVisibility(View.GONE);
            img_filter
                    .setBackgroundResource(dis_mode.equals("1") ? R.drawable.day_night_mode_title_down_arraw
                            : R.drawable.day_night_mode_title_down_arraw_night_mode);
            if (dis_mode.equals("1")) {
                tabs.setUnderlineColorResource(R.color.day_night_mode_title_bg_color);
                btnFilter.setTextColor(getResources().getColor(R.color.handle_data_more_text_color_night));
                filter_indicator.setBackgroundResource(R.drawable.day_night_mode_ic_subtitle_gray1);
            } else {
                tabs.setUnderlineColorResource(R.color.night_mode_title_bg_color);
                btnFilter.setTextColor(getResources().getColor(R.color.selector_text_search_filter_night));
                filter_indicator.setBackgroundResource(R.color.night_mode_title_bg_color);
            }
        } else {
            // When the panel opens, the mode-specific colors below are set first, then the
            // pressed-state resources replace the arrow, underline, text color and indicator; only
            // line keeps a mode-specific background.
            lly_filter.setVisibility(View.VISIBLE);
            img_filter
                    .setBackgroundResource(dis_mode.equals("1") ? R.drawable.day_night_mode_title_down_arraw
                            : R.drawable.day_night_mode_title_down_arraw_night_mode);

            if (dis_mode.equals("1")) {
                btnFilter.setTextColor(getResources().getColor(R.color.handle_data_more_text_color_night));
                tabs.setUnderlineColorResource(R.color.day_night_mode_title_bg_color);
                filter_indicator.setBackgroundResource(R.drawable.day_night_mode_ic_subtitle_gray1);
                line.setBackgroundResource(R.drawable.day_night_mode_ic_subtitle_gray1);
            } else {
                btnFilter.setTextColor(getResources().getColor(R.color.selector_text_search_filter_night));
                tabs.setUnderlineColorResource(R.color.night_mode_title_bg_color);
                filter_indicator.setBackgroundResource(R.color.night_mode_title_bg_color);
                line.setBackgroundResource(R.drawable.night_mode_title_border);
            }
            img_filter
                    .setBackgroundResource(R.drawable.day_night_mode_title_up_arraw_night_mode_press);
            tabs.setUnderlineColorResource(R.color.selector_text_search_filter_night_press);
            btnFilter.setTextColor(getResources().getColor(R.color.selector_text_search_filter_night_press));
            filter_indicator.setBackgroundResource(R.color.selector_text_search_filter_night_press);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A set, so each state is stored once however often it repeats during one swipe.
        judgeScrollOrClick.add(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is inherited state that PaperSearchRefresh() reads to pick the page
        // fragment.
        currentPage = pager.getCurrentItem();
        changeTabsAttribute();
        // Sets sortId to the selected board's theme id before the host is told and before the
        // refresh builds its bean from it.
        getCateId(currentPage);
        activity.setSortId(sortId);
        PaperSearchRefresh();
        // A dragging state means a swipe, which is logged as a touch event, and
        // anything else as a tab click.
        if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
            HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_tab_touch, "1");
        } else {
            HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_tab1, "1");
        }
        // Emptied so the next selection is judged only by the scroll states that follow it.
        judgeScrollOrClick.clear();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String[] keys;
        // Only orderList gets this listener in initViewListener. Each branch for the order group
        // returns after refreshing and logging: just_reply sets DsearchType "0", just_theme and
        // default_all_content set "1", and any other button keeps the current value.
        switch (group.getId()) {
            case R.id.new_paper_search_fragment_order:
                switch (checkedId) {
                    case R.id.new_paper_search_fragment_just_reply:
                        DsearchType = "0";
                        PaperSearchRefresh();
                        keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
                        HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
                        return;

                    case R.id.new_paper_search_fragment_just_theme:
                        DsearchType = "1";
                        PaperSearchRefresh();
                        keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
                        HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
                        return;

                    case R.id.new_paper_search_fragment_default_all_content:
                        DsearchType = "1";
                        PaperSearchRefresh();
                        keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
                        HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
                        return;

                    default:
                        PaperSearchRefresh();
                        keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
                        HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
                        return;
                }
            default:
                break;
        }
        // Reached only for a group other than the order group; it refreshes with the current
        // settings unchanged.
        PaperSearchRefresh();
        keys = new String[]{getString(R.string.hwa_params), DsearchType, getString(R.string.hwa_params2), searchtype};
        HwaManager.get().performEvent(R.id.hwa_search, R.string.hwa_search_condition, "1", keys);
    }

    /**
     * Rebuilds paperSearchType from the current fields, then aliases hSearchType to it.
     */
    private void setPaperSearchType(String searchContent) {
        String author = hSearchType.getAuthor();	// read first: hSearchType may be paperSearchType
        paperSearchType.clear();
        paperSearchType.setSearchContent(searchContent);
        paperSearchType.setSearchType(DsearchType);
        paperSearchType.setSortId(sortId);
        paperSearchType.setUserId(userName);
        paperSearchType.setUid(uid);
        paperSearchType.setSearchScale(searchScale);
        // The author is the only value carried over from the previous bean; every other field is
        // rebuilt from this fragment's fields.
        paperSearchType.setAuthor(author);
        hSearchType = paperSearchType;
    }

    /**
     * Overwrites the search type, user name, uid and scale on hSearchType with this fragment's
     * values; its content, sortId and author stay as returned.
     */
    private void setHighSearchType() {
        hSearchType.setSearchType(DsearchType);
        hSearchType.setUserId(userName);
        hSearchType.setUid(uid);
        hSearchType.setSearchScale(searchScale);

    }

    @Override
    public void setHighPaperSearch(PaperSearchType oSearchBean) {
        // Clears the object hSearchType points to, which may be paperSearchType, before taking the
        // returned bean.
        hSearchType.clear();
        hSearchType = oSearchBean;
        // The returned sortId picks the page: getCurrentPosition finds the board with that theme
        // id, or page 0 when none matches, e.g. "1,2,3,4" selects the all-boards tab.
        sortId = hSearchType.getSortId();
        currentPage = getCurrentPosition();
        pager.setCurrentItem(currentPage);
        setHighSearchType();
        // The returned bean is sent without passing through setPaperSearchType, so its content,
        // sortId and author reach the page fragment unchanged.
        SearchPaperFragment fragment = (SearchPaperFragment) adapter.instantiateItem(pager,
                currentPage);
        fragment.doPaperRefresh(hSearchType);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Started with this fragment's startActivityForResult, so the result arrives here after
        // the host's onActivityResult has stored the words.
        if (resultCode == Constants.PAPER_HIGH_SEARCH_CODE) {
            // Reached only when resultCode equals PAPER_HIGH_SEARCH_CODE, whatever the
            // requestCode; data must then carry a PaperSearchType under "searchtype".
            PaperSearchType oSearchBean = (PaperSearchType) data.getSerializableExtra("searchtype");
            // searchContent keeps the returned words, so later refreshes and checkContent use
            // them.
            searchContent = oSearchBean.getSearchContent();
            setHighPaperSearch(oSearchBean);
        }
    }

    @Override
    public void PaperSearchRefresh(String sortId) {

        // Reads the words from the host activity, so activity must be set; a single-character
        // query stops here with a toast and nothing is sent.
        searchContent = activity.getSearchContent();
        this.sortId = sortId;
        if (checkContent()) {
            SearchPaperFragment fragment = getSearchPaperFragment();
            fragment.doPaperRefresh(paperSearchType);
        }
    }

    /**
     * Order matters: the page is found from the incoming sortId, then getCateId replaces sortId
     * with that page's theme id. An unknown id such as "99" therefore falls back to page 0 and
     * becomes "1,2,3,4" (or "1,4" for a visitor) before the bean is built.
     */
    private SearchPaperFragment getSearchPaperFragment() {
        currentPage = getCurrentPosition();
        pager.setCurrentItem(currentPage);
        getCateId(currentPage);
        setPaperSearchType(searchContent);
        SearchPaperFragment fragment = (SearchPaperFragment) adapter.instantiateItem(pager,
                currentPage);

        if (DsearchType.equals("2")) {
            paperSearchType.setAuthor(hSearchType.getAuthor());
        }
        return fragment;
    }

    /**
     * Same as the one-argument form, but the caller supplies the words instead of the host
     * activity.
     */
    public void PaperSearchRefresh(String searchContent, String sortId) {
        this.searchContent = searchContent;
        this.sortId = sortId;
        if (checkContent()) {
            SearchPaperFragment fragment = getSearchPaperFragment();
            fragment.doPaperRefresh(paperSearchType);
        }
    }

    /**
     * Refreshes the page at currentPage without moving the pager or changing sortId;
     * onPageSelected and the order group call it after setting those fields.
     */
    private void PaperSearchRefresh() {
        if (checkContent()) {
            setPaperSearchType(searchContent);
            SearchPaperFragment fragment = (SearchPaperFragment) adapter.instantiateItem(pager,
                    currentPage);
            if (DsearchType.equals("2")) {
                paperSearchType.setAuthor(hSearchType.getAuthor());
            }
            fragment.doPaperRefresh(paperSearchType);
        }
    }

    /**
     * Only a query of exactly one character is rejected, with a toast; null, empty and longer text
     * pass, e.g. "a" fails while "" and "ab" pass.
     */
    private boolean checkContent() {
        boolean isLegal = true;
        if (!TextUtils.isEmpty(searchContent) && searchContent.length() == 1) {
            ToastEngine.$(getString(R.string.input_no_single_word));
            isLegal = false;
        }
        return isLegal;
    }

    /**
     * Linear search by exact string match of each theme id against sortId; the first match wins,
     * and no match, including a null sortId, gives 0.
     */
    private int getCurrentPosition() {
        int current = 0;
        for (BaseThemeResult baseThemeResult : mBoardList) {
            if (baseThemeResult.getThemeId().equals(sortId)) {
                return current;
            }
            current++;
        }

        return 0;
    }


    /**
     * An index past the end of mBoardList falls back to the all-boards id, or "4" in English mode,
     * the same defaults handleData uses.
     */
    private void getCateId(int toPage) {
        if (toPage < mBoardList.size()) {
            sortId = mBoardList.get(toPage).getThemeId();
        } else {
            if (AppConfigs.isEnglish) {
                sortId = "4";
            } else {
                sortId = UserInfo.isVisitor() ? TAG_ID_VISITOR_ALL : TAG_ID_ALL;
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves activity null, and the high-level condition click then does
        // nothing.
        if (activity != null && activity instanceof BaseSearchActivity) {
            this.activity = (BaseSearchActivity) activity;
        }
    }

    @Override
    public void estimateDayOrNight() {

    }

    public class NewPaperPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page fragments keyed by page title, so getItem returns the same instance for a title it
         * has seen, and pages with equal titles share one fragment.
         */
        private Map<CharSequence, SearchPaperFragment> map = new HashMap<CharSequence, SearchPaperFragment>();

        public NewPaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            SearchPaperFragment fragment;
            // 按页标题复用已创建的 Fragment
            if (map.get(getPageTitle(position)) == null) {
                fragment = new SearchPaperFragment();
                map.put(getPageTitle(position), fragment);
            } else {
                fragment = map.get(getPageTitle(position));
            }
            // Each call gives the fragment a new empty Bundle and makes this fragment its target
            // with request code 10.
            fragment.setArguments(bundle);
            fragment.setTargetFragment(NewSearchPaperFragment.this, 10);
            return fragment;
        }

        @Override
        public int getCount() {
            // English mode always shows one page, matching the single board handleData builds
            // there.
            return AppConfigs.isEnglish ? 1 : mBoardList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return AppConfigs.isEnglish ? ResourceUtil.getString(R.string.str_search_result_default) :
                    mBoardList.get(position).getThemeName();
        }

    }

}
