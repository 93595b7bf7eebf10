package com.huawei.it.xinsheng.app.search2;

public final class R {

	public static final class styleable {
		public static final int BottomSheet_bottom_sheet_bg_color = 0;
		public static final int BottomSheet_bottom_sheet_button_text_appearance = 6;
		public static final int BottomSheet_bottom_sheet_column_count = 12;
		public static final int BottomSheet_bottom_sheet_grid_bottom_padding = 9;
		public static final int BottomSheet_bottom_sheet_grid_spacing = 8;
		public static final int BottomSheet_bottom_sheet_grid_text_appearance = 3;
		public static final int BottomSheet_bottom_sheet_grid_top_padding = 10;
		public static final int BottomSheet_bottom_sheet_item_icon_color = 7;
		public static final int BottomSheet_bottom_sheet_list_text_appearance = 2;
		public static final int BottomSheet_bottom_sheet_message_text_appearance = 4;
		public static final int BottomSheet_bottom_sheet_message_title_text_appearance = 5;
		public static final int BottomSheet_bottom_sheet_selector = 11;
		public static final int BottomSheet_bottom_sheet_title_text_appearance = 1;
		public static final int[] BottomSheet = new int[] {
				2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188,
				2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194,
				2130772195 };

		public static final int CommentsListView_comlist_isNight = 0;
		public static final int[] CommentsListView = new int[] { 2130772218 };

		public static final int CropImageView_highlightColor = 0;
		public static final int CropImageView_showCircle = 2;
		public static final int CropImageView_showHandles = 3;
		public static final int CropImageView_showThirds = 1;
		public static final int[] CropImageView = new int[] {
				2130772229, 2130772230, 2130772231, 2130772232 };

		public static final int CustomPagerSlidingTabScrip_defaulttabPadding = 15;
		public static final int CustomPagerSlidingTabScrip_dividerColor = 2;
		public static final int CustomPagerSlidingTabScrip_dividerPadding2 = 5;
		public static final int CustomPagerSlidingTabScrip_dividerWidth = 16;
		public static final int CustomPagerSlidingTabScrip_indicatorColor = 0;
		public static final int CustomPagerSlidingTabScrip_indicatorHeight = 3;
		public static final int CustomPagerSlidingTabScrip_isdrawdivider = 6;
		public static final int CustomPagerSlidingTabScrip_mdividerPadding = 17;
		public static final int CustomPagerSlidingTabScrip_scrollOffset = 8;
		public static final int CustomPagerSlidingTabScrip_shouldExpand = 10;
		public static final int CustomPagerSlidingTabScrip_tabBackground2 = 9;
		public static final int CustomPagerSlidingTabScrip_tabPaddingLeftRight = 7;
		public static final int CustomPagerSlidingTabScrip_tabTextColor2 = 12;
		public static final int CustomPagerSlidingTabScrip_tabTextColorSelect = 13;
		public static final int CustomPagerSlidingTabScrip_tabTextSize = 14;
		public static final int CustomPagerSlidingTabScrip_tab_textAllCaps = 11;
		public static final int CustomPagerSlidingTabScrip_underlineColor = 1;
		public static final int CustomPagerSlidingTabScrip_underlineHeight = 4;
		public static final int[] CustomPagerSlidingTabScrip = new int[] {
				2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238,
				2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244,
				2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250 };

		public static final int EdgeLineTextLineColorStyleable_lineColor = 0;
		public static final int[] EdgeLineTextLineColorStyleable = new int[] { 2130772262 };

		public static final int ExpandableTextViewAttr_duration = 1;
		public static final int ExpandableTextViewAttr_maxExpandLines = 0;
		public static final int[] ExpandableTextViewAttr = new int[] {
				2130772263, 2130772264 };

		public static final int FlexboxLayout_Layout_layout_alignSelf = 4;
		public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
		public static final int FlexboxLayout_Layout_layout_flexGrow = 1;
		public static final int FlexboxLayout_Layout_layout_flexShrink = 2;
		public static final int FlexboxLayout_Layout_layout_maxHeight = 8;
		public static final int FlexboxLayout_Layout_layout_maxWidth = 7;
		public static final int FlexboxLayout_Layout_layout_minHeight = 6;
		public static final int FlexboxLayout_Layout_layout_minWidth = 5;
		public static final int FlexboxLayout_Layout_layout_order = 0;
		public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
		public static final int[] FlexboxLayout_Layout = new int[] {
				2130772276, 2130772277, 2130772278, 2130772279, 2130772280,
				2130772281, 2130772282, 2130772283, 2130772284, 2130772285 };

		public static final int FlexboxLayout_alignContent = 4;
		public static final int FlexboxLayout_alignItems = 3;
		public static final int FlexboxLayout_dividerDrawable = 5;
		public static final int FlexboxLayout_dividerDrawableHorizontal = 6;
		public static final int FlexboxLayout_dividerDrawableVertical = 7;
		public static final int FlexboxLayout_flexDirection = 0;
		public static final int FlexboxLayout_flexWrap = 1;
		public static final int FlexboxLayout_justifyContent = 2;
		public static final int FlexboxLayout_showDivider = 8;
		public static final int FlexboxLayout_showDividerHorizontal = 9;
		public static final int FlexboxLayout_showDividerVertical = 10;
		public static final int[] FlexboxLayout = new int[] {
				2130772265, 2130772266, 2130772267, 2130772268, 2130772269,
				2130772270, 2130772271, 2130772272, 2130772273, 2130772274,
				2130772275 };

		public static final int FontSizeStype_darkColor = 0;
		public static final int FontSizeStype_lightColor = 1;
		public static final int[] FontSizeStype = new int[] {
				2130771975, 2130772016 };

		public static final int HintEditText_maxLength = 0;
		public static final int HintEditText_noWordCountSuffix = 2;
		public static final int HintEditText_texthit = 1;
		public static final int[] HintEditText = new int[] {
				2130772293, 2130772294, 2130772295 };

		public static final int KPSwitchPanelLayout_ignore_recommend_height = 0;
		public static final int[] KPSwitchPanelLayout = new int[] { 2130772296 };

		public static final int PageIndicatorStype_darkColor = 0;
		public static final int PageIndicatorStype_lightColor = 1;
		public static final int[] PageIndicatorStype = new int[] {
				2130771975, 2130772016 };

		public static final int PlayView_circle_radius = 4;
		public static final int PlayView_progress_default_color = 0;
		public static final int PlayView_progress_default_height = 3;
		public static final int PlayView_progress_reached_color = 1;
		public static final int PlayView_progress_reached_height = 2;
		public static final int[] PlayView = new int[] {
				2130772312, 2130772313, 2130772314, 2130772315, 2130772316 };

		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] PullToRefresh = new int[] {
				2130772319, 2130772320, 2130772321, 2130772322, 2130772323,
				2130772324, 2130772325, 2130772326, 2130772327, 2130772328,
				2130772329, 2130772330, 2130772331, 2130772332, 2130772333,
				2130772334, 2130772335, 2130772336, 2130772337 };

		public static final int PumpAnswerListView_pumplist_isNight = 0;
		public static final int[] PumpAnswerListView = new int[] { 2130772338 };

		public static final int RatingBar_clickable = 6;
		public static final int RatingBar_starCount = 2;
		public static final int RatingBar_starEmpty = 3;
		public static final int RatingBar_starFill = 4;
		public static final int RatingBar_starHalf = 5;
		public static final int RatingBar_starImageSize = 0;
		public static final int RatingBar_starPadding = 1;
		public static final int RatingBar_starStep = 7;
		public static final int RatingBar_stepSize = 8;
		public static final int RatingBar_widthExpand = 9;
		public static final int[] RatingBar = new int[] {
				2130772339, 2130772340, 2130772341, 2130772342, 2130772343,
				2130772344, 2130772345, 2130772346, 2130772347, 2130772348 };

		public static final int RoundImageView_borderRadius = 1;
		public static final int RoundImageView_circle_border_color = 3;
		public static final int RoundImageView_circle_border_show = 4;
		public static final int RoundImageView_circle_border_width = 2;
		public static final int RoundImageView_type = 0;
		public static final int[] RoundImageView = new int[] {
				2130772024, 2130772355, 2130772356, 2130772357, 2130772358 };

		public static final int RoundProgressBar_roundColor = 0;
		public static final int RoundProgressBar_roundProgressColor = 1;
		public static final int RoundProgressBar_roundWidth = 2;
		public static final int RoundProgressBar_rpbMax = 5;
		public static final int RoundProgressBar_rpbTextColor = 3;
		public static final int RoundProgressBar_style = 7;
		public static final int RoundProgressBar_textIsDisplayable = 6;
		public static final int RoundProgressBar_textSize = 4;
		public static final int[] RoundProgressBar = new int[] {
				R.attr.roundColor,
				R.attr.roundProgressColor,
				R.attr.roundWidth,
				R.attr.rpbTextColor,
				R.attr.textSize,
				R.attr.rpbMax,
				R.attr.textIsDisplayable,
				R.attr.style };

		public static final int ScaleView_fullScreen = 1;
		public static final int ScaleView_scaleValue = 0;
		public static final int[] ScaleView = new int[] {
				2130772367, 2130772368 };

		public static final int SendToView_name = 0;
		public static final int[] SendToView = new int[] { 2130772384 };

		public static final int SlipButton_slip_Btn_drawable = 2;
		public static final int SlipButton_switch_off_Bkg_drawable = 1;
		public static final int SlipButton_switch_on_Bkg_drawable = 0;
		public static final int[] SlipButton = new int[] {
				2130772385, 2130772386, 2130772387 };

		public static final int StateViewColorSTyeleable_darkColor = 0;
		public static final int StateViewColorSTyeleable_dieColor = 2;
		public static final int StateViewColorSTyeleable_lightColor = 1;
		public static final int[] StateViewColorSTyeleable = new int[] {
				2130771975, 2130772016, 2130772389 };

		public static final int SwipeBackLayout_edge_flag = 1;
		public static final int SwipeBackLayout_edge_size = 0;
		public static final int SwipeBackLayout_shadow_bottom = 4;
		public static final int SwipeBackLayout_shadow_left = 2;
		public static final int SwipeBackLayout_shadow_right = 3;
		public static final int[] SwipeBackLayout = new int[] {
				2130772390, 2130772391, 2130772392, 2130772393, 2130772394 };

		public static final int SwitchButton_kswAnimationDuration = 15;
		public static final int SwitchButton_kswBackColor = 12;
		public static final int SwitchButton_kswBackDrawable = 11;
		public static final int SwitchButton_kswBackMeasureRatio = 14;
		public static final int SwitchButton_kswBackRadius = 10;
		public static final int SwitchButton_kswFadeBack = 13;
		public static final int SwitchButton_kswTextMarginH = 19;
		public static final int SwitchButton_kswTextOff = 18;
		public static final int SwitchButton_kswTextOn = 17;
		public static final int SwitchButton_kswThumbColor = 1;
		public static final int SwitchButton_kswThumbDrawable = 0;
		public static final int SwitchButton_kswThumbHeight = 8;
		public static final int SwitchButton_kswThumbMargin = 2;
		public static final int SwitchButton_kswThumbMarginBottom = 4;
		public static final int SwitchButton_kswThumbMarginLeft = 5;
		public static final int SwitchButton_kswThumbMarginRight = 6;
		public static final int SwitchButton_kswThumbMarginTop = 3;
		public static final int SwitchButton_kswThumbRadius = 9;
		public static final int SwitchButton_kswThumbWidth = 7;
		public static final int SwitchButton_kswTintColor = 16;
		public static final int[] SwitchButton = new int[] {
				2130772395, 2130772396, 2130772397, 2130772398, 2130772399,
				2130772400, 2130772401, 2130772402, 2130772403, 2130772404,
				2130772405, 2130772406, 2130772407, 2130772408, 2130772409,
				2130772410, 2130772411, 2130772412, 2130772413, 2130772414 };

		public static final int SwitchTabLabel_iTextSize = 0;
		public static final int[] SwitchTabLabel = new int[] { 2130772426 };

		public static final int Switcher_key = 0;
		public static final int[] Switcher = new int[] { 2130772427 };

		public static final int TabView_tab_image = 0;
		public static final int TabView_tab_name = 1;
		public static final int TabView_text_color = 2;
		public static final int[] TabView = new int[] {
				2130772444, 2130772445, 2130772446 };

		public static final int VoteSelectItem_initItemCount = 0;
		public static final int VoteSelectItem_itemLayout = 1;
		public static final int VoteSelectItem_limitLayout = 3;
		public static final int VoteSelectItem_lineSize = 2;
		public static final int[] VoteSelectItem = new int[] {
				2130772483, 2130772484, 2130772485, 2130772486 };

		public static final int WaitingDots_autoplay = 3;
		public static final int WaitingDots_dotsColor = 0;
		public static final int WaitingDots_jumpHeight = 2;
		public static final int WaitingDots_period = 1;
		public static final int[] WaitingDots = new int[] {
				2130772487, 2130772488, 2130772489, 2130772490 };

		public static final int WheelView_centerDrawable = 2;
		public static final int WheelView_custombackground = 3;
		public static final int WheelView_isNight = 4;
		public static final int WheelView_items_text_color = 1;
		public static final int WheelView_value_text_color = 0;
		public static final int[] WheelView = new int[] {
				2130772491, 2130772492, 2130772493, 2130772494, 2130772495 };

		public static final int faceview_displaymode = 0;
		public static final int[] faceview = new int[] { 2130772496 };

		public static final int p_CustomPagerSlidingTabScrip_p_defaulttabPadding = 15;
		public static final int p_CustomPagerSlidingTabScrip_p_dividerColor = 2;
		public static final int p_CustomPagerSlidingTabScrip_p_dividerPadding = 5;
		public static final int p_CustomPagerSlidingTabScrip_p_dividerWidth = 16;
		public static final int p_CustomPagerSlidingTabScrip_p_indicatorColor = 0;
		public static final int p_CustomPagerSlidingTabScrip_p_indicatorHeight = 3;
		public static final int p_CustomPagerSlidingTabScrip_p_isdrawdivider = 6;
		public static final int p_CustomPagerSlidingTabScrip_p_mdividerPadding = 17;
		public static final int p_CustomPagerSlidingTabScrip_p_scrollOffset = 8;
		public static final int p_CustomPagerSlidingTabScrip_p_shouldExpand = 10;
		public static final int p_CustomPagerSlidingTabScrip_p_tabBackground = 9;
		public static final int p_CustomPagerSlidingTabScrip_p_tabPaddingLeftRight = 7;
		public static final int p_CustomPagerSlidingTabScrip_p_tabTextColor = 12;
		public static final int p_CustomPagerSlidingTabScrip_p_tabTextColorSelect = 13;
		public static final int p_CustomPagerSlidingTabScrip_p_tabTextSize = 14;
		public static final int p_CustomPagerSlidingTabScrip_p_textAllCaps = 11;
		public static final int p_CustomPagerSlidingTabScrip_p_underlineColor = 1;
		public static final int p_CustomPagerSlidingTabScrip_p_underlineHeight = 4;
		public static final int[] p_CustomPagerSlidingTabScrip = new int[] {
				2130772497, 2130772498, 2130772499, 2130772500, 2130772501, 2130772502,
				2130772503, 2130772504, 2130772505, 2130772506, 2130772507, 2130772508,
				2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514 };
	}

	public static final class id {
		public static final int all_paper_checkBox1 = 0x21080072;
		public static final int artcle_checkBox2 = 0x21080077;
		public static final int article_radio1 = 0x2108006f;
		public static final int btn_cate_confirm = 0x21080095;
		public static final int btn_time_confirm = 0x21080085;
		public static final int clear = 0x21080012;
		public static final int clear_select_button = 0x2108009c;
		public static final int comment_radio = 0x21080070;
		public static final int confim_button = 0x2108009d;
		public static final int contain = 0x210800af;
		public static final int content_editText1 = 0x2108007b;
		public static final int datefromLinearlayout = 0x210800a6;
		public static final int datefromLinearlayout1 = 0x21080087;
		public static final int datefromLinearlayout2 = 0x2108008c;
		public static final int datefromwheelView = 0x2108008a;
		public static final int datetowheelView = 0x2108008f;
		public static final int datewheel_list_divid_imageview = 0x21080090;
		public static final int defaultheaderlayout = 0x210800b0;
		public static final int edit_end_cate = 0x2108009b;
		public static final int edit_start_cate = 0x21080098;
		public static final int fl_search_type = 0x21080003;
		public static final int fragment_circle_recommend = 0x2108000e;
		public static final int frame_layout = 0x21080094;
		public static final int gvw_history_tip = 0x21080008;
		public static final int history_clear_line_big = 0x21080004;
		public static final int history_clear_line_small = 0x21080006;
		public static final int history_clear_line_small_night = 0x21080007;
		public static final int hour_24_checkBox1 = 0x21080076;
		public static final int huawei_poople_checkBox2 = 0x21080074;
		public static final int huaweiren_paper_checkBox1 = 0x21080073;
		public static final int hwa_search = 0x210800b1;
		public static final int image_view_line = 0x21080099;
		public static final int iv_circle_search_icon = 0x21080009;
		public static final int iv_img = 0x21080015;
		public static final int ivw_history_name = 0x21080011;
		public static final int ivw_image = 0x21080013;
		public static final int keyword_editText1 = 0x2108007f;
		public static final int left_view_line = 0x21080025;
		public static final int list_divid_imageview1 = 0x2108006c;
		public static final int list_divid_imageview2 = 0x2108008b;
		public static final int list_divid_imageview3 = 0x210800a0;
		public static final int list_divid_imageview4 = 0x210800a1;
		public static final int list_divid_imageview5 = 0x210800a2;
		public static final int list_divid_imageview6 = 0x210800a3;
		public static final int list_divid_imageview7 = 0x210800a4;
		public static final int list_divid_imageview8 = 0x210800a5;
		public static final int list_divid_imageview9 = 0x210800a7;
		public static final int ll_bg = 0x210800b2;
		public static final int ll_list_line_night = 0x2108000d;
		public static final int ll_list_line_small = 0x2108000f;
		public static final int ll_list_line_small_night = 0x21080010;
		public static final int lly_end_cate = 0x2108009a;
		public static final int lly_head = 0x21080021;
		public static final int lly_info_layout = 0x2108001d;
		public static final int lly_start_cate = 0x21080097;
		public static final int manage_paper_checkBox2 = 0x21080075;
		public static final int monthfromwheelView = 0x21080089;
		public static final int monthtowheelView = 0x2108008e;
		public static final int new_circle_btn_filter = 0x21080026;
		public static final int new_circle_down_line = 0x210800b3;
		public static final int new_circle_filter_indicator = 0x21080028;
		public static final int new_circle_filter_wrapper = 0x21080024;
		public static final int new_circle_img_filter = 0x21080027;
		public static final int new_circle_lly_filter = 0x21080029;
		public static final int new_circle_lly_tabs = 0x21080022;
		public static final int new_circle_pager = 0x21080037;
		public static final int new_circle_search_fragment_default_order = 0x2108002e;
		public static final int new_circle_search_fragment_order = 0x2108002d;
		public static final int new_circle_search_fragment_order_by_about = 0x2108002f;
		public static final int new_circle_search_fragment_order_by_release_time = 0x21080030;
		public static final int new_circle_search_fragment_time_limited_circle = 0x21080031;
		public static final int new_circle_search_fragment_time_no_limited = 0x21080032;
		public static final int new_circle_search_fragment_type = 0x2108002a;
		public static final int new_circle_search_fragment_type_author = 0x2108002c;
		public static final int new_circle_search_fragment_type_content = 0x2108002b;
		public static final int new_circle_search_fragment_within_one_day = 0x21080033;
		public static final int new_circle_search_fragment_within_one_month = 0x21080035;
		public static final int new_circle_search_fragment_within_one_week = 0x21080034;
		public static final int new_circle_search_fragment_within_one_year = 0x21080036;
		public static final int new_circle_tabs = 0x21080023;
		public static final int new_forum_btn_filter = 0x2108003b;
		public static final int new_forum_filter_indicator = 0x2108003d;
		public static final int new_forum_filter_wrapper = 0x2108003a;
		public static final int new_forum_img_filter = 0x2108003c;
		public static final int new_forum_lly_tabs = 0x21080038;
		public static final int new_forum_pager = 0x21080052;
		public static final int new_forum_search_fragment_citylist = 0x21080042;
		public static final int new_forum_search_fragment_default_order = 0x21080049;
		public static final int new_forum_search_fragment_gridding_content = 0x2108003e;
		public static final int new_forum_search_fragment_order = 0x21080048;
		public static final int new_forum_search_fragment_order_by_about = 0x2108004a;
		public static final int new_forum_search_fragment_order_by_release_time = 0x2108004b;
		public static final int new_forum_search_fragment_search_option = 0x21080044;
		public static final int new_forum_search_fragment_show_all_content = 0x21080045;
		public static final int new_forum_search_fragment_show_all_forum = 0x21080043;
		public static final int new_forum_search_fragment_show_just_reply = 0x21080047;
		public static final int new_forum_search_fragment_show_just_title = 0x21080046;
		public static final int new_forum_search_fragment_time_limited = 0x2108004c;
		public static final int new_forum_search_fragment_time_no_limited = 0x2108004d;
		public static final int new_forum_search_fragment_type = 0x2108003f;
		public static final int new_forum_search_fragment_type_author = 0x21080041;
		public static final int new_forum_search_fragment_type_content = 0x21080040;
		public static final int new_forum_search_fragment_within_one_day = 0x2108004e;
		public static final int new_forum_search_fragment_within_one_month = 0x21080050;
		public static final int new_forum_search_fragment_within_one_week = 0x2108004f;
		public static final int new_forum_search_fragment_within_one_year = 0x21080051;
		public static final int new_forum_tabs = 0x21080039;
		public static final int new_paper_btn_filter = 0x21080056;
		public static final int new_paper_filter_indicator = 0x21080058;
		public static final int new_paper_filter_wrapper = 0x21080055;
		public static final int new_paper_img_filter = 0x21080057;
		public static final int new_paper_lly_filter = 0x21080059;
		public static final int new_paper_lly_tabs = 0x21080053;
		public static final int new_paper_pager = 0x21080061;
		public static final int new_paper_search_fragment_condition = 0x2108005e;
		public static final int new_paper_search_fragment_condition_default = 0x2108005f;
		public static final int new_paper_search_fragment_condition_high = 0x21080060;
		public static final int new_paper_search_fragment_default_all_content = 0x2108005b;
		public static final int new_paper_search_fragment_just_reply = 0x2108005d;
		public static final int new_paper_search_fragment_just_theme = 0x2108005c;
		public static final int new_paper_search_fragment_order = 0x2108005a;
		public static final int new_paper_tabs = 0x21080054;
		public static final int new_search_circle_fragment_root = 0x210800b4;
		public static final int new_video_btn_filter = 0x21080065;
		public static final int new_video_filter_indicator = 0x21080067;
		public static final int new_video_filter_wrapper = 0x21080064;
		public static final int new_video_img_filter = 0x21080066;
		public static final int new_video_lly_tabs = 0x21080062;
		public static final int new_video_pager = 0x2108006a;
		public static final int new_video_search_fragment_gridding_content = 0x21080068;
		public static final int new_video_search_fragment_gridding_content_top = 0x21080069;
		public static final int new_video_search_fragment_root = 0x210800b5;
		public static final int new_video_tabs = 0x21080063;
		public static final int nodata_layout = 0x210800b6;
		public static final int paper_search_content = 0x2108009f;
		public static final int paper_search_iv_head = 0x210800b7;
		public static final int paper_search_lv_fine = 0x210800b8;
		public static final int paper_search_lv_fine_day = 0x210800b9;
		public static final int paper_search_title = 0x2108009e;
		public static final int paper_search_tv_time = 0x210800ba;
		public static final int popup_item = 0x210800ad;
		public static final int popupwindow = 0x210800ae;
		public static final int publish_date_right_button = 0x21080084;
		public static final int publishdate_layout = 0x21080080;
		public static final int publishdate_view_layout = 0x21080086;
		public static final int rb_type_forum = 0x21080019;
		public static final int rb_type_group = 0x2108001c;
		public static final int rb_type_paper = 0x2108001a;
		public static final int rb_type_video = 0x2108001b;
		public static final int rg_search_type = 0x21080018;
		public static final int rly_search_history = 0x21080002;
		public static final int rootview = 0x21080000;
		public static final int search_city_reusing_view = 0x210800a9;
		public static final int search_common_edittext_frame = 0x210800bb;
		public static final int search_common_gridding_content_1 = 0x21080001;
		public static final int search_common_header_btnback = 0x210800bc;
		public static final int search_common_header_btnclear = 0x210800bd;
		public static final int search_common_header_btnsearch = 0x210800be;
		public static final int search_common_header_frame = 0x210800bf;
		public static final int search_common_header_searchedt = 0x210800c0;
		public static final int search_edit = 0x21080020;
		public static final int search_fragment_reusing_view = 0x210800a8;
		public static final int search_pull_refresh_lv = 0x210800aa;
		public static final int search_type_line = 0x21080016;
		public static final int search_type_radiogroup = 0x2108006e;
		public static final int selfScrollView1 = 0x2108006b;
		public static final int sign_editText1 = 0x2108007d;
		public static final int tabScriper = 0x210800c1;
		public static final int textView2 = 0x2108006d;
		public static final int textView3 = 0x21080071;
		public static final int textView4 = 0x21080083;
		public static final int textView4_1 = 0x21080078;
		public static final int textView4_2 = 0x2108007a;
		public static final int textView4_3 = 0x2108007c;
		public static final int textView4_4 = 0x2108007e;
		public static final int textView4_5 = 0x21080081;
		public static final int text_cate_desc = 0x21080092;
		public static final int text_publish_cate_select_desc = 0x21080093;
		public static final int text_publish_time_select_desc = 0x21080082;
		public static final int textview_nodata_search_content = 0x210800c2;
		public static final int times_show_layout = 0x21080091;
		public static final int times_view_show_layout = 0x21080096;
		public static final int title_editText1 = 0x21080079;
		public static final int tv_circle_search_name = 0x2108000b;
		public static final int tv_circle_search_time = 0x2108000c;
		public static final int tv_circle_search_title = 0x2108000a;
		public static final int tv_search_type_name = 0x21080017;
		public static final int tvw_board_name = 0x210800ab;
		public static final int tvw_clear_history = 0x2108001f;
		public static final int tvw_content = 0x21080014;
		public static final int tvw_history = 0x2108001e;
		public static final int tvw_history_clear = 0x21080005;
		public static final int tvw_tip_name = 0x210800ac;
		public static final int view_line = 0x210800c3;
		public static final int view_line_small = 0x210800c4;
		public static final int yearfromwheelView = 0x21080088;
		public static final int yeartowheelView = 0x2108008d;
	}

	public static final class array {
		public static final int circle_items = 0x21070000;
		public static final int circle_local_items = 0x21070001;
	}

	public static final class color {
		public static final int day_night_mode_title_bg_color = 0x2106000e;
		public static final int day_window_background = 0x2106000f;
		public static final int fragment_bottom_subline_color = 0x21060000;
		public static final int handle_data_more_text_color_night = 0x21060010;
		public static final int lightgray = 0x21060001;
		public static final int news_list_bg = 0x21060011;
		public static final int news_list_bg_night = 0x21060012;
		public static final int night_mode_title_bg_color = 0x21060013;
		public static final int night_window_background = 0x21060014;
		public static final int notify_unread_num = 0x21060015;
		public static final int notify_unread_num_night = 0x21060016;
		public static final int paper_checkbox_color = 0x21060002;
		public static final int paper_high_search_split_line = 0x21060003;
		public static final int paper_hint_text_background = 0x21060004;
		public static final int search_adapter_defalut = 0x21060017;
		public static final int search_adapter_default_night = 0x21060018;
		public static final int search_dis_color = 0x21060019;
		public static final int search_fragment_city_selector = 0x2106000a;
		public static final int search_fragment_forum_selector = 0x2106000b;
		public static final int search_hint_color = 0x21060005;
		public static final int search_result_title_color = 0x2106001a;
		public static final int search_result_type_sublist_divide = 0x2106001b;
		public static final int search_result_type_sublist_divide_night = 0x2106001c;
		public static final int search_type_textcolor_check = 0x21060006;
		public static final int search_type_textcolor_check_night = 0x21060007;
		public static final int search_type_textcolor_selector = 0x2106000c;
		public static final int search_type_textcolor_selector_night = 0x2106000d;
		public static final int search_type_textcolor_uncheck = 0x21060008;
		public static final int search_type_textcolor_uncheck_night = 0x21060009;
		public static final int selector_text_search_filter_indicator_day = 0x2106001d;
		public static final int selector_text_search_filter_night = 0x2106001e;
		public static final int selector_text_search_filter_night_press = 0x2106001f;
	}

	public static final class dimen {
		public static final int filter_tv_text_size = 0x21050003;
		public static final int px48 = 0x21050004;
		public static final int search_type_text_drawable_padding = 0x21050000;
		public static final int search_type_textsize = 0x21050001;
		public static final int search_type_title_textsize = 0x21050002;
	}

	public static final class string {
		public static final int c_cu_group_more = 0x21040037;
		public static final int cate_desc = 0x21040000;
		public static final int clear_condition = 0x21040001;
		public static final int content = 0x21040002;
		public static final int default_order = 0x21040003;
		public static final int disable_net_toast = 0x21040038;
		public static final int edit_end_cate_hint = 0x21040004;
		public static final int edit_start_cate_hint = 0x21040005;
		public static final int hwa_params = 0x21040039;
		public static final int hwa_params2 = 0x2104003a;
		public static final int hwa_search_condition = 0x2104003b;
		public static final int hwa_search_tab1 = 0x2104003c;
		public static final int hwa_search_tab_touch = 0x2104003d;
		public static final int hwa_video_filter_hot = 0x2104003e;
		public static final int hwa_video_filter_hot_load_more = 0x2104003f;
		public static final int hwa_video_filter_hot_pull_refresh = 0x21040040;
		public static final int input_author_hint = 0x21040006;
		public static final int input_hint_multi = 0x21040007;
		public static final int input_no_single_word = 0x21040008;
		public static final int inputcontent_cannot_null = 0x21040009;
		public static final int inputcontent_cannothavetwostart = 0x2104000a;
		public static final int inputcontent_not_length_then_30 = 0x2104000b;
		public static final int inputsign_cannothavetwostart = 0x2104000c;
		public static final int inputsign_not_length_then_30 = 0x2104000d;
		public static final int inputsing_paper_type_must_selectone = 0x2104000e;
		public static final int inputtitle_cannothavetwostart = 0x2104000f;
		public static final int inputtitle_not_length_then_30 = 0x21040010;
		public static final int key_word = 0x21040011;
		public static final int load_failed = 0x21040041;
		public static final int no_end_cate = 0x21040012;
		public static final int no_start_cate = 0x21040013;
		public static final int order_by_about = 0x21040014;
		public static final int order_by_release_time = 0x21040015;
		public static final int paper_article = 0x21040016;
		public static final int paper_huaweipeople = 0x21040017;
		public static final int paper_search_history_word = 0x21040018;
		public static final int paper_start_less_end_time = 0x21040019;
		public static final int paper_tyep = 0x2104001a;
		public static final int publish_date = 0x2104001b;
		public static final int pull_to_refresh_updated_simp = 0x21040042;
		public static final int search_advanced = 0x2104001c;
		public static final int search_all = 0x21040043;
		public static final int search_article_range = 0x2104001d;
		public static final int search_default = 0x2104001e;
		public static final int search_local = 0x2104001f;
		public static final int search_nodata_str = 0x21040020;
		public static final int search_range = 0x21040021;
		public static final int search_result_research_paper = 0x21040044;
		public static final int show_all_cities = 0x21040022;
		public static final int show_all_content = 0x21040023;
		public static final int show_just_title = 0x21040024;
		public static final int sign = 0x21040025;
		public static final int str_search_result_default = 0x21040026;
		public static final int str_search_type_forum = 0x21040027;
		public static final int str_search_type_group = 0x21040028;
		public static final int str_search_type_name_info = 0x21040029;
		public static final int str_search_type_paper = 0x2104002a;
		public static final int str_search_type_paper_line_break = 0x2104002b;
		public static final int str_search_type_video = 0x2104002c;
		public static final int text_end_cate = 0x2104002d;
		public static final int text_start_cate = 0x2104002e;
		public static final int time_no_limited = 0x2104002f;
		public static final int time_one_year = 0x21040030;
		public static final int type_author = 0x21040031;
		public static final int type_content = 0x21040032;
		public static final int upload_from = 0x21040033;
		public static final int within_one_day = 0x21040034;
		public static final int within_one_month = 0x21040035;
		public static final int within_one_week = 0x21040036;
	}

	public static final class layout {
		public static final int activity_search_main = 0x21030000;
		public static final int circle_search_item_photos_layout = 0x21030001;
		public static final int common_search_main_title_bar = 0x21030002;
		public static final int frame_tab_and_contain = 0x21030003;
		public static final int item_history = 0x21030004;
		public static final int item_search = 0x21030005;
		public static final int item_search_video = 0x21030006;
		public static final int layout_search_type = 0x21030007;
		public static final int main_circle_local_search = 0x21030008;
		public static final int new_search_circle_fragment_layout = 0x21030009;
		public static final int new_search_forum_fragment_layout = 0x2103000a;
		public static final int new_search_paper_fragment_layout = 0x2103000b;
		public static final int new_search_video_fragment_layout = 0x2103000c;
		public static final int paper_night_search_type = 0x2103000d;
		public static final int paper_search_item_layout = 0x2103000e;
		public static final int paper_search_type = 0x2103000f;
		public static final int search_fragment_checkbox_layout = 0x21030010;
		public static final int search_fragment_city_checkbox = 0x21030011;
		public static final int search_fragment_layout = 0x21030012;
		public static final int search_item_info_end = 0x21030013;
		public static final int search_popupwindow_item = 0x21030014;
		public static final int search_popupwindow_item_night = 0x21030015;
		public static final int title_popupwindow = 0x21030016;
		public static final int title_popupwindow_night = 0x21030017;
	}

	public static final class drawable {
		public static final int circle_search = 0x21020000;
		public static final int circle_search_clear = 0x21020001;
		public static final int click_type_left_bg = 0x21020002;
		public static final int day_night_mode_ic_subtitle_gray1 = 0x21020038;
		public static final int day_night_mode_title_down_arraw = 0x21020039;
		public static final int day_night_mode_title_down_arraw_night_mode = 0x2102003a;
		public static final int day_night_mode_title_up_arraw_night_mode_press = 0x2102003b;
		public static final int day_window_subtitle_background_layout = 0x2102003c;
		public static final int filter_normal = 0x21020003;
		public static final int filter_pressed = 0x21020004;
		public static final int icon_search_type_forum_gray = 0x21020005;
		public static final int icon_search_type_forum_gray_night = 0x21020006;
		public static final int icon_search_type_forum_orange = 0x21020007;
		public static final int icon_search_type_forum_orange_night = 0x21020008;
		public static final int icon_search_type_group_gray = 0x21020009;
		public static final int icon_search_type_group_gray_night = 0x2102000a;
		public static final int icon_search_type_group_orange = 0x2102000b;
		public static final int icon_search_type_group_orange_night = 0x2102000c;
		public static final int icon_search_type_paper_gray = 0x2102000d;
		public static final int icon_search_type_paper_gray_night = 0x2102000e;
		public static final int icon_search_type_paper_orange = 0x2102000f;
		public static final int icon_search_type_paper_orange_night = 0x21020010;
		public static final int icon_search_type_video_gray = 0x21020011;
		public static final int icon_search_type_video_gray_night = 0x21020012;
		public static final int icon_search_type_video_orange = 0x21020013;
		public static final int icon_search_type_video_orange_night = 0x21020014;
		public static final int im_area_line = 0x21020015;
		public static final int night_mode_title_border = 0x2102003d;
		public static final int night_window_subtitle_background_layout = 0x2102003e;
		public static final int paper_btn_gray_bg = 0x21020016;
		public static final int paper_btn_yellow_bg_selector = 0x21020017;
		public static final int paper_check_box_bg = 0x21020018;
		public static final int paper_gray_button_normal = 0x21020019;
		public static final int paper_gray_button_press = 0x2102001a;
		public static final int paper_multi_choice_normal = 0x2102001b;
		public static final int paper_multi_choice_select = 0x2102001c;
		public static final int paper_night_btn_gray_bg = 0x2102001d;
		public static final int paper_night_btn_yellow_bg_selector = 0x2102001e;
		public static final int paper_night_gray_button_normal = 0x2102001f;
		public static final int paper_night_gray_button_press = 0x21020020;
		public static final int paper_night_search_input_bg_selector = 0x21020021;
		public static final int paper_night_search_input_default = 0x21020022;
		public static final int paper_night_search_input_focuse = 0x21020023;
		public static final int paper_night_yellow_button_normal = 0x21020024;
		public static final int paper_night_yellow_button_press = 0x21020025;
		public static final int paper_search_input_bg_selector = 0x21020026;
		public static final int paper_search_input_default = 0x21020027;
		public static final int paper_search_input_focuse = 0x21020028;
		public static final int paper_times_center_line = 0x21020029;
		public static final int paper_yellow_button_normal = 0x2102002a;
		public static final int paper_yellow_button_press = 0x2102002b;
		public static final int radio_selector = 0x2102002c;
		public static final int search_type_forum_selector = 0x2102002d;
		public static final int search_type_forum_selector_night = 0x2102002e;
		public static final int search_type_group_selector = 0x2102002f;
		public static final int search_type_group_selector_night = 0x21020030;
		public static final int search_type_paper_selector = 0x21020031;
		public static final int search_type_paper_selector_night = 0x21020032;
		public static final int search_type_video_selector = 0x21020033;
		public static final int search_type_video_selector_night = 0x21020034;
		public static final int skin13_btn_search_default = 0x21020035;
		public static final int skin13_btn_search_press = 0x21020036;
		public static final int skin13_title_button_search_paper_selector = 0x21020037;
		public static final int skin_news_list_divide = 0x2102003f;
	}

	public static final class attr {
		public static final int roundColor = 0x21010000;
		public static final int roundProgressColor = 0x21010001;
		public static final int roundWidth = 0x21010002;
		public static final int rpbMax = 0x21010005;
		public static final int rpbTextColor = 0x21010003;
		public static final int style = 0x21010007;
		public static final int textIsDisplayable = 0x21010006;
		public static final int textSize = 0x21010004;
	}

}
