package com.calvora.video;

/**
 * Holds only int constants, grouped by kind in nested classes. Every field is static final and set
 * to a literal, so each is a compile-time constant. Such constants can appear in switch case
 * labels and annotation arguments. Any class that reads one gets the number copied into its own
 * compiled code. If a value here changes, every class that uses it must be recompiled, or it keeps
 * the old number.
 */
public final class R2 {


    /**
     * The values run without gaps from 1245 to 1574, one per field: 330 constants, all distinct.
     * Fields are sorted by name, and each value is one more than the one above. Adding a name in
     * the middle shifts the value of every field after it. Code that stored one of these numbers,
     * rather than naming the constant, would then point at a neighbour.
     */
    public static final class color {


        /**
         * This is the lowest value in the group. A field that sorts before this name would take
         * 1245 and push every later value up by one.
         */
        public static final int _xpopup_content_color = 1245;

        public static final int _xpopup_dark_color = 1246;

        public static final int _xpopup_list_dark_divider = 1247;

        public static final int _xpopup_list_divider = 1248;

        public static final int _xpopup_title_color = 1249;

        public static final int _xpopup_white_color = 1250;

        /**
         * Names with a leading underscore sort ahead of lowercase letters. This is why the
         * underscore entries above come first in the group.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1251;

        public static final int abc_background_cache_hint_selector_material_light = 1252;

        public static final int abc_btn_colored_borderless_text_material = 1253;

        public static final int abc_btn_colored_text_material = 1254;

        public static final int abc_color_highlight_material = 1255;

        public static final int abc_decor_view_status_guard = 1256;

        public static final int abc_decor_view_status_guard_light = 1257;

        public static final int abc_hint_foreground_material_dark = 1258;

        public static final int abc_hint_foreground_material_light = 1259;

        public static final int abc_input_method_navigation_guard = 1260;

        public static final int abc_primary_text_disable_only_material_dark = 1261;

        public static final int abc_primary_text_disable_only_material_light = 1262;

        public static final int abc_primary_text_material_dark = 1263;

        public static final int abc_primary_text_material_light = 1264;

        public static final int abc_search_url_text = 1265;

        public static final int abc_search_url_text_normal = 1266;

        public static final int abc_search_url_text_pressed = 1267;

        public static final int abc_search_url_text_selected = 1268;

        public static final int abc_secondary_text_material_dark = 1269;

        public static final int abc_secondary_text_material_light = 1270;

        public static final int abc_tint_btn_checkable = 1271;

        public static final int abc_tint_default = 1272;

        public static final int abc_tint_edittext = 1273;

        public static final int abc_tint_seek_thumb = 1274;

        public static final int abc_tint_spinner = 1275;

        public static final int abc_tint_switch_track = 1276;

        public static final int accent = 1277;

        public static final int accent_material_dark = 1278;

        public static final int accent_material_light = 1279;

        public static final int androidx_core_ripple_material_light = 1280;

        public static final int androidx_core_secondary_text_default_material_light = 1281;

        public static final int background_floating_material_dark = 1282;

        public static final int background_floating_material_light = 1283;

        public static final int background_light = 1284;

        public static final int background_material_dark = 1285;

        public static final int background_material_light = 1286;

        public static final int black = 1287;

        public static final int bright_foreground_disabled_material_dark = 1288;

        public static final int bright_foreground_disabled_material_light = 1289;

        public static final int bright_foreground_inverse_material_dark = 1290;

        public static final int bright_foreground_inverse_material_light = 1291;

        public static final int bright_foreground_material_dark = 1292;

        public static final int bright_foreground_material_light = 1293;

        public static final int button_material_dark = 1294;

        public static final int button_material_light = 1295;

        public static final int cardview_dark_background = 1296;

        public static final int cardview_light_background = 1297;

        public static final int cardview_shadow_end_color = 1298;

        public static final int cardview_shadow_start_color = 1299;

        public static final int checkbox_themeable_attribute_color = 1300;

        /**
         * The sort compares character codes. Uppercase letters come before the underscore, and the
         * underscore comes before lowercase letters. So colorAccent, colorOcean, colorPrimary and
         * colorPrimaryDark come before color_333333, and both groups come after
         * checkbox_themeable_attribute_color.
         */
        public static final int colorAccent = 1301;

        public static final int colorOcean = 1302;

        public static final int colorPrimary = 1303;

        public static final int colorPrimaryDark = 1304;

        /**
         * The suffix is part of the name and carries no meaning in this class. Only the int value
         * identifies the entry, and two names never share a value.
         */
        public static final int color_333333 = 1305;

        public static final int color_5584FF = 1306;

        public static final int color_666666 = 1307;

        public static final int color_999999 = 1308;

        public static final int color_DDDDDD = 1309;

        /**
         * Mixed case in a suffix still sorts by character code. For example, color_F3F3F3 sorts
         * ahead of color_f1f1f1 because 'F' is lower than 'f'.
         */
        public static final int color_F3F3F3 = 1310;

        public static final int color_FF5C00 = 1311;

        public static final int color_f1f1f1 = 1312;

        public static final int color_f4f4f4 = 1313;

        public static final int color_navigation_blue = 1314;

        public static final int design_bottom_navigation_shadow_color = 1315;

        public static final int design_box_stroke_color = 1316;

        public static final int design_dark_default_color_background = 1317;

        public static final int design_dark_default_color_error = 1318;

        public static final int design_dark_default_color_on_background = 1319;

        public static final int design_dark_default_color_on_error = 1320;

        public static final int design_dark_default_color_on_primary = 1321;

        public static final int design_dark_default_color_on_secondary = 1322;

        public static final int design_dark_default_color_on_surface = 1323;

        public static final int design_dark_default_color_primary = 1324;

        public static final int design_dark_default_color_primary_dark = 1325;

        public static final int design_dark_default_color_primary_variant = 1326;

        public static final int design_dark_default_color_secondary = 1327;

        public static final int design_dark_default_color_secondary_variant = 1328;

        public static final int design_dark_default_color_surface = 1329;

        public static final int design_default_color_background = 1330;

        public static final int design_default_color_error = 1331;

        public static final int design_default_color_on_background = 1332;

        public static final int design_default_color_on_error = 1333;

        public static final int design_default_color_on_primary = 1334;

        public static final int design_default_color_on_secondary = 1335;

        public static final int design_default_color_on_surface = 1336;

        public static final int design_default_color_primary = 1337;

        public static final int design_default_color_primary_dark = 1338;

        public static final int design_default_color_primary_variant = 1339;

        public static final int design_default_color_secondary = 1340;

        public static final int design_default_color_secondary_variant = 1341;

        public static final int design_default_color_surface = 1342;

        public static final int design_error = 1343;

        public static final int design_fab_shadow_end_color = 1344;

        public static final int design_fab_shadow_mid_color = 1345;

        public static final int design_fab_shadow_start_color = 1346;

        public static final int design_fab_stroke_end_inner_color = 1347;

        public static final int design_fab_stroke_end_outer_color = 1348;

        public static final int design_fab_stroke_top_inner_color = 1349;

        public static final int design_fab_stroke_top_outer_color = 1350;

        public static final int design_icon_tint = 1351;

        public static final int design_snackbar_background_color = 1352;

        public static final int dim_foreground_disabled_material_dark = 1353;

        public static final int dim_foreground_disabled_material_light = 1354;

        public static final int dim_foreground_material_dark = 1355;

        public static final int dim_foreground_material_light = 1356;

        public static final int divider = 1357;

        public static final int divider_light = 1358;

        public static final int error_color_material = 1359;

        public static final int error_color_material_dark = 1360;

        public static final int error_color_material_light = 1361;

        public static final int foreground_material_dark = 1362;

        public static final int foreground_material_light = 1363;

        public static final int gray = 1364;

        public static final int highlighted_text_material_dark = 1365;

        public static final int highlighted_text_material_light = 1366;

        public static final int hint_foreground_material_dark = 1367;

        public static final int hint_foreground_material_light = 1368;

        public static final int light = 1369;

        public static final int loading_background = 1370;

        public static final int masker = 1371;

        public static final int material_blue_grey_800 = 1372;

        public static final int material_blue_grey_900 = 1373;

        public static final int material_blue_grey_950 = 1374;

        public static final int material_deep_teal_200 = 1375;

        public static final int material_deep_teal_500 = 1376;

        public static final int material_grey_100 = 1377;

        public static final int material_grey_300 = 1378;

        public static final int material_grey_50 = 1379;

        public static final int material_grey_600 = 1380;

        public static final int material_grey_800 = 1381;

        public static final int material_grey_850 = 1382;

        public static final int material_grey_900 = 1383;

        public static final int material_on_background_disabled = 1384;

        public static final int material_on_background_emphasis_high_type = 1385;

        public static final int material_on_background_emphasis_medium = 1386;

        public static final int material_on_primary_disabled = 1387;

        public static final int material_on_primary_emphasis_high_type = 1388;

        public static final int material_on_primary_emphasis_medium = 1389;

        public static final int material_on_surface_disabled = 1390;

        public static final int material_on_surface_emphasis_high_type = 1391;

        public static final int material_on_surface_emphasis_medium = 1392;

        public static final int monitor_background = 1393;

        public static final int mtrl_bottom_nav_colored_item_tint = 1394;

        public static final int mtrl_bottom_nav_colored_ripple_color = 1395;

        public static final int mtrl_bottom_nav_item_tint = 1396;

        public static final int mtrl_bottom_nav_ripple_color = 1397;

        public static final int mtrl_btn_bg_color_selector = 1398;

        public static final int mtrl_btn_ripple_color = 1399;

        public static final int mtrl_btn_stroke_color_selector = 1400;

        public static final int mtrl_btn_text_btn_bg_color_selector = 1401;

        public static final int mtrl_btn_text_btn_ripple_color = 1402;

        public static final int mtrl_btn_text_color_disabled = 1403;

        public static final int mtrl_btn_text_color_selector = 1404;

        public static final int mtrl_btn_transparent_bg_color = 1405;

        public static final int mtrl_calendar_item_stroke_color = 1406;

        public static final int mtrl_calendar_selected_range = 1407;

        public static final int mtrl_card_view_foreground = 1408;

        public static final int mtrl_card_view_ripple = 1409;

        public static final int mtrl_chip_background_color = 1410;

        public static final int mtrl_chip_close_icon_tint = 1411;

        public static final int mtrl_chip_ripple_color = 1412;

        public static final int mtrl_chip_surface_color = 1413;

        public static final int mtrl_chip_text_color = 1414;

        public static final int mtrl_choice_chip_background_color = 1415;

        public static final int mtrl_choice_chip_ripple_color = 1416;

        public static final int mtrl_choice_chip_text_color = 1417;

        public static final int mtrl_error = 1418;

        public static final int mtrl_extended_fab_bg_color_selector = 1419;

        public static final int mtrl_extended_fab_ripple_color = 1420;

        public static final int mtrl_extended_fab_text_color_selector = 1421;

        public static final int mtrl_fab_ripple_color = 1422;

        public static final int mtrl_filled_background_color = 1423;

        public static final int mtrl_filled_icon_tint = 1424;

        public static final int mtrl_filled_stroke_color = 1425;

        public static final int mtrl_indicator_text_color = 1426;

        public static final int mtrl_navigation_item_background_color = 1427;

        public static final int mtrl_navigation_item_icon_tint = 1428;

        public static final int mtrl_navigation_item_text_color = 1429;

        public static final int mtrl_on_primary_text_btn_text_color_selector = 1430;

        public static final int mtrl_outlined_icon_tint = 1431;

        public static final int mtrl_outlined_stroke_color = 1432;

        public static final int mtrl_popupmenu_overlay_color = 1433;

        public static final int mtrl_scrim_color = 1434;

        public static final int mtrl_tabs_colored_ripple_color = 1435;

        public static final int mtrl_tabs_icon_color_selector = 1436;

        public static final int mtrl_tabs_icon_color_selector_colored = 1437;

        public static final int mtrl_tabs_legacy_text_color_selector = 1438;

        public static final int mtrl_tabs_ripple_color = 1439;

        public static final int mtrl_text_btn_text_color_selector = 1440;

        public static final int mtrl_textinput_default_box_stroke_color = 1441;

        public static final int mtrl_textinput_disabled_color = 1442;

        public static final int mtrl_textinput_filled_box_default_background_color = 1443;

        public static final int mtrl_textinput_focused_box_stroke_color = 1444;

        public static final int mtrl_textinput_hovered_box_stroke_color = 1445;

        public static final int notification_action_color_filter = 1446;

        public static final int notification_icon_bg_color = 1447;

        public static final int notification_material_background_media_default_color = 1448;

        public static final int peony = 1449;

        public static final int pickerview_bgColor_default = 1450;

        public static final int pickerview_bgColor_overlay = 1451;

        public static final int pickerview_bg_topbar = 1452;

        public static final int pickerview_timebtn_nor = 1453;

        public static final int pickerview_timebtn_pre = 1454;

        public static final int pickerview_topbar_title = 1455;

        public static final int pickerview_wheelview_textcolor_center = 1456;

        public static final int pickerview_wheelview_textcolor_divider = 1457;

        public static final int pickerview_wheelview_textcolor_out = 1458;

        public static final int picture_color_black = 1459;

        public static final int play_back_split_color = 1460;

        public static final int player_background_color = 1461;

        public static final int pressed_gray = 1462;

        public static final int pressed_light = 1463;

        public static final int primary_dark_material_dark = 1464;

        public static final int primary_dark_material_light = 1465;

        public static final int primary_material_dark = 1466;

        public static final int primary_material_light = 1467;

        public static final int primary_text_default_material_dark = 1468;

        public static final int primary_text_default_material_light = 1469;

        public static final int primary_text_disabled_material_dark = 1470;

        public static final int primary_text_disabled_material_light = 1471;

        /**
         * The ps_color_ entries sort by character, not by number. ps_color_20 (1473) comes before
         * ps_color_20c064 (1474), which comes before ps_color_33 (1475), because a shorter prefix
         * sorts first.
         */
        public static final int ps_color_0077F6 = 1472;

        public static final int ps_color_20 = 1473;

        public static final int ps_color_20c064 = 1474;

        public static final int ps_color_33 = 1475;

        public static final int ps_color_394a3e = 1476;

        public static final int ps_color_4d = 1477;

        public static final int ps_color_4e4d4e = 1478;

        public static final int ps_color_529BeA = 1479;

        public static final int ps_color_53575e = 1480;

        public static final int ps_color_66 = 1481;

        public static final int ps_color_70 = 1482;

        public static final int ps_color_80 = 1483;

        public static final int ps_color_8D57FC = 1484;

        public static final int ps_color_99_black = 1485;

        public static final int ps_color_9b = 1486;

        public static final int ps_color_E4E4E4 = 1487;

        public static final int ps_color_a83 = 1488;

        public static final int ps_color_aab2bd = 1489;

        public static final int ps_color_ba3 = 1490;

        public static final int ps_color_bd = 1491;

        public static final int ps_color_bfe85d = 1492;

        public static final int ps_color_black = 1493;

        public static final int ps_color_blue = 1494;

        public static final int ps_color_e = 1495;

        public static final int ps_color_e0ff6100 = 1496;

        public static final int ps_color_eb = 1497;

        public static final int ps_color_ec = 1498;

        public static final int ps_color_f0 = 1499;

        public static final int ps_color_f2 = 1500;

        public static final int ps_color_fa = 1501;

        public static final int ps_color_fa632d = 1502;

        public static final int ps_color_ff572e = 1503;

        public static final int ps_color_ffd042 = 1504;

        public static final int ps_color_ffe85d = 1505;

        public static final int ps_color_grey = 1506;

        public static final int ps_color_grey_3e = 1507;

        public static final int ps_color_half_grey = 1508;

        public static final int ps_color_half_white = 1509;

        public static final int ps_color_light_grey = 1510;

        public static final int ps_color_transparent = 1511;

        public static final int ps_color_transparent_e0db = 1512;

        public static final int ps_color_transparent_white = 1513;

        public static final int ps_color_white = 1514;

        public static final int ripple_material_dark = 1515;

        public static final int ripple_material_light = 1516;

        public static final int ruler_background_color = 1517;

        public static final int ruler_clip_color = 1518;

        public static final int ruler_clip_indicator_color = 1519;

        public static final int ruler_part_color = 1520;

        public static final int secondary_text_default_material_dark = 1521;

        public static final int secondary_text_default_material_light = 1522;

        public static final int secondary_text_disabled_material_dark = 1523;

        public static final int secondary_text_disabled_material_light = 1524;

        public static final int select_color = 1525;

        public static final int sl_text_option = 1526;

        public static final int sl_text_tertiary_white = 1527;

        public static final int sl_text_video_channel = 1528;

        public static final int sl_text_video_control = 1529;

        public static final int switch_thumb_disabled_material_dark = 1530;

        public static final int switch_thumb_disabled_material_light = 1531;

        public static final int switch_thumb_material_dark = 1532;

        public static final int switch_thumb_material_light = 1533;

        public static final int switch_thumb_normal_material_dark = 1534;

        public static final int switch_thumb_normal_material_light = 1535;

        public static final int tab_layout_title = 1536;

        public static final int test_mtrl_calendar_day = 1537;

        public static final int test_mtrl_calendar_day_selected = 1538;

        public static final int text_primary = 1539;

        public static final int text_secondary = 1540;

        public static final int text_tertiary = 1541;

        public static final int tooltip_background_dark = 1542;

        public static final int tooltip_background_light = 1543;

        public static final int transparent = 1544;

        public static final int ucrop_color_20 = 1545;

        public static final int ucrop_color_80 = 1546;

        public static final int ucrop_color_active_aspect_ratio = 1547;

        public static final int ucrop_color_active_controls_color = 1548;

        public static final int ucrop_color_black = 1549;

        public static final int ucrop_color_blaze_orange = 1550;

        public static final int ucrop_color_crop_background = 1551;

        public static final int ucrop_color_default_crop_frame = 1552;

        public static final int ucrop_color_default_crop_grid = 1553;

        public static final int ucrop_color_default_dimmed = 1554;

        public static final int ucrop_color_default_logo = 1555;

        public static final int ucrop_color_divider_line = 1556;

        public static final int ucrop_color_ebony_clay = 1557;

        public static final int ucrop_color_heather = 1558;

        public static final int ucrop_color_inactive_aspect_ratio = 1559;

        public static final int ucrop_color_inactive_controls_color = 1560;

        public static final int ucrop_color_progress_wheel_line = 1561;

        public static final int ucrop_color_statusbar = 1562;

        public static final int ucrop_color_toolbar = 1563;

        public static final int ucrop_color_toolbar_widget = 1564;

        public static final int ucrop_color_white = 1565;

        public static final int ucrop_color_widget = 1566;

        public static final int ucrop_color_widget_active = 1567;

        public static final int ucrop_color_widget_background = 1568;

        public static final int ucrop_color_widget_rotate_angle = 1569;

        public static final int ucrop_color_widget_rotate_mid_line = 1570;

        public static final int ucrop_color_widget_text = 1571;

        public static final int ucrop_scale_text_view_selector = 1572;

        /**
         * Names are case sensitive, so white and white_F5 are separate constants. white_F5 follows
         * because the longer name sorts after its own prefix.
         */
        public static final int white = 1573;

        /**
         * This is the highest value in the group. The next group starts at 2036, not 1575, so
         * values between the two groups belong to neither. Code should not treat the two ranges as
         * one contiguous block.
         */
        public static final int white_F5 = 1574;
    }

    /**
     * The values run from 2036 to 2118 without gaps: 83 constants, none equal to any value in the
     * color group. The same rules apply: sorted by name, each one above the last. Inserting or
     * removing a name renumbers everything after it.
     */
    public static final class dimen {


        /**
         * The numeric suffixes are sorted as text, not as numbers. In sp_13 through sp_19 the
         * order matches the numbers only because every suffix has two digits.
         */
        public static final int sp_13 = 2036;

        public static final int sp_14 = 2037;

        public static final int sp_15 = 2038;

        public static final int sp_16 = 2039;

        public static final int sp_17 = 2040;

        public static final int sp_18 = 2041;

        public static final int sp_19 = 2042;

        /**
         * sp_2 (2043) comes after sp_19 (2042) and before sp_20 (2044) because "19" < "2" < "20"
         * when compared character by character. Code that steps through these values expecting
         * numeric suffix order would skip and repeat sizes. Name each constant directly instead.
         */
        public static final int sp_2 = 2043;

        public static final int sp_20 = 2044;

        public static final int sp_21 = 2045;

        public static final int sp_22 = 2046;

        public static final int sp_23 = 2047;

        public static final int sp_24 = 2048;

        public static final int sp_25 = 2049;

        public static final int sp_26 = 2050;

        public static final int sp_27 = 2051;

        public static final int sp_28 = 2052;

        /**
         * The same text ordering places sp_3 (2053) between sp_28 (2052) and sp_30 (2054). The
         * absence of sp_29 also means the value after sp_28 belongs to a different name. Values
         * cannot be computed from the suffix.
         */
        public static final int sp_3 = 2053;

        public static final int sp_30 = 2054;

        public static final int sp_31 = 2055;

        public static final int sp_32 = 2056;

        public static final int sp_33 = 2057;

        public static final int sp_34 = 2058;

        public static final int sp_35 = 2059;

        public static final int sp_36 = 2060;

        public static final int sp_37 = 2061;

        public static final int sp_38 = 2062;

        public static final int sp_39 = 2063;

        /**
         * sp_4 (2064) follows sp_39 (2063). sp_5 through sp_9 (2066 to 2070) come last in the sp_
         * group, after sp_40 (2065).
         */
        public static final int sp_4 = 2064;

        public static final int sp_40 = 2065;

        public static final int sp_5 = 2066;

        public static final int sp_6 = 2067;

        public static final int sp_7 = 2068;

        public static final int sp_8 = 2069;

        public static final int sp_9 = 2070;

        /**
         * The space_ names follow all the sp_ names because 'a' sorts after '_'. Within the group
         * they are alphabetical, not ordered by size, so space_xxl (2075) follows space_small
         * (2074).
         */
        public static final int space_large = 2071;

        public static final int space_medium = 2072;

        public static final int space_micro = 2073;

        public static final int space_small = 2074;

        public static final int space_xxl = 2075;

        public static final int subtitle_corner_radius = 2076;

        public static final int subtitle_outline_width = 2077;

        public static final int subtitle_shadow_offset = 2078;

        public static final int subtitle_shadow_radius = 2079;

        /**
         * The mixed-case part of this name does not change its place. The sort reaches the
         * difference at "test" before any uppercase letter matters.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 2080;

        /**
         * The text_ sizes are alphabetical: default, large, medium, micro, small, xlarge. Their
         * values (2081 to 2086) follow that order, not the order of size the words suggest.
         */
        public static final int text_default = 2081;

        public static final int text_large = 2082;

        public static final int text_medium = 2083;

        public static final int text_micro = 2084;

        public static final int text_small = 2085;

        public static final int text_xlarge = 2086;

        public static final int title_bar_height = 2087;

        public static final int tooltip_corner_radius = 2088;

        public static final int tooltip_horizontal_padding = 2089;

        public static final int tooltip_margin = 2090;

        public static final int tooltip_precise_anchor_extra_offset = 2091;

        public static final int tooltip_precise_anchor_threshold = 2092;

        public static final int tooltip_vertical_padding = 2093;

        public static final int tooltip_y_offset_non_touch = 2094;

        public static final int tooltip_y_offset_touch = 2095;

        public static final int ucrop_default_crop_frame_stoke_width = 2096;

        public static final int ucrop_default_crop_grid_stoke_width = 2097;

        public static final int ucrop_default_crop_logo_size = 2098;

        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2099;

        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2100;

        public static final int ucrop_default_crop_rect_min_size = 2101;

        public static final int ucrop_height_crop_aspect_ratio_text = 2102;

        public static final int ucrop_height_divider_shadow = 2103;

        public static final int ucrop_height_horizontal_wheel_progress_line = 2104;

        public static final int ucrop_height_wrapper_controls = 2105;

        public static final int ucrop_height_wrapper_states = 2106;

        public static final int ucrop_margin_horizontal_wheel_progress_line = 2107;

        public static final int ucrop_margin_top_controls_text = 2108;

        public static final int ucrop_margin_top_widget_text = 2109;

        public static final int ucrop_padding_crop_frame = 2110;

        public static final int ucrop_progress_size = 2111;

        public static final int ucrop_size_dot_scale_text_view = 2112;

        public static final int ucrop_size_wrapper_rotate_button = 2113;

        public static final int ucrop_text_size_controls_text = 2114;

        public static final int ucrop_text_size_widget_text = 2115;

        public static final int ucrop_width_horizontal_wheel_progress_line = 2116;

        public static final int ucrop_width_middle_wheel_progress_line = 2117;

        /**
         * This is the last and highest value, 2118. A new name sorting after this one would take
         * 2119 and leave every existing value unchanged. A name sorting earlier renumbers the
         * fields below it.
         */
        public static final int video_window_portrait_height = 2118;
    }

}
