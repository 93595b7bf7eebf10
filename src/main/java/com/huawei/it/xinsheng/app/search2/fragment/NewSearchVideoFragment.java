/*
 * Drives a video search screen with a single result page and a filter panel of category, label and
 * time-range radio groups. The lifecycle runs in a set order: onAttach keeps the host search
 * activity, onCreate loads context, display and sort data before super.onCreate, initView inflates
 * the layout, and onActivityCreated installs the pager adapter and starts the category then label
 * requests. Every filter change rebuilds the shared classId, labelId and timeslot fields. It then
 * calls VideoSearchRefresh, which passes the activity's search text and those fields to the
 * current page's SearchVideoNewFragment. Day or night styling follows dis_mode, which is "0" for
 * day and "1" for night.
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
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.activity.BaseSearchActivity;
import com.huawei.it.xinsheng.app.search2.bean.VideoFilterResult;
import com.huawei.it.xinsheng.app.search2.request.SearchRequest;
import com.huawei.it.xinsheng.lib.publics.app.publics.VideoInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.video.bean.TagListLabelObj;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoLabel;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoSortBean;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoTagList;
import com.huawei.it.xinsheng.lib.publics.video.model.CommonGetModel;
import com.huawei.it.xinsheng.lib.publics.video.utils.VideoPublicParsers;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.UploadProgressDialog;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.AppUtil;
import z.td.component.utils.ResourceUtil;

/**
 * 视频搜索页面
 */
public class NewSearchVideoFragment extends BaseSearchFragment implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener {

	public static final String VIDEO_LABEL_RADIO_GROUP_TAG = "labelgroup";
	/**
	 * The parent and child class tags are used both to find those groups with findViewWithTag and
	 * to tell in onCheckedChanged which group fired.
	 */
	public static final String VIDEO_PARENT_CLASS_RADIO_GROUP_TAG = "parentClass";
	public static final String VIDEO_CHILD_CLASS_RADIO_GROUP_TAG = "childrenClass";
	public static final String VIDEO_CHILD_CLASS_SCROLL_VIEW_TAG = "childrenScrollView";

	/**
	 * Set only when the host is a BaseSearchActivity, and every refresh path reads the search text
	 * from it.
	 */
	private BaseSearchActivity activity;
	private ViewPager pager;
	private View root, vline;
	private TextView btn_filter;
	private NewVideoPagerAdapter adapter;
	private WindowManager mWindowManager;
	private LayoutInflater inflater;
	private DisplayMetrics metrics;
	private int widthPixels;
	private float density;
	private LinearLayout radioGroupWrapper, filterWrapper;
	/**
	 * Two fields whose names differ only in case; the lower-case one is written by
	 * VideoSearchRefresh.
	 */
	private String SearchContent;
	private String searchContent;

	private ImageView img_filter;
	private View left_filter;
	private LinearLayout radioGroupWrapperAll;
	private RadioGroup timeList;

	private String dis_mode;

	private UploadProgressDialog progressDialog;
	private View filter_indicator;
	private CommonGetModel dataModel;

	ArrayList<String> data = null;

	private List<VideoSortBean> mVideoSortData;

	private ArrayList<VideoLabel> mLabels = null;
	private ArrayList<VideoTagList> mTagList = null;

	/**
	 * Holds only the label groups built from the tag list response, in the order they were added;
	 * labelId is built by walking this list.
	 */
	private ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();

	private Typeface tabTypeface = Typeface.SERIF;
	private int tabTypefaceStyle = Typeface.NORMAL;

	private int versionCode = 0;

	private View rootview;

	private View mNightView = null;

	private VideoFilterResult VResult = new VideoFilterResult();

	/**
	 * Set just before the child handler clears the parent group, so that the parent callback fired
	 * by clearCheck is swallowed once and not treated as a new parent choice.
	 */
	private boolean isPassEvent = false;
	/**
	 * Current filter values sent with every refresh. labelId is a "-"-joined list of label tags or
	 * null, classId is the parent or child class tag, and timeslot is "" when the time range is
	 * not limited.
	 */
	private String labelId = "";
	private String classId = "";

	private String timeslot = "";

	String[] str;

	/**
	 * ViewPager scroll states seen since the last page selection, used by onPageSelected to choose
	 * which analytics event to send.
	 */
	private Set<Integer> judgeScrollOrClick = new HashSet<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so that context, inflater, widthPixels, dis_mode and the sort
		// data are already set when the base class's onCreate runs.
		getInitData();
		dis_mode = ModeInfo.isDay() ? "0" : "1";
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is installed before the filter requests start, so that a refresh fired by a
		// filter change can reach a page fragment.
		setAdapter();
		LoadVideoDataTagAndLable();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		boolean isBaseActivity = activity instanceof BaseSearchActivity;
		// Any other host leaves activity null, and the refresh paths that call
		// activity.getSearchContent() need it set.
		if (activity != null && isBaseActivity) {
			this.activity = (BaseSearchActivity) activity;
		}
	}

	/**
	 * Builds the views and returns the inflated root for the base class to show.
	 */
	protected View initContentView(Bundle savedInstanceState) {
		initView();
		return rootview;
	}

	protected void initViewListener() {
		btn_filter.setOnClickListener(this);
		tabs.setOnPageChangeListener(this);
		// The time-range group gets its own listener because it only sets timeslot and leaves the
		// class and label selections as they are.
		timeList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (group.getId()) {
				case R.id.new_forum_search_fragment_time_limited:
					// Maps the checked button to the timeslot value sent with the search, for
					// example the one-week button gives "week" and the no-limit button gives "".
					switch (checkedId) {
					case R.id.new_forum_search_fragment_time_no_limited:
						timeslot = "";
						break;
					case R.id.new_forum_search_fragment_within_one_day:
						timeslot = "day";
						break;
					case R.id.new_forum_search_fragment_within_one_week:
						timeslot = "week";
						break;
					case R.id.new_forum_search_fragment_within_one_month:
						timeslot = "month";
						break;
					case R.id.new_forum_search_fragment_within_one_year:
						timeslot = "year";
						break;
					}
				}
				// The refresh runs after the switch so that it already uses the new timeslot, and
				// the event that follows reports the class, label and time filters as name/value
				// pairs.
				String searchContent = activity.getSearchContent();
				VideoSearchRefresh(searchContent);
				HwaManager.get()
						.performEvent(
								2047475859,
								getString(2047149153),
								"1",
								new String[] {
										getString(2047149414),
										classId,
										getString(2047149425),
										labelId,
										getString(2047149429),
										timeslot });
			}
		});
	}

	protected void initDayOrNight(boolean isDay) {
		// Re-reads the mode from ModeInfo instead of the isDay argument, then restyles the tabs,
		// the filter icon and the divider for that mode.
		dis_mode = ModeInfo.isDay() ? "0" : "1";
		changeTabsAttribute();
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int bgId = dis_mode.equals("1") ? 2046951714
				: 2046951713;
		img_filter.setBackgroundResource(bgId);
		bgId = dis_mode.equals("1") ? 2047344791
				: 2047344838;
		left_filter.setBackgroundResource(bgId);
		if (dis_mode.equals("1")) {
			rootview.setBackgroundResource(2047344779);
			pager.setBackgroundResource(2047344779);
			filterWrapper
					.setBackgroundResource(2046952353);
			btn_filter.setTextColor(getResources().getColor(
					2047344783));
			filter_indicator
					.setBackgroundResource(2046951612);
			if (radioGroupWrapperAll != null) {
				radioGroupWrapperAll
						.setBackgroundResource(2047344779);
			}
		} else {
			tabs.setTextColorResource(2047344839);
			rootview.setBackgroundResource(2047344870);

			pager.setBackgroundResource(2047344870);
			filterWrapper
					.setBackgroundResource(2046952319);

			btn_filter.setTextColor(getResources().getColor(
					2047344677));
			filter_indicator
					.setBackgroundResource(2046952319);
			if (radioGroupWrapperAll != null) {
				radioGroupWrapperAll
						.setBackgroundResource(2047344870);
			}
		}
		// instantiateItem returns the page fragment the adapter already holds, or creates one
		// through getItem, so each page gets setDismode and restyles its own list.
		if (adapter != null && adapter.getCount() > 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				SearchVideoNewFragment fragment = (SearchVideoNewFragment) adapter
						.instantiateItem(pager, i);
				fragment.setDismode();
			}
		}
	}

	/**
	 * 设置需要处理的滚动视图
	 * 
	 * @param view
	 */
	public void setScrollView(View view) {
		// Forwards the scrolling child to the root only when the layout root is a
		// RefreshLinearLayout, and otherwise does nothing.
		if (root instanceof RefreshLinearLayout) {
			((RefreshLinearLayout) root).setTargetView(view);
		}
	}

	protected void initView() {
		rootview = inflater.inflate(R.layout.new_search_video_fragment_layout,
				null);

		root = rootview.findViewById(R.id.new_video_search_fragment_root);
		tabs = (CustomPagerSlidingTabScrip) rootview
				.findViewById(R.id.new_video_tabs);
		pager = (ViewPager) rootview.findViewById(R.id.new_video_pager);
		btn_filter = (TextView) rootview.findViewById(R.id.new_video_btn_filter);
		filter_indicator = rootview
				.findViewById(R.id.new_video_filter_indicator);
		filterWrapper = (LinearLayout) rootview
				.findViewById(R.id.new_video_filter_wrapper);
		vline = rootview.findViewById(1057554470);

		// widthPixels comes from getInitData here; the first dimension is picked only for a width
		// of exactly 1080 pixels and the second for any other width.
		float filterTextSize = widthPixels == 1080 ? getResources().getDimension(
				2047213712) : getResources().getDimension(
				2047213713);
		btn_filter.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) filterTextSize);
		radioGroupWrapperAll = (LinearLayout) rootview
				.findViewById(R.id.new_video_search_fragment_gridding_content);
		radioGroupWrapper = (LinearLayout) rootview
				.findViewById(R.id.new_video_search_fragment_gridding_content_top);
		timeList = (RadioGroup) rootview
				.findViewById(R.id.new_forum_search_fragment_time_limited);
		img_filter = (ImageView) rootview
				.findViewById(R.id.new_video_img_filter);

		int bgId = dis_mode.equals("1") ? 2046951714
				: 2046951713;
		img_filter.setBackgroundResource(bgId);

		left_filter = rootview.findViewById(R.id.left_view_line);
		bgId = dis_mode.equals("1") ? 2047344791
				: 2047344838;
		left_filter.setBackgroundResource(bgId);

		// metrics is filled here, and setRadioButtonMargin and the radio group padding read
		// metrics.density from it later, so radio groups must not be built before initView has
		// run.
		metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		widthPixels = metrics.widthPixels;

		// In English mode the header block is hidden entirely.
		if (AppConfigs.isEnglish) {
			rootview.findViewById(R.id.lly_head).setVisibility(View.GONE);
		}
	}

	protected void setAdapter() {
		// Installs the adapter only once and only when there is sort data, because
		// VideoSearchRefresh looks up mVideoSortData by the current page index.
		if (pager.getAdapter() == null && mVideoSortData.size() > 0) {
			adapter = new NewVideoPagerAdapter(getChildFragmentManager());
			pager.setAdapter(adapter);
			// A page gap of 4 dp is converted to pixels, for example 12 px at a density of 3.
			final int pageMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
							.getDisplayMetrics());
			pager.setPageMargin(pageMargin);/** 设置ViewPager页面之间的间距 */
			tabs.setViewPager(pager);
			tabs.setTypeface(tabTypeface, tabTypefaceStyle);
		}
	}

	/**
	 * Gives each filter button a 14 dp left margin, for example 28 px at a density of 2, using the
	 * metrics filled in initView.
	 */
	private void setRadioButtonMargin(RadioButton rb) {
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins((int) (14 * metrics.density), 0, 0, 0);
		rb.setLayoutParams(lp);
	}

	protected void getInitData() {
		context = getActivity();

		dis_mode = ModeInfo.isDay() ? "0" : "1";
		DisplayMetrics dis = getResources().getDisplayMetrics();
		versionCode = AppUtil.getVersionCode();
		density = dis.density;
		widthPixels = dis.widthPixels;
		inflater = ((Activity) context).getLayoutInflater();
		// Sort data from VideoInfoManager; setAdapter checks its size, and each page refresh takes
		// the entry at the current page index.
		mVideoSortData = VideoInfoManager.get().getVideoSortData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_video_btn_filter:
			changeFilterState();
			break;
		}
	}

	/**
	 * 切换筛选视图显示状态
	 */
	public void changeFilterState() {
		// Toggles the filter panel. Closing restores the mode-specific icon, text, underline and
		// divider colours, and opening applies the open-state colours.
		if (radioGroupWrapperAll.getVisibility() == View.VISIBLE) {
			radioGroupWrapperAll.setVisibility(View.GONE);
			this.img_filter
					.setBackgroundResource(dis_mode.equals("1") ? 2046951714
							: 2046951713);
			if (dis_mode.equals("1")) {
				btn_filter.setTextColor(getResources().getColor(
						2047344783)); // 筛选字体颜色
				tabs.setUnderlineColorResource(2047344791);
				filter_indicator
						.setBackgroundResource(2046951612);
				vline.setBackgroundResource(2046951612);
			} else {
				btn_filter.setTextColor(getResources().getColor(
						2047344839));
				tabs.setUnderlineColorResource(2047344838);
				filter_indicator
						.setBackgroundResource(2047344838);
				vline.setBackgroundResource(R.color.fragment_bottom_subline_color);
			}
		} else {
			radioGroupWrapperAll.setVisibility(View.VISIBLE);
			this.img_filter
					.setBackgroundResource(dis_mode.equals("1") ? 2046951717
							: 2046951717);
			btn_filter.setTextColor(getResources().getColor(
					2047344877));
			tabs.setUnderlineColorResource(2047344877);
			filter_indicator
					.setBackgroundResource(2047344877);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The states seen since the last page selection are collected. With
		// ViewPager.SCROLL_STATE_DRAGGING among them, onPageSelected can tell a swipe from a tab tap.
		judgeScrollOrClick.add(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Recomputes the current page and tab styling, then refreshes the newly shown page with
		// the current filters.
		currentPage = pager.getCurrentItem();
		changeTabsAttribute();
		/** 页卡切换后刷新搜索结果 */
		String searchContent = activity.getSearchContent();
		VideoSearchRefresh(searchContent);
		// A drag state in the collected set means the page was swiped, and its absence means the
		// change came from a tab tap; the set is cleared afterwards so each selection is judged on
		// its own.
		if (judgeScrollOrClick.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
			HwaManager.get().performEvent(2047475961, 2047149410, "1");
		} else {
			HwaManager.get().performEvent(2047475961, 2047149141, "1");
		}
		judgeScrollOrClick.clear();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String groupTag = (String) group.getTag();
		// This is the parent callback caused by the child handler's clearCheck; it only resets the
		// flag, because the child handler goes on to refresh with the child's class.
		if (groupTag.equals(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG)
				&& isPassEvent) {
			isPassEvent = false;
		} else {
			if (groupTag != null
					&& groupTag.equals(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG)) {
				// A parent button was chosen, so the child row is rebuilt from that parent's
				// sub-classes, and any earlier child choice is lost.
				if (group.getCheckedRadioButtonId() != -1) {
					// The tag is the parent's class id string, while the "All" button carries no
					// tag and so matches no entry.
					String classId = (String) group.findViewById(checkedId)
							.getTag();
					ArrayList<VideoLabel> childrenVideoClass = null;
					// 找到该点击分类下的所有子分类
					for (VideoLabel vtl : mLabels) {
						if (vtl.getId().equals(classId)) {
							childrenVideoClass = vtl.getResultList();
							break;
						}
					}
					// True when no child class group exists yet. In that case a new scroll view
					// and group are built, and otherwise the existing group is emptied and
					// reused.
					boolean childLayoutIsMissing = radioGroupWrapper
							.findViewWithTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG) == null;
					HorizontalScrollView hs = null;
					RadioGroup rg;
					if (childLayoutIsMissing) {
						hs = new HorizontalScrollView(context);
						hs.setHorizontalScrollBarEnabled(false);
						rg = new RadioGroup(context);
						rg.setPadding(0, (int) (13 * metrics.density), 0, 0);
						rg.setOrientation(LinearLayout.HORIZONTAL);
						hs.addView(rg);
						rg.setTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG);
						hs.setTag(VIDEO_CHILD_CLASS_SCROLL_VIEW_TAG);
					} else {
						rg = (RadioGroup) radioGroupWrapper
								.findViewWithTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG);
						rg.removeAllViews();
					}
					if (childrenVideoClass != null
							&& childrenVideoClass.size() > 0) {
						for (VideoLabel vlo : childrenVideoClass) {
							RadioButton videoClass = (RadioButton) LayoutInflater
									.from(context)
									.inflate(
											R.layout.search_fragment_city_checkbox,
											null);
							videoClass.setText(vlo.getName());
							// View ids are the class id plus 10000, for example class "23" becomes
							// id 10023, while the tag keeps the raw id string for the search.
							videoClass.setId(Integer.parseInt(vlo.getId())
									+ 10000);
							videoClass.setTag(vlo.getId());
							setRadioButtonMargin(videoClass);
							rg.addView(videoClass);
						}
						rg.setOnCheckedChangeListener(this);
						// A newly built child row is inserted at index 1 of radioGroupWrapper, and
						// an empty child list leaves the group hidden and, when it is new, not
						// added at all.
						if (childLayoutIsMissing) {
							radioGroupWrapper.addView(hs, 1);
						}
						rg.setVisibility(View.VISIBLE);
					} else {
						rg.setVisibility(View.GONE);
					}
				}
			}

			// 如果是子集分类的点击事件执行完毕，获取父级的选中状态并把其选中状态清空
			if (groupTag != null
					&& groupTag.equals(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG)) {
				// A child choice clears the parent selection, so the class filter comes from the
				// child and not from both.
				RadioGroup parentRG = (RadioGroup) radioGroupWrapper
						.findViewWithTag(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG);
				Integer checkedParentId = parentRG.getCheckedRadioButtonId();
				if (checkedParentId != null
						&& checkedParentId.intValue() != -1) {
					isPassEvent = true;
					parentRG.clearCheck();
				}
			}

			// classId is rebuilt from scratch on every change, with the parent's tag first. The
			// untagged "All" button gives "", and with no parent checked the checked child's tag
			// is used.
			classId = "";
			RadioGroup parentRG = (RadioGroup) radioGroupWrapper
					.findViewWithTag(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG);
			Integer parentCheckedId = parentRG == null ? null : parentRG.getCheckedRadioButtonId();
			// 判定父级的选中状态，如果父级已经有选中项
			if (parentCheckedId != null && parentCheckedId.intValue() != -1) {
				RadioButton parentButton = (RadioButton) parentRG
						.findViewById(parentCheckedId);
				classId = parentButton.getTag() == null ? ""
						: (String) parentButton.getTag();
			} else {// 父级没有选中项，获取子级当前选中项
				RadioGroup childRG = (RadioGroup) radioGroupWrapper
						.findViewWithTag(VIDEO_CHILD_CLASS_RADIO_GROUP_TAG);
				int childCheckedId = childRG == null ? -1 : childRG.getCheckedRadioButtonId();
				if (childCheckedId != -1) {
					RadioButton childButton = (RadioButton) childRG
							.findViewById(childCheckedId);
					classId = childButton.getTag() == null ? null
							: (String) childButton.getTag();
				}
			}
			// Joins the tag of each label group's checked button, for example tags "5" and "8"
			// give "-5-8" and then "5-8". The untagged default buttons add nothing, so no chosen
			// labels gives null.
			labelId = "";
			for (int i = 0; i < radioGroups.size(); i++) {
				int checkedLabelId = radioGroups.get(i).getCheckedRadioButtonId();
				RadioButton checkedRG = (RadioButton) radioGroups.get(i)
						.findViewById(checkedLabelId);
				String s = checkedRG.getTag() == null ? null : (String) checkedRG
						.getTag();
				if (s != null) {
					labelId += "-" + s;
				}
			}
			if (labelId.equals("")) {
				labelId = null;
			} else {
				labelId = labelId.substring(1);
			}
			/** 刷新搜索结果 */
			String searchContent = activity.getSearchContent();
			VideoSearchRefresh(searchContent);
			HwaManager.get().performEvent(
					2047475859,
					getString(2047149153),
					"1",
					new String[] { getString(2047149414),
							classId, getString(2047149425),
							labelId, getString(2047149429), timeslot });
		}
	}

	/** 获取综合视频的分类和标签 */
	private void LoadVideoDataTagAndLable() {
		// The label list is requested only after the category response arrives, and both responses
		// are ignored once the fragment is no longer added.
		SearchRequest.reqVideoLable(context, new ZBaseCallImpl<JSONObject>() {
			@Override
			public void onResponseClass(JSONObject response) {
				super.onResponseClass(response);
				if (isAdded()) {
					mLabels = VideoPublicParsers
							.getSearchUploadVideoLabel(response);
					// 分类请求完毕之后，请求视频标签列表
					SearchRequest.reqVideoTagList(context,
							new ZBaseCallImpl<JSONObject>() {
								@Override
								public void onResponseClass(JSONObject response) {
									super.onResponseClass(response);
									if (isAdded()) {
										mTagList = VideoPublicParsers
												.getTagListResult(response);
										// Builds the parent class row. An "All" button with id
										// 10001 is added and checked only when more than one class
										// exists.
										if (mLabels != null && mLabels.size() > 0) {
											HorizontalScrollView horizontalScrollView = new HorizontalScrollView(
													context);
											horizontalScrollView
													.setHorizontalScrollBarEnabled(false);

											RadioGroup rg = new RadioGroup(
													context);
											rg.setPadding(0,
													(int) (13 * metrics.density),
													0, 0);
											rg.setOrientation(LinearLayout.HORIZONTAL);
											rg.setTag(VIDEO_PARENT_CLASS_RADIO_GROUP_TAG);
											horizontalScrollView
													.addView(rg);
											if (mLabels.size() > 1) {
												RadioButton mainVideoClass = (RadioButton) inflater
														.inflate(
																R.layout.search_fragment_checkbox_layout,
																null);
												mainVideoClass
														.setText(getResources()
																.getString(
																		2047148268));
												mainVideoClass.setId(10001);
												mainVideoClass.setChecked(true);
												setRadioButtonMargin(mainVideoClass);
												rg.addView(mainVideoClass);
											}
											for (VideoLabel classInfo : mLabels) {
												// 跳过ID为999999的分类
												if (!classInfo.getId().equals(
														"999999")) {
													RadioButton videoClass = (RadioButton) inflater
															.inflate(
																	R.layout.search_fragment_checkbox_layout,
																	null);
													videoClass
															.setText(classInfo
																	.getName());
													videoClass
															.setId(Integer
																	.parseInt(classInfo
																			.getId()) + 10000);
													videoClass
															.setTag(classInfo
																	.getId());
													// Classes that have sub-classes get a trailing
													// drawable to show that choosing them opens a child
													// row.
													if (classInfo
															.getResultList() != null
															&& classInfo
																	.getResultList()
																	.size() > 0) {
														videoClass
																.setCompoundDrawablesWithIntrinsicBounds(
																		0,
																		0,
																		2046951459,
																		0);
														videoClass
																.setCompoundDrawablePadding(5);
													}
													setRadioButtonMargin(videoClass);
													rg.addView(videoClass);
												}
											}
											// The parent group is tagged as the parent class group
											// before this point, so onCheckedChanged can route its
											// events.
											rg.setOnCheckedChangeListener(NewSearchVideoFragment.this);
											radioGroupWrapper
													.addView(horizontalScrollView);
										}
										if (mTagList != null
												&& mTagList.size() > 0) {
											// Builds one scrolling row per tag list. Each row
											// starts with a checked, untagged default button whose
											// id is the list's label id plus 10000, followed by
											// one tagged button per tag.
											for (VideoTagList taglist : mTagList) {
												HorizontalScrollView hs = new HorizontalScrollView(
														context);// 每一排标签的父容器滚动条
												hs.setHorizontalScrollBarEnabled(false);
												RadioGroup rg = new RadioGroup(
														context);
												rg.setPadding(
														0,
														(int) (13 * metrics.density),
														0, 0);
												rg.setOrientation(LinearLayout.HORIZONTAL);
												hs.addView(rg);
												RadioButton mainLabelItem = (RadioButton) inflater
														.inflate(
																R.layout.search_fragment_checkbox_layout,
																null);
												mainLabelItem.setText(getResources()
														.getString(
																2047148057)
														+ taglist.getName());
												mainLabelItem
														.setId(Integer
																.parseInt(taglist
																		.getLableId()) + 10000);
												setRadioButtonMargin(mainLabelItem);
												mainLabelItem.setChecked(true);
												rg.addView(mainLabelItem);
												ArrayList<TagListLabelObj> tags = taglist
														.getTags();
												for (TagListLabelObj tllo : tags) {
													RadioButton otherLabelItem = (RadioButton) inflater
															.inflate(
																	R.layout.search_fragment_checkbox_layout,
																	null);
													otherLabelItem.setText(tllo
															.getName());
													otherLabelItem
															.setId(Integer
																	.parseInt(tllo
																			.getLableId()) + 10000);
													otherLabelItem.setTag(tllo
															.getLableId());
													setRadioButtonMargin(otherLabelItem);
													rg.addView(otherLabelItem);
												}
												rg.setOnCheckedChangeListener(NewSearchVideoFragment.this);
												// The rows are tagged "labelgroup1", which matches
												// neither class tag, so their changes only trigger
												// the shared recompute and refresh in
												// onCheckedChanged.
												rg.setTag("labelgroup1");
												radioGroups.add(rg);
												radioGroupWrapper.addView(hs);
											}
										}
									}
								}

								@Override
								public void onErrorResponse(int statusCode,
										String bodyResponse) {
									// Request failures are left to the base callback, and no
									// filter row is built.
									super.onErrorResponse(statusCode,
											bodyResponse);
								}
							});
				}
			}

			@Override
			public void onErrorResponse(int statusCode, String bodyResponse) {
				super.onErrorResponse(statusCode, bodyResponse);
			}
		});
	}

	@Override
	public void VideoSearchRefresh(String searchContent) {
		this.searchContent = searchContent;

		// Sends the search text, class, label, sort entry for the current page and time range to
		// the page fragment, and shows a toast when no page exists yet.
		currentPage = pager.getCurrentItem();
		if (adapter != null && adapter.getCount() > 0) {
			SearchVideoNewFragment fragment = (SearchVideoNewFragment) adapter
					.instantiateItem(pager, currentPage);
			fragment.doVideoRefresh(searchContent, classId + "", labelId,
					mVideoSortData.get(currentPage), timeslot);
		} else {
			ToastEngine.$(2047148677);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dismisses the dialog if it is still showing when the fragment detaches.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public class NewVideoPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Caches page fragments by page title, so a repeated getItem for the same title returns
		 * the same instance.
		 */
		private Map<CharSequence, SearchVideoNewFragment> map = null;

		public NewVideoPagerAdapter(FragmentManager fm) {
			super(fm);
			map = new HashMap<CharSequence, SearchVideoNewFragment>();
		}

		@Override
		public Fragment getItem(int position) {
			Bundle bundle = new Bundle();
			// Every call resets the fragment's arguments to the requested position and makes this
			// fragment its target with request code 10.
			bundle.putInt("position", position);
			final SearchVideoNewFragment fragment;
			if (map.get(getPageTitle(position)) == null) {
				fragment = new SearchVideoNewFragment();
				map.put(getPageTitle(position), fragment);
			} else {
				fragment = map.get(getPageTitle(position));
			}
			fragment.setArguments(bundle);
			fragment.setTargetFragment(NewSearchVideoFragment.this, 10);
			return fragment;
		}

		@Override
		public int getCount() {
			// Exactly one result page, so currentPage is always 0 and only the first sort entry is
			// ever used.
			return 1;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every position gets the same default result title, which is also the key used by the
			// fragment cache.
			return ResourceUtil.getString(R.string.str_search_result_default);
		}
	}
}
