package com.calvora.video;

/**
 * Resource index holding nested styleable constants.
 */
public final class R2 {
    /**
     * Every field here is a public static final int with a constant initializer, so Java copies
     * its value into each class that reads it when that class is compiled. A changed number
     * reaches a caller only after the caller is recompiled, and classes built at different times
     * can read different values for the same name. Each name is a styleable name, an underscore,
     * then an attribute name. No two fields share a value, and the values rise from top to bottom.
     */
    public static final class styleable {
            /**
             * The lowest value in this class is 6595 and the highest is 6956, so no field here is
             * zero or negative.
             */
            public static final int SwitchCompat_thumbTintMode = 6595;
            public static final int SwitchCompat_track = 6596;
            public static final int SwitchCompat_trackTint = 6597;
            public static final int SwitchCompat_trackTintMode = 6598;
            public static final int SwitchMaterial_useMaterialThemeColors = 6599;
            /**
             * TSTextureView2 sorts ahead of TabItem because names compare by character code.
             * Uppercase S (83) is below lowercase a (97).
             */
            public static final int TSTextureView2_scaleMode2 = 6600;
            public static final int TSTextureView2_video_background2 = 6601;
            public static final int TSTextureView2_video_height2 = 6602;
            public static final int TSTextureView2_video_width2 = 6603;
            public static final int TabItem_android_icon = 6604;
            public static final int TabItem_android_layout = 6605;
            public static final int TabItem_android_text = 6606;
            /**
             * TabLayout owns 31 values, 6607 through 6637. indicator_color (6608) and
             * tabIndicatorColor (6618) are separate attributes with separate values. A lookup must
             * use the constant whose name matches the attribute it reads.
             */
            public static final int TabLayout_draw_divider_enable = 6607;
            public static final int TabLayout_indicator_color = 6608;
            public static final int TabLayout_indicator_height = 6609;
            public static final int TabLayout_indicator_width = 6610;
            public static final int TabLayout_tabBackground = 6611;
            public static final int TabLayout_tabContentStart = 6612;
            public static final int TabLayout_tabGravity = 6613;
            public static final int TabLayout_tabIconTint = 6614;
            public static final int TabLayout_tabIconTintMode = 6615;
            public static final int TabLayout_tabIndicator = 6616;
            public static final int TabLayout_tabIndicatorAnimationDuration = 6617;
            public static final int TabLayout_tabIndicatorColor = 6618;
            public static final int TabLayout_tabIndicatorFullWidth = 6619;
            public static final int TabLayout_tabIndicatorGravity = 6620;
            public static final int TabLayout_tabIndicatorHeight = 6621;
            public static final int TabLayout_tabInlineLabel = 6622;
            public static final int TabLayout_tabMaxWidth = 6623;
            public static final int TabLayout_tabMinWidth = 6624;
            public static final int TabLayout_tabMode = 6625;
            public static final int TabLayout_tabPadding = 6626;
            public static final int TabLayout_tabPaddingBottom = 6627;
            public static final int TabLayout_tabPaddingEnd = 6628;
            public static final int TabLayout_tabPaddingStart = 6629;
            public static final int TabLayout_tabPaddingTop = 6630;
            public static final int TabLayout_tabRippleColor = 6631;
            public static final int TabLayout_tabSelectedTextColor = 6632;
            public static final int TabLayout_tabTextAppearance = 6633;
            public static final int TabLayout_tabTextColor = 6634;
            public static final int TabLayout_tabUnboundedRipple = 6635;
            /**
             * tab_title_color and tab_title_size come after tabUnboundedRipple because the
             * underscore (95) sorts above every uppercase letter and below every lowercase one.
             */
            public static final int TabLayout_tab_title_color = 6636;
            public static final int TabLayout_tab_title_size = 6637;
            public static final int TaurusHeader_thPrimaryColor = 6638;
            public static final int TextAppearance_android_fontFamily = 6639;
            public static final int TextAppearance_android_shadowColor = 6640;
            public static final int TextAppearance_android_shadowDx = 6641;
            public static final int TextAppearance_android_shadowDy = 6642;
            public static final int TextAppearance_android_shadowRadius = 6643;
            public static final int TextAppearance_android_textColor = 6644;
            public static final int TextAppearance_android_textColorHint = 6645;
            public static final int TextAppearance_android_textColorLink = 6646;
            public static final int TextAppearance_android_textFontWeight = 6647;
            public static final int TextAppearance_android_textSize = 6648;
            public static final int TextAppearance_android_textStyle = 6649;
            public static final int TextAppearance_android_typeface = 6650;
            public static final int TextAppearance_fontFamily = 6651;
            public static final int TextAppearance_fontVariationSettings = 6652;
            public static final int TextAppearance_textAllCaps = 6653;
            public static final int TextAppearance_textLocale = 6654;
            public static final int TextEffects_android_fontFamily = 6655;
            public static final int TextEffects_android_shadowColor = 6656;
            public static final int TextEffects_android_shadowDx = 6657;
            public static final int TextEffects_android_shadowDy = 6658;
            public static final int TextEffects_android_shadowRadius = 6659;
            public static final int TextEffects_android_text = 6660;
            public static final int TextEffects_android_textSize = 6661;
            public static final int TextEffects_android_textStyle = 6662;
            public static final int TextEffects_android_typeface = 6663;
            public static final int TextEffects_borderRound = 6664;
            public static final int TextEffects_borderRoundPercent = 6665;
            public static final int TextEffects_textFillColor = 6666;
            public static final int TextEffects_textOutlineColor = 6667;
            public static final int TextEffects_textOutlineThickness = 6668;
            /**
             * TextInputLayout owns 50 values, 6669 through 6718. The passwordToggle, endIcon and
             * startIcon families are separate constants even where the attribute suffixes match,
             * as in endIconTint (6691) and startIconTint (6717).
             */
            public static final int TextInputLayout_android_hint = 6669;
            public static final int TextInputLayout_android_textColorHint = 6670;
            public static final int TextInputLayout_boxBackgroundColor = 6671;
            public static final int TextInputLayout_boxBackgroundMode = 6672;
            public static final int TextInputLayout_boxCollapsedPaddingTop = 6673;
            public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6674;
            public static final int TextInputLayout_boxCornerRadiusBottomStart = 6675;
            public static final int TextInputLayout_boxCornerRadiusTopEnd = 6676;
            public static final int TextInputLayout_boxCornerRadiusTopStart = 6677;
            public static final int TextInputLayout_boxStrokeColor = 6678;
            public static final int TextInputLayout_boxStrokeWidth = 6679;
            public static final int TextInputLayout_boxStrokeWidthFocused = 6680;
            public static final int TextInputLayout_counterEnabled = 6681;
            public static final int TextInputLayout_counterMaxLength = 6682;
            public static final int TextInputLayout_counterOverflowTextAppearance = 6683;
            public static final int TextInputLayout_counterOverflowTextColor = 6684;
            public static final int TextInputLayout_counterTextAppearance = 6685;
            public static final int TextInputLayout_counterTextColor = 6686;
            public static final int TextInputLayout_endIconCheckable = 6687;
            public static final int TextInputLayout_endIconContentDescription = 6688;
            public static final int TextInputLayout_endIconDrawable = 6689;
            public static final int TextInputLayout_endIconMode = 6690;
            public static final int TextInputLayout_endIconTint = 6691;
            public static final int TextInputLayout_endIconTintMode = 6692;
            public static final int TextInputLayout_errorEnabled = 6693;
            public static final int TextInputLayout_errorIconDrawable = 6694;
            public static final int TextInputLayout_errorIconTint = 6695;
            public static final int TextInputLayout_errorIconTintMode = 6696;
            public static final int TextInputLayout_errorTextAppearance = 6697;
            public static final int TextInputLayout_errorTextColor = 6698;
            public static final int TextInputLayout_helperText = 6699;
            public static final int TextInputLayout_helperTextEnabled = 6700;
            public static final int TextInputLayout_helperTextTextAppearance = 6701;
            public static final int TextInputLayout_helperTextTextColor = 6702;
            public static final int TextInputLayout_hintAnimationEnabled = 6703;
            public static final int TextInputLayout_hintEnabled = 6704;
            public static final int TextInputLayout_hintTextAppearance = 6705;
            public static final int TextInputLayout_hintTextColor = 6706;
            public static final int TextInputLayout_passwordToggleContentDescription = 6707;
            public static final int TextInputLayout_passwordToggleDrawable = 6708;
            public static final int TextInputLayout_passwordToggleEnabled = 6709;
            public static final int TextInputLayout_passwordToggleTint = 6710;
            public static final int TextInputLayout_passwordToggleTintMode = 6711;
            public static final int TextInputLayout_shapeAppearance = 6712;
            public static final int TextInputLayout_shapeAppearanceOverlay = 6713;
            public static final int TextInputLayout_startIconCheckable = 6714;
            public static final int TextInputLayout_startIconContentDescription = 6715;
            public static final int TextInputLayout_startIconDrawable = 6716;
            public static final int TextInputLayout_startIconTint = 6717;
            public static final int TextInputLayout_startIconTintMode = 6718;
            /**
             * Theme is the largest group here, with 108 values from 6719 through 6826.
             */
            public static final int Theme_actionBarDivider = 6719;
            public static final int Theme_actionBarItemBackground = 6720;
            public static final int Theme_actionBarPopupTheme = 6721;
            public static final int Theme_actionBarSize = 6722;
            public static final int Theme_actionBarSplitStyle = 6723;
            public static final int Theme_actionBarStyle = 6724;
            public static final int Theme_actionBarTabBarStyle = 6725;
            public static final int Theme_actionBarTabStyle = 6726;
            public static final int Theme_actionBarTabTextStyle = 6727;
            public static final int Theme_actionBarTheme = 6728;
            public static final int Theme_actionBarWidgetTheme = 6729;
            public static final int Theme_actionButtonStyle = 6730;
            public static final int Theme_actionDropDownStyle = 6731;
            public static final int Theme_actionMenuTextAppearance = 6732;
            public static final int Theme_actionMenuTextColor = 6733;
            public static final int Theme_actionModeBackground = 6734;
            public static final int Theme_actionModeCloseButtonStyle = 6735;
            public static final int Theme_actionModeCloseDrawable = 6736;
            public static final int Theme_actionModeCopyDrawable = 6737;
            public static final int Theme_actionModeCutDrawable = 6738;
            public static final int Theme_actionModeFindDrawable = 6739;
            public static final int Theme_actionModePasteDrawable = 6740;
            public static final int Theme_actionModePopupWindowStyle = 6741;
            public static final int Theme_actionModeSelectAllDrawable = 6742;
            public static final int Theme_actionModeShareDrawable = 6743;
            public static final int Theme_actionModeSplitBackground = 6744;
            public static final int Theme_actionModeStyle = 6745;
            public static final int Theme_actionModeWebSearchDrawable = 6746;
            public static final int Theme_actionOverflowButtonStyle = 6747;
            public static final int Theme_actionOverflowMenuStyle = 6748;
            public static final int Theme_activityChooserViewStyle = 6749;
            public static final int Theme_alertDialogButtonGroupStyle = 6750;
            public static final int Theme_alertDialogCenterButtons = 6751;
            public static final int Theme_alertDialogStyle = 6752;
            public static final int Theme_alertDialogTheme = 6753;
            /**
             * Attributes prefixed android_ sort in plain name order among the rest rather than
             * forming a block of their own. That places these two between alertDialogTheme and
             * autoCompleteTextViewStyle.
             */
            public static final int Theme_android_windowAnimationStyle = 6754;
            public static final int Theme_android_windowIsFloating = 6755;
            public static final int Theme_autoCompleteTextViewStyle = 6756;
            public static final int Theme_borderlessButtonStyle = 6757;
            public static final int Theme_buttonBarButtonStyle = 6758;
            public static final int Theme_buttonBarNegativeButtonStyle = 6759;
            public static final int Theme_buttonBarNeutralButtonStyle = 6760;
            public static final int Theme_buttonBarPositiveButtonStyle = 6761;
            public static final int Theme_buttonBarStyle = 6762;
            public static final int Theme_buttonStyle = 6763;
            public static final int Theme_buttonStyleSmall = 6764;
            public static final int Theme_checkboxStyle = 6765;
            public static final int Theme_checkedTextViewStyle = 6766;
            public static final int Theme_colorAccent = 6767;
            public static final int Theme_colorButtonNormal = 6768;
            public static final int Theme_colorControlActivated = 6769;
            public static final int Theme_colorControlHighlight = 6770;
            public static final int Theme_colorControlNormal = 6771;
            public static final int Theme_colorPrimary = 6772;
            public static final int Theme_colorPrimaryDark = 6773;
            public static final int Theme_colorSwitchThumbNormal = 6774;
            public static final int Theme_controlBackground = 6775;
            public static final int Theme_dialogPreferredPadding = 6776;
            public static final int Theme_dialogTheme = 6777;
            public static final int Theme_dividerHorizontal = 6778;
            public static final int Theme_dividerVertical = 6779;
            public static final int Theme_dropDownListViewStyle = 6780;
            public static final int Theme_dropdownListPreferredItemHeight = 6781;
            public static final int Theme_editTextBackground = 6782;
            public static final int Theme_editTextColor = 6783;
            public static final int Theme_editTextStyle = 6784;
            public static final int Theme_homeAsUpIndicator = 6785;
            public static final int Theme_listChoiceBackgroundIndicator = 6786;
            public static final int Theme_listDividerAlertDialog = 6787;
            public static final int Theme_listPopupWindowStyle = 6788;
            public static final int Theme_listPreferredItemHeight = 6789;
            public static final int Theme_listPreferredItemHeightLarge = 6790;
            public static final int Theme_listPreferredItemHeightSmall = 6791;
            public static final int Theme_listPreferredItemPaddingLeft = 6792;
            public static final int Theme_listPreferredItemPaddingRight = 6793;
            public static final int Theme_panelBackground = 6794;
            public static final int Theme_panelMenuListTheme = 6795;
            public static final int Theme_panelMenuListWidth = 6796;
            public static final int Theme_popupMenuStyle = 6797;
            public static final int Theme_popupWindowStyle = 6798;
            public static final int Theme_radioButtonStyle = 6799;
            public static final int Theme_ratingBarStyle = 6800;
            public static final int Theme_searchViewStyle = 6801;
            public static final int Theme_selectableItemBackground = 6802;
            public static final int Theme_selectableItemBackgroundBorderless = 6803;
            public static final int Theme_spinnerDropDownItemStyle = 6804;
            public static final int Theme_spinnerStyle = 6805;
            public static final int Theme_switchStyle = 6806;
            public static final int Theme_textAppearanceLargePopupMenu = 6807;
            public static final int Theme_textAppearanceListItem = 6808;
            public static final int Theme_textAppearanceListItemSmall = 6809;
            public static final int Theme_textAppearanceSearchResultSubtitle = 6810;
            public static final int Theme_textAppearanceSearchResultTitle = 6811;
            public static final int Theme_textAppearanceSmallPopupMenu = 6812;
            public static final int Theme_textColorAlertDialogListItem = 6813;
            public static final int Theme_textColorSearchUrl = 6814;
            public static final int Theme_toolbarNavigationButtonStyle = 6815;
            public static final int Theme_toolbarStyle = 6816;
            public static final int Theme_windowActionBar = 6817;
            public static final int Theme_windowActionBarOverlay = 6818;
            public static final int Theme_windowActionModeOverlay = 6819;
            public static final int Theme_windowFixedHeightMajor = 6820;
            public static final int Theme_windowFixedHeightMinor = 6821;
            public static final int Theme_windowFixedWidthMajor = 6822;
            public static final int Theme_windowFixedWidthMinor = 6823;
            public static final int Theme_windowMinWidthMajor = 6824;
            public static final int Theme_windowMinWidthMinor = 6825;
            public static final int Theme_windowNoTitle = 6826;
            /**
             * ThemeEnforcement follows the last Theme entry instead of mixing with it. Groups are
             * ordered by styleable name first and only then by attribute name.
             */
            public static final int ThemeEnforcement_android_textAppearance = 6827;
            public static final int ThemeEnforcement_enforceMaterialTheme = 6828;
            public static final int ThemeEnforcement_enforceTextAppearance = 6829;
            /**
             * TimeRulerView owns 36 values, 6830 through 6865. References must use each name
             * exactly as spelled here.
             */
            public static final int TimeRulerView_bgColor = 6830;
            public static final int TimeRulerView_centerLineColor = 6831;
            public static final int TimeRulerView_centerLineSize = 6832;
            public static final int TimeRulerView_clipColor = 6833;
            public static final int TimeRulerView_clipIndicatorColor = 6834;
            public static final int TimeRulerView_clipIndicatorWidth = 6835;
            public static final int TimeRulerView_currTimeTextColor = 6836;
            public static final int TimeRulerView_currTimeTextGap = 6837;
            public static final int TimeRulerView_currTimeTextSize = 6838;
            public static final int TimeRulerView_gradationColor = 6839;
            public static final int TimeRulerView_gradationTextColor = 6840;
            public static final int TimeRulerView_gradationTextGap = 6841;
            public static final int TimeRulerView_gradationTextSize = 6842;
            public static final int TimeRulerView_gradationWidth = 6843;
            public static final int TimeRulerView_hourLen = 6844;
            public static final int TimeRulerView_indicatorLineColor = 6845;
            public static final int TimeRulerView_indicatorLineWidth = 6846;
            public static final int TimeRulerView_isDrawOneDay = 6847;
            public static final int TimeRulerView_largeRulerLineHeight = 6848;
            public static final int TimeRulerView_largeRulerLineWidth = 6849;
            public static final int TimeRulerView_minuteLen = 6850;
            public static final int TimeRulerView_partBgColor = 6851;
            public static final int TimeRulerView_partColor = 6852;
            public static final int TimeRulerView_partGradationGap = 6853;
            public static final int TimeRulerView_partWidth = 6854;
            public static final int TimeRulerView_rulerLineColor = 6855;
            public static final int TimeRulerView_rulerTextColor = 6856;
            public static final int TimeRulerView_rulerTextSize = 6857;
            public static final int TimeRulerView_samllRulerLineHeight = 6858;
            public static final int TimeRulerView_samllRulerLineWidth = 6859;
            public static final int TimeRulerView_secondLen = 6860;
            public static final int TimeRulerView_selectTimeAreaColor = 6861;
            public static final int TimeRulerView_selectTimeBorderColor = 6862;
            public static final int TimeRulerView_selectTimeBorderSize = 6863;
            public static final int TimeRulerView_vedioAreaColor = 6864;
            public static final int TimeRulerView_viewBackgroundColor = 6865;
            public static final int TitleBar_divider_enable = 6866;
            public static final int TitleBar_menu_icon = 6867;
            public static final int TitleBar_menu_title = 6868;
            public static final int TitleBar_menu_title_color = 6869;
            public static final int TitleBar_nav_enable = 6870;
            public static final int TitleBar_nav_icon = 6871;
            public static final int TitleBar_nav_title = 6872;
            public static final int TitleBar_nav_title_color = 6873;
            public static final int TitleBar_title = 6874;
            public static final int TitleBar_title_color = 6875;
            public static final int Toolbar_android_gravity = 6876;
            public static final int Toolbar_android_minHeight = 6877;
            public static final int Toolbar_buttonGravity = 6878;
            public static final int Toolbar_collapseContentDescription = 6879;
            public static final int Toolbar_collapseIcon = 6880;
            public static final int Toolbar_contentInsetEnd = 6881;
            public static final int Toolbar_contentInsetEndWithActions = 6882;
            public static final int Toolbar_contentInsetLeft = 6883;
            public static final int Toolbar_contentInsetRight = 6884;
            public static final int Toolbar_contentInsetStart = 6885;
            public static final int Toolbar_contentInsetStartWithNavigation = 6886;
            public static final int Toolbar_logo = 6887;
            public static final int Toolbar_logoDescription = 6888;
            public static final int Toolbar_maxButtonHeight = 6889;
            public static final int Toolbar_menu = 6890;
            public static final int Toolbar_navigationContentDescription = 6891;
            public static final int Toolbar_navigationIcon = 6892;
            public static final int Toolbar_popupTheme = 6893;
            public static final int Toolbar_subtitle = 6894;
            public static final int Toolbar_subtitleTextAppearance = 6895;
            public static final int Toolbar_subtitleTextColor = 6896;
            public static final int Toolbar_title = 6897;
            public static final int Toolbar_titleMargin = 6898;
            public static final int Toolbar_titleMarginBottom = 6899;
            public static final int Toolbar_titleMarginEnd = 6900;
            public static final int Toolbar_titleMarginStart = 6901;
            public static final int Toolbar_titleMarginTop = 6902;
            public static final int Toolbar_titleMargins = 6903;
            public static final int Toolbar_titleTextAppearance = 6904;
            public static final int Toolbar_titleTextColor = 6905;
            /**
             * Transform and Transition are separate groups. Transform's last value is 6917 and
             * Transition's first is 6918.
             */
            public static final int Transform_android_elevation = 6906;
            public static final int Transform_android_rotation = 6907;
            public static final int Transform_android_rotationX = 6908;
            public static final int Transform_android_rotationY = 6909;
            public static final int Transform_android_scaleX = 6910;
            public static final int Transform_android_scaleY = 6911;
            public static final int Transform_android_transformPivotX = 6912;
            public static final int Transform_android_transformPivotY = 6913;
            public static final int Transform_android_translationX = 6914;
            public static final int Transform_android_translationY = 6915;
            public static final int Transform_android_translationZ = 6916;
            public static final int Transform_transformPivotTarget = 6917;
            public static final int Transition_android_id = 6918;
            public static final int Transition_autoTransition = 6919;
            public static final int Transition_constraintSetEnd = 6920;
            public static final int Transition_constraintSetStart = 6921;
            /**
             * Transition_duration (6922) and ViewTransition_duration (6953) share an attribute
             * name but are distinct constants. The prefix decides which value applies, so one
             * cannot stand in for the other. The same holds for motionInterpolator (6924 and 6956)
             * and android_id (6918 and 6951).
             */
            public static final int Transition_duration = 6922;
            public static final int Transition_layoutDuringTransition = 6923;
            public static final int Transition_motionInterpolator = 6924;
            public static final int Transition_pathMotionArc = 6925;
            public static final int Transition_staggered = 6926;
            public static final int Transition_transitionDisable = 6927;
            public static final int Transition_transitionFlags = 6928;
            public static final int UISwitchButton_sbHeight = 6929;
            public static final int UISwitchButton_sbWidth = 6930;
            public static final int VMSPlayerView_scaleMode = 6931;
            public static final int Variant_constraints = 6932;
            public static final int Variant_region_heightLessThan = 6933;
            public static final int Variant_region_heightMoreThan = 6934;
            public static final int Variant_region_widthLessThan = 6935;
            public static final int Variant_region_widthMoreThan = 6936;
            /**
             * Values jump here from 6936 to 6942, so 6937 through 6941 are unused. Neighbouring
             * constants are therefore not always one apart. Reference each value by its name
             * instead of deriving it from another by adding an offset.
             */
            public static final int ViewBackgroundHelper_android_background = 6942;
            public static final int ViewBackgroundHelper_backgroundTint = 6943;
            public static final int ViewBackgroundHelper_backgroundTintMode = 6944;
            public static final int ViewPager2_android_orientation = 6945;
            public static final int ViewStubCompat_android_id = 6946;
            public static final int ViewStubCompat_android_inflatedId = 6947;
            public static final int ViewStubCompat_android_layout = 6948;
            /**
             * SharedValue and SharedValueId come before android_id because uppercase letters sort
             * below lowercase ones.
             */
            public static final int ViewTransition_SharedValue = 6949;
            public static final int ViewTransition_SharedValueId = 6950;
            public static final int ViewTransition_android_id = 6951;
            public static final int ViewTransition_clearsTag = 6952;
            public static final int ViewTransition_duration = 6953;
            public static final int ViewTransition_ifTagNotSet = 6954;
            public static final int ViewTransition_ifTagSet = 6955;
            public static final int ViewTransition_motionInterpolator = 6956;
    }
}
