package com.calvora.video;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant. It
 * can appear in annotation arguments and switch case labels, and its value is copied into the
 * classes that use it at compile time. After changing a value here, recompile every user, or they
 * keep the old number.
 */
public final class R2 {
	/**
	 * Within one group the values run consecutively in declaration order, with no gaps. For
	 * example, MenuItem spans 6300 to 6322 for its 23 entries, and MenuGroup spans 6294 to 6299
	 * for its 6. Between groups the next group starts one higher, except at the gap before
	 * MaterialCalendarItem and in the SmartRefreshLayout ordering below.
	 */
	public static final class styleable {
		/**
		 * The lowest value in this class is 6251, and values rise from here to 6594 at the end. No
		 * value is repeated, so each constant identifies exactly one entry and can be used as a
		 * distinct case label.
		 */
		public static final int MaterialCalendar_android_windowFullscreen = 6251;
		public static final int MaterialCalendar_dayInvalidStyle = 6252;
		public static final int MaterialCalendar_daySelectedStyle = 6253;
		public static final int MaterialCalendar_dayStyle = 6254;
		public static final int MaterialCalendar_dayTodayStyle = 6255;
		public static final int MaterialCalendar_rangeFillColor = 6256;
		public static final int MaterialCalendar_yearSelectedStyle = 6257;
		public static final int MaterialCalendar_yearStyle = 6258;
		public static final int MaterialCalendar_yearTodayStyle = 6259;
		/**
		 * The values jump from 6259 to 6267 here. Nothing in this class uses 6260 to 6266, so no
		 * value can be derived from a neighbour by adding one across this boundary.
		 */
		public static final int MaterialCalendarItem_itemStrokeColor = 6267;
		public static final int MaterialCalendarItem_itemStrokeWidth = 6268;
		public static final int MaterialCalendarItem_itemTextColor = 6269;
		/**
		 * MaterialCardView_android_checkable (6270) and MenuItem_android_checkable (6305) show the
		 * same rule. The android_ prefix names a shared attribute, but the value is still tied to
		 * its group.
		 */
		public static final int MaterialCardView_android_checkable = 6270;
		public static final int MaterialCardView_cardForegroundColor = 6271;
		public static final int MaterialCardView_checkedIcon = 6272;
		public static final int MaterialCardView_checkedIconTint = 6273;
		public static final int MaterialCardView_rippleColor = 6274;
		public static final int MaterialCardView_shapeAppearance = 6275;
		public static final int MaterialCardView_shapeAppearanceOverlay = 6276;
		public static final int MaterialCardView_state_dragged = 6277;
		public static final int MaterialCardView_strokeColor = 6278;
		public static final int MaterialCardView_strokeWidth = 6279;
		public static final int MaterialCheckBox_buttonTint = 6280;
		public static final int MaterialCheckBox_useMaterialThemeColors = 6281;
		public static final int MaterialHeader_mhPrimaryColor = 6282;
		public static final int MaterialHeader_mhShadowColor = 6283;
		public static final int MaterialHeader_mhShadowRadius = 6284;
		public static final int MaterialHeader_mhShowBezierWave = 6285;
		public static final int MaterialRadioButton_useMaterialThemeColors = 6286;
		/**
		 * The same attribute suffix gets a different value in each group. For example,
		 * shapeAppearance is 6275 under MaterialCardView and 6287 under MaterialShape. Always take
		 * the constant whose group prefix matches the group being read.
		 */
		public static final int MaterialShape_shapeAppearance = 6287;
		public static final int MaterialShape_shapeAppearanceOverlay = 6288;
		public static final int MaterialTextAppearance_android_lineHeight = 6289;
		public static final int MaterialTextAppearance_lineHeight = 6290;
		public static final int MaterialTextView_android_lineHeight = 6291;
		public static final int MaterialTextView_android_textAppearance = 6292;
		public static final int MaterialTextView_lineHeight = 6293;
		/**
		 * MenuGroup's six android_ entries are sorted by name, so their values follow the names:
		 * checkableBehavior 6294, enabled 6295, id 6296, menuCategory 6297, orderInCategory 6298,
		 * visible 6299. Inserting a new name shifts every later value by one.
		 */
		public static final int MenuGroup_android_checkableBehavior = 6294;
		public static final int MenuGroup_android_enabled = 6295;
		public static final int MenuGroup_android_id = 6296;
		public static final int MenuGroup_android_menuCategory = 6297;
		public static final int MenuGroup_android_orderInCategory = 6298;
		public static final int MenuGroup_android_visible = 6299;
		public static final int MenuItem_actionLayout = 6300;
		public static final int MenuItem_actionProviderClass = 6301;
		public static final int MenuItem_actionViewClass = 6302;
		public static final int MenuItem_alphabeticModifiers = 6303;
		public static final int MenuItem_android_alphabeticShortcut = 6304;
		public static final int MenuItem_android_checkable = 6305;
		public static final int MenuItem_android_checked = 6306;
		public static final int MenuItem_android_enabled = 6307;
		public static final int MenuItem_android_icon = 6308;
		public static final int MenuItem_android_id = 6309;
		public static final int MenuItem_android_menuCategory = 6310;
		public static final int MenuItem_android_numericShortcut = 6311;
		public static final int MenuItem_android_onClick = 6312;
		public static final int MenuItem_android_orderInCategory = 6313;
		public static final int MenuItem_android_title = 6314;
		public static final int MenuItem_android_titleCondensed = 6315;
		public static final int MenuItem_android_visible = 6316;
		public static final int MenuItem_contentDescription = 6317;
		public static final int MenuItem_iconTint = 6318;
		public static final int MenuItem_iconTintMode = 6319;
		public static final int MenuItem_numericModifiers = 6320;
		public static final int MenuItem_showAsAction = 6321;
		public static final int MenuItem_tooltipText = 6322;
		public static final int MenuView_android_headerBackground = 6323;
		public static final int MenuView_android_horizontalDivider = 6324;
		public static final int MenuView_android_itemBackground = 6325;
		public static final int MenuView_android_itemIconDisabledAlpha = 6326;
		public static final int MenuView_android_itemTextAppearance = 6327;
		public static final int MenuView_android_verticalDivider = 6328;
		public static final int MenuView_android_windowAnimationStyle = 6329;
		public static final int MenuView_preserveIconSpacing = 6330;
		public static final int MenuView_subMenuArrow = 6331;
		public static final int MetroLayout_metro_divider = 6332;
		public static final int MockView_mock_diagonalsColor = 6333;
		public static final int MockView_mock_label = 6334;
		public static final int MockView_mock_labelBackgroundColor = 6335;
		public static final int MockView_mock_labelColor = 6336;
		public static final int MockView_mock_showDiagonals = 6337;
		public static final int MockView_mock_showLabel = 6338;
		public static final int Motion_animateCircleAngleTo = 6339;
		/**
		 * Motion_animateRelativeTo (6340) and Motion_animate_relativeTo (6341) differ only by an
		 * underscore and hold different values. A reference to one does not resolve to the other,
		 * so keep the exact spelling when matching or renaming.
		 */
		public static final int Motion_animateRelativeTo = 6340;
		public static final int Motion_animate_relativeTo = 6341;
		public static final int Motion_drawPath = 6342;
		public static final int Motion_motionPathRotate = 6343;
		public static final int Motion_motionStagger = 6344;
		public static final int Motion_pathMotionArc = 6345;
		public static final int Motion_quantizeMotionInterpolator = 6346;
		public static final int Motion_quantizeMotionPhase = 6347;
		public static final int Motion_quantizeMotionSteps = 6348;
		public static final int Motion_transitionEasing = 6349;
		public static final int MotionEffect_motionEffect_alpha = 6350;
		public static final int MotionEffect_motionEffect_end = 6351;
		public static final int MotionEffect_motionEffect_move = 6352;
		public static final int MotionEffect_motionEffect_start = 6353;
		public static final int MotionEffect_motionEffect_strict = 6354;
		public static final int MotionEffect_motionEffect_translationX = 6355;
		public static final int MotionEffect_motionEffect_translationY = 6356;
		public static final int MotionEffect_motionEffect_viewTransition = 6357;
		public static final int MotionHelper_onHide = 6358;
		public static final int MotionHelper_onShow = 6359;
		public static final int MotionLabel_android_autoSizeTextType = 6360;
		public static final int MotionLabel_android_fontFamily = 6361;
		public static final int MotionLabel_android_gravity = 6362;
		public static final int MotionLabel_android_shadowRadius = 6363;
		public static final int MotionLabel_android_text = 6364;
		public static final int MotionLabel_android_textColor = 6365;
		public static final int MotionLabel_android_textSize = 6366;
		public static final int MotionLabel_android_textStyle = 6367;
		public static final int MotionLabel_android_typeface = 6368;
		public static final int MotionLabel_borderRound = 6369;
		public static final int MotionLabel_borderRoundPercent = 6370;
		public static final int MotionLabel_scaleFromTextSize = 6371;
		public static final int MotionLabel_textBackground = 6372;
		public static final int MotionLabel_textBackgroundPanX = 6373;
		public static final int MotionLabel_textBackgroundPanY = 6374;
		public static final int MotionLabel_textBackgroundRotate = 6375;
		public static final int MotionLabel_textBackgroundZoom = 6376;
		public static final int MotionLabel_textOutlineColor = 6377;
		public static final int MotionLabel_textOutlineThickness = 6378;
		public static final int MotionLabel_textPanX = 6379;
		public static final int MotionLabel_textPanY = 6380;
		public static final int MotionLabel_textureBlurFactor = 6381;
		public static final int MotionLabel_textureEffect = 6382;
		public static final int MotionLabel_textureHeight = 6383;
		public static final int MotionLabel_textureWidth = 6384;
		public static final int MotionLayout_applyMotionScene = 6385;
		public static final int MotionLayout_currentState = 6386;
		public static final int MotionLayout_layoutDescription = 6387;
		public static final int MotionLayout_motionDebug = 6388;
		public static final int MotionLayout_motionProgress = 6389;
		public static final int MotionLayout_showPaths = 6390;
		public static final int MotionScene_defaultDuration = 6391;
		public static final int MotionScene_layoutDuringTransition = 6392;
		public static final int MotionTelltales_telltales_tailColor = 6393;
		public static final int MotionTelltales_telltales_tailScale = 6394;
		public static final int MotionTelltales_telltales_velocityMode = 6395;
		public static final int MountainSceneView_msvPrimaryColor = 6396;
		public static final int MountainSceneView_msvViewportHeight = 6397;
		public static final int NavigationView_android_background = 6398;
		public static final int NavigationView_android_fitsSystemWindows = 6399;
		public static final int NavigationView_android_maxWidth = 6400;
		public static final int NavigationView_elevation = 6401;
		public static final int NavigationView_headerLayout = 6402;
		public static final int NavigationView_itemBackground = 6403;
		public static final int NavigationView_itemHorizontalPadding = 6404;
		public static final int NavigationView_itemIconPadding = 6405;
		public static final int NavigationView_itemIconSize = 6406;
		public static final int NavigationView_itemIconTint = 6407;
		public static final int NavigationView_itemMaxLines = 6408;
		public static final int NavigationView_itemShapeAppearance = 6409;
		public static final int NavigationView_itemShapeAppearanceOverlay = 6410;
		public static final int NavigationView_itemShapeFillColor = 6411;
		public static final int NavigationView_itemShapeInsetBottom = 6412;
		public static final int NavigationView_itemShapeInsetEnd = 6413;
		public static final int NavigationView_itemShapeInsetStart = 6414;
		public static final int NavigationView_itemShapeInsetTop = 6415;
		public static final int NavigationView_itemTextAppearance = 6416;
		public static final int NavigationView_itemTextColor = 6417;
		public static final int NavigationView_menu = 6418;
		public static final int OnClick_clickAction = 6419;
		public static final int OnClick_targetId = 6420;
		public static final int OnSwipe_autoCompleteMode = 6421;
		public static final int OnSwipe_dragDirection = 6422;
		public static final int OnSwipe_dragScale = 6423;
		public static final int OnSwipe_dragThreshold = 6424;
		public static final int OnSwipe_limitBoundsTo = 6425;
		public static final int OnSwipe_maxAcceleration = 6426;
		public static final int OnSwipe_maxVelocity = 6427;
		public static final int OnSwipe_moveWhenScrollAtTop = 6428;
		public static final int OnSwipe_nestedScrollFlags = 6429;
		public static final int OnSwipe_onTouchUp = 6430;
		public static final int OnSwipe_rotationCenterId = 6431;
		public static final int OnSwipe_springBoundary = 6432;
		public static final int OnSwipe_springDamping = 6433;
		public static final int OnSwipe_springMass = 6434;
		public static final int OnSwipe_springStiffness = 6435;
		public static final int OnSwipe_springStopThreshold = 6436;
		public static final int OnSwipe_touchAnchorId = 6437;
		public static final int OnSwipe_touchAnchorSide = 6438;
		public static final int OnSwipe_touchRegionId = 6439;
		public static final int PhoenixHeader_phAccentColor = 6440;
		public static final int PhoenixHeader_phPrimaryColor = 6441;
		public static final int PictureLongScaleImageView_assetName = 6442;
		public static final int PictureLongScaleImageView_panEnabled = 6443;
		public static final int PictureLongScaleImageView_quickScaleEnabled = 6444;
		public static final int PictureLongScaleImageView_src = 6445;
		public static final int PictureLongScaleImageView_tileBackgroundColor = 6446;
		public static final int PictureLongScaleImageView_zoomEnabled = 6447;
		public static final int PictureMediumBoldTextView_stroke_Width = 6448;
		public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 6449;
		public static final int PictureRoundCornerRelativeLayout_psCorners = 6450;
		public static final int PictureRoundCornerRelativeLayout_psTopNormal = 6451;
		public static final int PopupWindow_android_popupAnimationStyle = 6452;
		public static final int PopupWindow_android_popupBackground = 6453;
		public static final int PopupWindow_overlapAnchor = 6454;
		public static final int PopupWindowBackgroundState_state_above_anchor = 6455;
		public static final int PreviewView_implementationMode = 6456;
		public static final int PreviewView_scaleType = 6457;
		public static final int PropertySet_android_alpha = 6458;
		public static final int PropertySet_android_visibility = 6459;
		public static final int PropertySet_layout_constraintTag = 6460;
		public static final int PropertySet_motionProgress = 6461;
		public static final int PropertySet_visibilityMode = 6462;
		public static final int RecycleListView_paddingBottomNoButtons = 6463;
		public static final int RecycleListView_paddingTopNoTitle = 6464;
		public static final int RecyclerView_android_clipToPadding = 6465;
		public static final int RecyclerView_android_descendantFocusability = 6466;
		public static final int RecyclerView_android_orientation = 6467;
		public static final int RecyclerView_fastScrollEnabled = 6468;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6469;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6470;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6471;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6472;
		public static final int RecyclerView_layoutManager = 6473;
		public static final int RecyclerView_reverseLayout = 6474;
		public static final int RecyclerView_spanCount = 6475;
		public static final int RecyclerView_stackFromEnd = 6476;
		public static final int ScrimInsetsFrameLayout_insetForeground = 6477;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6478;
		public static final int SearchView_android_focusable = 6479;
		public static final int SearchView_android_imeOptions = 6480;
		public static final int SearchView_android_inputType = 6481;
		public static final int SearchView_android_maxWidth = 6482;
		public static final int SearchView_closeIcon = 6483;
		public static final int SearchView_commitIcon = 6484;
		public static final int SearchView_defaultQueryHint = 6485;
		public static final int SearchView_goIcon = 6486;
		public static final int SearchView_iconifiedByDefault = 6487;
		public static final int SearchView_layout = 6488;
		public static final int SearchView_queryBackground = 6489;
		public static final int SearchView_queryHint = 6490;
		public static final int SearchView_searchHintIcon = 6491;
		public static final int SearchView_searchIcon = 6492;
		public static final int SearchView_submitBackground = 6493;
		public static final int SearchView_suggestionRowLayout = 6494;
		public static final int SearchView_voiceIcon = 6495;
		public static final int ShapeAppearance_cornerFamily = 6496;
		public static final int ShapeAppearance_cornerFamilyBottomLeft = 6497;
		public static final int ShapeAppearance_cornerFamilyBottomRight = 6498;
		public static final int ShapeAppearance_cornerFamilyTopLeft = 6499;
		public static final int ShapeAppearance_cornerFamilyTopRight = 6500;
		public static final int ShapeAppearance_cornerSize = 6501;
		public static final int ShapeAppearance_cornerSizeBottomLeft = 6502;
		public static final int ShapeAppearance_cornerSizeBottomRight = 6503;
		public static final int ShapeAppearance_cornerSizeTopLeft = 6504;
		public static final int ShapeAppearance_cornerSizeTopRight = 6505;
		/**
		 * Declaration order here is alphabetical by name, not by value. These two Layout entries
		 * (6538, 6539) come before the srl entries, yet their values are higher than every srl
		 * value (6506 to 6537). Code that walks the fields in source order must not assume the
		 * values rise.
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6538;
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6539;
		/**
		 * The SmartRefreshLayout_srl run starts at 6506, one past
		 * ShapeAppearance_cornerSizeTopRight (6505). It ends at 6537, so the two Layout entries
		 * above take 6538 and 6539 and Snackbar resumes at 6540. Adding an entry inside this run
		 * shifts that whole chain.
		 */
		public static final int SmartRefreshLayout_srlAccentColor = 6506;
		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 6507;
		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 6508;
		public static final int SmartRefreshLayout_srlDragRate = 6509;
		public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 6510;
		public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 6511;
		public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6512;
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 6513;
		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 6514;
		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 6515;
		public static final int SmartRefreshLayout_srlEnableLoadMore = 6516;
		public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 6517;
		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 6518;
		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 6519;
		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 6520;
		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 6521;
		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 6522;
		public static final int SmartRefreshLayout_srlEnableRefresh = 6523;
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 6524;
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 6525;
		public static final int SmartRefreshLayout_srlFixedFooterViewId = 6526;
		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 6527;
		public static final int SmartRefreshLayout_srlFooterHeight = 6528;
		public static final int SmartRefreshLayout_srlFooterInsetStart = 6529;
		public static final int SmartRefreshLayout_srlFooterMaxDragRate = 6530;
		public static final int SmartRefreshLayout_srlFooterTriggerRate = 6531;
		public static final int SmartRefreshLayout_srlHeaderHeight = 6532;
		public static final int SmartRefreshLayout_srlHeaderInsetStart = 6533;
		public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6534;
		public static final int SmartRefreshLayout_srlHeaderTriggerRate = 6535;
		public static final int SmartRefreshLayout_srlPrimaryColor = 6536;
		public static final int SmartRefreshLayout_srlReboundDuration = 6537;
		/**
		 * Snackbar starts at 6540, directly after the highest SmartRefreshLayout value (6539). It
		 * does not start after the last line above it, which holds 6537.
		 */
		public static final int Snackbar_snackbarButtonStyle = 6540;
		public static final int Snackbar_snackbarStyle = 6541;
		public static final int SnackbarLayout_actionTextColorAlpha = 6542;
		public static final int SnackbarLayout_android_maxWidth = 6543;
		public static final int SnackbarLayout_animationMode = 6544;
		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6545;
		public static final int SnackbarLayout_elevation = 6546;
		public static final int SnackbarLayout_maxActionInlineWidth = 6547;
		public static final int Spinner_android_dropDownWidth = 6548;
		public static final int Spinner_android_entries = 6549;
		public static final int Spinner_android_popupBackground = 6550;
		public static final int Spinner_android_prompt = 6551;
		public static final int Spinner_popupTheme = 6552;
		/**
		 * The State and StateListDrawable groups sit next to each other with consecutive values
		 * (6553 to 6554, then 6555 to 6560). They are still separate groups, so a State value
		 * never stands for a StateListDrawable entry.
		 */
		public static final int State_android_id = 6553;
		public static final int State_constraints = 6554;
		public static final int StateListDrawable_android_constantSize = 6555;
		public static final int StateListDrawable_android_dither = 6556;
		public static final int StateListDrawable_android_enterFadeDuration = 6557;
		public static final int StateListDrawable_android_exitFadeDuration = 6558;
		public static final int StateListDrawable_android_variablePadding = 6559;
		public static final int StateListDrawable_android_visible = 6560;
		public static final int StateListDrawableItem_android_drawable = 6561;
		public static final int StateSet_defaultState = 6562;
		public static final int StoreHouseHeader_shhDropHeight = 6563;
		public static final int StoreHouseHeader_shhEnableFadeAnimation = 6564;
		public static final int StoreHouseHeader_shhLineWidth = 6565;
		public static final int StoreHouseHeader_shhText = 6566;
		/**
		 * SwitchButton has 18 entries (6567 to 6584). SwitchCompat, a different group, follows at
		 * 6585. Despite the similar names, the sb_ values and the SwitchCompat values are not
		 * interchangeable.
		 */
		public static final int SwitchButton_sb_background = 6567;
		public static final int SwitchButton_sb_border_width = 6568;
		public static final int SwitchButton_sb_button_color = 6569;
		public static final int SwitchButton_sb_checked = 6570;
		public static final int SwitchButton_sb_checked_color = 6571;
		public static final int SwitchButton_sb_checkline_color = 6572;
		public static final int SwitchButton_sb_checkline_width = 6573;
		public static final int SwitchButton_sb_effect_duration = 6574;
		public static final int SwitchButton_sb_enable_effect = 6575;
		public static final int SwitchButton_sb_shadow_color = 6576;
		public static final int SwitchButton_sb_shadow_effect = 6577;
		public static final int SwitchButton_sb_shadow_offset = 6578;
		public static final int SwitchButton_sb_shadow_radius = 6579;
		public static final int SwitchButton_sb_show_indicator = 6580;
		public static final int SwitchButton_sb_uncheck_color = 6581;
		public static final int SwitchButton_sb_uncheckcircle_color = 6582;
		public static final int SwitchButton_sb_uncheckcircle_radius = 6583;
		public static final int SwitchButton_sb_uncheckcircle_width = 6584;
		public static final int SwitchCompat_android_textOff = 6585;
		public static final int SwitchCompat_android_textOn = 6586;
		public static final int SwitchCompat_android_thumb = 6587;
		public static final int SwitchCompat_showText = 6588;
		public static final int SwitchCompat_splitTrack = 6589;
		public static final int SwitchCompat_switchMinWidth = 6590;
		public static final int SwitchCompat_switchPadding = 6591;
		public static final int SwitchCompat_switchTextAppearance = 6592;
		public static final int SwitchCompat_thumbTextPadding = 6593;
		/**
		 * This is the highest value in the class, 6594. A new entry named after
		 * SwitchCompat_thumbTint alphabetically would take 6595, while a new entry earlier in the
		 * order would push this value up.
		 */
		public static final int SwitchCompat_thumbTint = 6594;
	}
}
