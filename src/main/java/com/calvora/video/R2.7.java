package com.calvora.video;

/**
 * Every field in this class is a static final int set from a literal, so Java treats it as a
 * compile-time constant. Its value is copied into each class that reads it. Changing a number here
 * does not reach those classes until they are recompiled too. Because they are constants, these
 * fields can also be used as switch case labels and as annotation element values, where a
 * non-constant field would not compile.
 */
public final class R2 {
  /**
   * Holds 86 entries numbered 1 through 86 with no gaps. The numbers rise in the ASCII order of
   * the field names. For example, abc_ sorts before btn_, and ps_ before translate_. A new entry
   * that does not follow this order, or that reuses an existing number, breaks that pattern.
   */
  public static final class anim {
    public static final int abc_fade_in = 1;

    public static final int abc_fade_out = 2;

    public static final int abc_grow_fade_in_from_bottom = 3;

    public static final int abc_popup_enter = 4;

    public static final int abc_popup_exit = 5;

    public static final int abc_shrink_fade_out_from_bottom = 6;

    public static final int abc_slide_in_bottom = 7;

    public static final int abc_slide_in_top = 8;

    public static final int abc_slide_out_bottom = 9;

    public static final int abc_slide_out_top = 10;

    public static final int abc_tooltip_enter = 11;

    public static final int abc_tooltip_exit = 12;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    public static final int design_bottom_sheet_slide_in = 25;

    public static final int design_bottom_sheet_slide_out = 26;

    public static final int design_snackbar_in = 27;

    public static final int design_snackbar_out = 28;

    public static final int dialog_in = 29;

    public static final int dialog_out = 30;

    public static final int focusview_show = 31;

    public static final int fragment_close_enter = 32;

    public static final int fragment_close_exit = 33;

    public static final int fragment_fade_enter = 34;

    public static final int fragment_fade_exit = 35;

    public static final int fragment_fast_out_extra_slow_in = 36;

    public static final int fragment_open_enter = 37;

    public static final int fragment_open_exit = 38;

    public static final int mtrl_bottom_sheet_slide_in = 39;

    public static final int mtrl_bottom_sheet_slide_out = 40;

    public static final int mtrl_card_lowers_interpolator = 41;

    public static final int picker_anim_in = 42;

    public static final int picker_anim_up = 43;

    public static final int picker_fade_in = 44;

    public static final int picker_fade_out = 45;

    public static final int picker_hide2bottom = 46;

    public static final int picker_show2bottom = 47;

    public static final int picker_top_in = 48;

    public static final int picker_top_out = 49;

    public static final int pickerview_dialog_scale_in = 50;

    public static final int pickerview_dialog_scale_out = 51;

    public static final int pickerview_slide_in_bottom = 52;

    public static final int pickerview_slide_out_bottom = 53;

    public static final int player_anim_alpha_in = 54;

    public static final int player_anim_alpha_out = 55;

    public static final int player_anim_center_view = 56;

    public static final int ps_anim_album_dismiss = 57;

    public static final int ps_anim_album_show = 58;

    public static final int ps_anim_alpha_enter = 59;

    public static final int ps_anim_alpha_exit = 60;

    public static final int ps_anim_anticipate_interpolator = 61;

    public static final int ps_anim_down_out = 62;

    public static final int ps_anim_enter = 63;

    public static final int ps_anim_exit = 64;

    public static final int ps_anim_fade_in = 65;

    public static final int ps_anim_fade_out = 66;

    public static final int ps_anim_fall_enter = 67;

    public static final int ps_anim_layout_fall_enter = 68;

    public static final int ps_anim_modal_in = 69;

    public static final int ps_anim_modal_out = 70;

    public static final int ps_anim_overshoot_interpolator = 71;

    public static final int ps_anim_up_in = 72;

    public static final int translate_bottom_in = 73;

    public static final int translate_bottom_out = 74;

    public static final int translate_door_left_close = 75;

    public static final int translate_door_left_open = 76;

    public static final int translate_door_right_close = 77;

    public static final int translate_door_right_open = 78;

    public static final int translate_left_in = 79;

    public static final int translate_left_out = 80;

    public static final int translate_right_in = 81;

    public static final int translate_right_out = 82;

    public static final int ucrop_item_animation_fall_down = 83;

    public static final int ucrop_layout_animation_fall_down = 84;

    public static final int ucrop_loader_circle_path = 85;

    public static final int ucrop_loader_circle_scale = 86;
  }

  /**
   * Continues the count from anim without overlap. There are 20 entries, 87 through 106, again in
   * the ASCII order of the names. plate_ABC comes before plate_province_name because uppercase
   * letters sort before lowercase ones.
   */
  public static final class array {
    public static final int alarm_type = 87;

    public static final int entrance_status = 88;

    public static final int illegal_alarm_type = 89;

    public static final int illegal_device_type = 90;

    public static final int illegal_online_status = 91;

    public static final int illegal_sort_type = 92;

    public static final int mode = 93;

    /**
     * The mixed-case name is kept exactly as it is. Code elsewhere refers to the field by this
     * spelling, so renaming it means changing every reference as well.
     */
    public static final int plate_ABC = 94;

    public static final int plate_province_name = 95;

    public static final int spinner_stream_type = 96;

    public static final int spinner_video_speed = 97;

    public static final int spinner_window_count = 98;

    public static final int status = 99;

    public static final int step = 100;

    public static final int tab_channel_pick = 101;

    public static final int tab_channel_title = 102;

    public static final int tab_entrance_system_title = 103;

    public static final int tab_illegal_system_title = 104;

    public static final int tab_video_home = 105;

    public static final int time = 106;
  }

  /**
   * Holds 192 entries numbered 1044 through 1235 (1235 - 1044 + 1 = 192). There are no gaps inside
   * this class, but the numbers do not continue on from array's last value of 106. Nothing shown
   * here uses the range 107 through 1043. Entries follow ASCII order of the names, so underscores
   * and uppercase letters decide where a name falls.
   */
  public static final class attr {
    /**
     * This is the lowest number in attr. No other field shown uses a number between 107 and 1043.
     */
    public static final int suggestionRowLayout = 1044;

    public static final int sweepAngle2 = 1045;

    public static final int switchMinWidth = 1046;

    public static final int switchPadding = 1047;

    public static final int switchStyle = 1048;

    public static final int switchTextAppearance = 1049;

    public static final int tabBackground = 1050;

    public static final int tabContentStart = 1051;

    public static final int tabGravity = 1052;

    public static final int tabIconTint = 1053;

    public static final int tabIconTintMode = 1054;

    public static final int tabIndicator = 1055;

    public static final int tabIndicatorAnimationDuration = 1056;

    public static final int tabIndicatorColor = 1057;

    public static final int tabIndicatorFullWidth = 1058;

    public static final int tabIndicatorGravity = 1059;

    public static final int tabIndicatorHeight = 1060;

    public static final int tabInlineLabel = 1061;

    public static final int tabMaxWidth = 1062;

    public static final int tabMinWidth = 1063;

    public static final int tabMode = 1064;

    public static final int tabPadding = 1065;

    public static final int tabPaddingBottom = 1066;

    public static final int tabPaddingEnd = 1067;

    public static final int tabPaddingStart = 1068;

    public static final int tabPaddingTop = 1069;

    public static final int tabRippleColor = 1070;

    public static final int tabSelectedTextColor = 1071;

    public static final int tabStyle = 1072;

    public static final int tabTextAppearance = 1073;

    public static final int tabTextColor = 1074;

    public static final int tabUnboundedRipple = 1075;

    /**
     * tab_title_color comes after tabUnboundedRipple because '_' has a higher ASCII code than 'U'.
     * In a case-insensitive or locale-aware sort the order would differ.
     */
    public static final int tab_title_color = 1076;

    public static final int tab_title_size = 1077;

    public static final int targetId = 1078;

    public static final int telltales_tailColor = 1079;

    public static final int telltales_tailScale = 1080;

    public static final int telltales_velocityMode = 1081;

    public static final int textAllCaps = 1082;

    public static final int textAppearanceBody1 = 1083;

    public static final int textAppearanceBody2 = 1084;

    public static final int textAppearanceButton = 1085;

    public static final int textAppearanceCaption = 1086;

    public static final int textAppearanceHeadline1 = 1087;

    public static final int textAppearanceHeadline2 = 1088;

    public static final int textAppearanceHeadline3 = 1089;

    public static final int textAppearanceHeadline4 = 1090;

    public static final int textAppearanceHeadline5 = 1091;

    public static final int textAppearanceHeadline6 = 1092;

    public static final int textAppearanceLargePopupMenu = 1093;

    public static final int textAppearanceLineHeightEnabled = 1094;

    public static final int textAppearanceListItem = 1095;

    public static final int textAppearanceListItemSecondary = 1096;

    public static final int textAppearanceListItemSmall = 1097;

    public static final int textAppearanceOverline = 1098;

    public static final int textAppearancePopupMenuHeader = 1099;

    public static final int textAppearanceSearchResultSubtitle = 1100;

    public static final int textAppearanceSearchResultTitle = 1101;

    public static final int textAppearanceSmallPopupMenu = 1102;

    public static final int textAppearanceSubtitle1 = 1103;

    public static final int textAppearanceSubtitle2 = 1104;

    public static final int textBackground = 1105;

    public static final int textBackgroundPanX = 1106;

    public static final int textBackgroundPanY = 1107;

    public static final int textBackgroundRotate = 1108;

    public static final int textBackgroundZoom = 1109;

    public static final int textColorAlertDialogListItem = 1110;

    public static final int textColorSearchUrl = 1111;

    public static final int textEndPadding = 1112;

    public static final int textFillColor = 1113;

    public static final int textInputStyle = 1114;

    public static final int textLocale = 1115;

    public static final int textOutlineColor = 1116;

    public static final int textOutlineThickness = 1117;

    public static final int textPanX = 1118;

    public static final int textPanY = 1119;

    public static final int textSize2 = 1120;

    public static final int textStartPadding = 1121;

    public static final int textStyle = 1122;

    /**
     * The texture* names come after textStyle because 'S' has a lower ASCII code than 'u'. Keep
     * this in mind before moving entries by hand.
     */
    public static final int textureBlurFactor = 1123;

    public static final int textureEffect = 1124;

    public static final int textureHeight = 1125;

    public static final int textureWidth = 1126;

    /**
     * thPrimaryColor comes after every name starting with "tex", since 'h' is after 'e'. The
     * gap-free numbering carries straight on across this change of prefix.
     */
    public static final int thPrimaryColor = 1127;

    public static final int theme = 1128;

    public static final int themeLineHeight = 1129;

    public static final int thickness = 1130;

    public static final int thumbTextPadding = 1131;

    public static final int thumbTint = 1132;

    public static final int thumbTintMode = 1133;

    public static final int tickMark = 1134;

    public static final int tickMarkTint = 1135;

    public static final int tickMarkTintMode = 1136;

    public static final int tileBackgroundColor = 1137;

    public static final int tint = 1138;

    public static final int tintMode = 1139;

    public static final int title = 1140;

    public static final int titleEnabled = 1141;

    public static final int titleMargin = 1142;

    public static final int titleMarginBottom = 1143;

    public static final int titleMarginEnd = 1144;

    public static final int titleMarginStart = 1145;

    public static final int titleMarginTop = 1146;

    public static final int titleMargins = 1147;

    public static final int titleTextAppearance = 1148;

    public static final int titleTextColor = 1149;

    public static final int titleTextStyle = 1150;

    public static final int title_color = 1151;

    public static final int toolbarId = 1152;

    public static final int toolbarNavigationButtonStyle = 1153;

    public static final int toolbarStyle = 1154;

    public static final int tooltipForegroundColor = 1155;

    public static final int tooltipFrameBackground = 1156;

    public static final int tooltipText = 1157;

    public static final int touchAnchorId = 1158;

    public static final int touchAnchorSide = 1159;

    public static final int touchRegionId = 1160;

    public static final int track = 1161;

    public static final int trackTint = 1162;

    public static final int trackTintMode = 1163;

    public static final int transformPivotTarget = 1164;

    public static final int transitionDisable = 1165;

    public static final int transitionEasing = 1166;

    public static final int transitionFlags = 1167;

    public static final int transitionPathRotate = 1168;

    public static final int triggerId = 1169;

    public static final int triggerReceiver = 1170;

    public static final int triggerSlack = 1171;

    public static final int ttcIndex = 1172;

    public static final int type = 1173;

    public static final int ucrop_artv_ratio_title = 1174;

    public static final int ucrop_artv_ratio_x = 1175;

    public static final int ucrop_artv_ratio_y = 1176;

    public static final int ucrop_aspect_ratio_x = 1177;

    public static final int ucrop_aspect_ratio_y = 1178;

    public static final int ucrop_circle_dimmed_layer = 1179;

    public static final int ucrop_dimmed_color = 1180;

    public static final int ucrop_frame_color = 1181;

    public static final int ucrop_frame_stroke_size = 1182;

    public static final int ucrop_grid_color = 1183;

    public static final int ucrop_grid_column_count = 1184;

    public static final int ucrop_grid_row_count = 1185;

    public static final int ucrop_grid_stroke_size = 1186;

    public static final int ucrop_show_frame = 1187;

    public static final int ucrop_show_grid = 1188;

    public static final int ucrop_show_oval_crop_frame = 1189;

    public static final int upDuration = 1190;

    public static final int useCompatPadding = 1191;

    public static final int useMaterialThemeColors = 1192;

    /**
     * The names vedioAreaColor, video_background2, video_height2 and video_width2 are used as
     * spelled. Any other code that refers to them must use the same spelling.
     */
    public static final int vedioAreaColor = 1193;

    public static final int video_background2 = 1194;

    public static final int video_height2 = 1195;

    public static final int video_width2 = 1196;

    public static final int viewBackgroundColor = 1197;

    public static final int viewInflaterClass = 1198;

    public static final int viewTransitionMode = 1199;

    public static final int viewTransitionOnCross = 1200;

    public static final int viewTransitionOnNegativeCross = 1201;

    public static final int viewTransitionOnPositiveCross = 1202;

    public static final int visibilityMode = 1203;

    public static final int voiceIcon = 1204;

    public static final int warmth = 1205;

    public static final int waveDecay = 1206;

    public static final int waveOffset = 1207;

    public static final int wavePeriod = 1208;

    public static final int wavePhase = 1209;

    public static final int waveShape = 1210;

    public static final int waveVariesBy = 1211;

    public static final int wheelview_dividerColor = 1212;

    public static final int wheelview_gravity = 1213;

    public static final int wheelview_lineSpacingMultiplier = 1214;

    public static final int wheelview_textColorCenter = 1215;

    public static final int wheelview_textColorOut = 1216;

    public static final int wheelview_textSize = 1217;

    public static final int windowActionBar = 1218;

    public static final int windowActionBarOverlay = 1219;

    public static final int windowActionModeOverlay = 1220;

    public static final int windowFixedHeightMajor = 1221;

    public static final int windowFixedHeightMinor = 1222;

    public static final int windowFixedWidthMajor = 1223;

    public static final int windowFixedWidthMinor = 1224;

    public static final int windowMinWidthMajor = 1225;

    public static final int windowMinWidthMinor = 1226;

    public static final int windowNoTitle = 1227;

    public static final int wshAccentColor = 1228;

    public static final int wshPrimaryColor = 1229;

    public static final int wshShadowColor = 1230;

    public static final int wshShadowRadius = 1231;

    public static final int yearSelectedStyle = 1232;

    public static final int yearStyle = 1233;

    public static final int yearTodayStyle = 1234;

    /**
     * This is the highest number in the file. A new attr entry added here without changing
     * anything else would take 1236. Check first that no other constant uses that number.
     */
    public static final int zoomEnabled = 1235;
  }
}
