package com.calvora.video;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into every class that reads it. Changing a value here has no
 * effect on classes compiled earlier until they are rebuilt.
 */
public final class R2 {


    /**
     * Holds 24 constants numbered 3596 to 3619 with no gaps, in field order. The next class starts
     * at 3620, so the two ranges meet but do not overlap.
     */
    public static final class integer {
        /**
         * Names in each nested class are sorted by raw character code, not alphabetically ignoring
         * case. Each value is the class's first value plus the field's position. For example,
         * abc_max_action_buttons is third, so 3596 + 2 = 3598.
         */
        public static final int abc_config_activityDefaultDur = 3596;
        public static final int abc_config_activityShortDur = 3597;
        public static final int abc_max_action_buttons = 3598;
        public static final int animation_default_duration = 3599;
        public static final int app_bar_elevation_anim_duration = 3600;
        public static final int bottom_sheet_slide_duration = 3601;
        public static final int cancel_button_image_alpha = 3602;
        public static final int config_tooltipAnimTime = 3603;
        public static final int design_snackbar_text_max_lines = 3604;
        public static final int design_tab_indicator_anim_duration_ms = 3605;
        public static final int hide_password_duration = 3606;
        public static final int mtrl_badge_max_character_count = 3607;
        public static final int mtrl_btn_anim_delay_ms = 3608;
        public static final int mtrl_btn_anim_duration_ms = 3609;
        public static final int mtrl_calendar_header_orientation = 3610;
        public static final int mtrl_calendar_selection_text_lines = 3611;
        public static final int mtrl_calendar_year_selector_span = 3612;
        public static final int mtrl_card_anim_delay_ms = 3613;
        public static final int mtrl_card_anim_duration_ms = 3614;
        public static final int mtrl_chip_anim_duration = 3615;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3616;
        public static final int show_password_duration = 3617;
        public static final int status_bar_notification_info_maxnum = 3618;
        /**
         * This is the last value in the block, 3596 + 23 = 3619. Adding a name here without
         * renumbering what follows would give it 3620, which is already
         * layout._xpopup_adapter_text.
         */
        public static final int ucrop_progress_loading_anim_time = 3619;
    }


    /**
     * Holds 243 constants numbered 3620 to 3862 with no gaps. Count check: 3862 - 3620 + 1 = 243.
     * No other value in this file is above 3862.
     */
    public static final class layout {
        /**
         * The underscore-prefixed names come before every name starting with "abc" because '_' has
         * a lower character code than 'a'. This is why the _xpopup entries take the lowest numbers
         * in this block.
         */
        public static final int _xpopup_adapter_text = 3620;
        public static final int _xpopup_adapter_text_match = 3621;
        public static final int _xpopup_attach_impl_list = 3622;
        public static final int _xpopup_attach_popup_view = 3623;
        public static final int _xpopup_bottom_impl_list = 3624;
        public static final int _xpopup_bottom_popup_view = 3625;
        public static final int _xpopup_center_impl_confirm = 3626;
        public static final int _xpopup_center_impl_list = 3627;
        public static final int _xpopup_center_impl_loading = 3628;
        public static final int _xpopup_center_popup_view = 3629;
        public static final int _xpopup_divider = 3630;
        public static final int _xpopup_drawer_popup_view = 3631;
        public static final int _xpopup_image_viewer_popup_view = 3632;
        public static final int _xpopup_part_shadow_popup_view = 3633;
        /**
         * The first "abc" entry takes 3634 = 3620 + 14, right after the fourteen _xpopup names.
         * Adding or removing one of those would move every value from here to the end of the block
         * by one.
         */
        public static final int abc_action_bar_title_item = 3634;
        public static final int abc_action_bar_up_container = 3635;
        public static final int abc_action_bar_view_list_nav_layout = 3636;
        public static final int abc_action_menu_item_layout = 3637;
        public static final int abc_action_menu_layout = 3638;
        public static final int abc_action_mode_bar = 3639;
        public static final int abc_action_mode_close_item_material = 3640;
        public static final int abc_activity_chooser_view = 3641;
        public static final int abc_activity_chooser_view_list_item = 3642;
        public static final int abc_alert_dialog_button_bar_material = 3643;
        public static final int abc_alert_dialog_material = 3644;
        public static final int abc_alert_dialog_title_material = 3645;
        public static final int abc_cascading_menu_item_layout = 3646;
        public static final int abc_dialog_title_material = 3647;
        public static final int abc_expanded_menu_layout = 3648;
        public static final int abc_list_menu_item_checkbox = 3649;
        public static final int abc_list_menu_item_icon = 3650;
        public static final int abc_list_menu_item_layout = 3651;
        public static final int abc_list_menu_item_radio = 3652;
        public static final int abc_popup_menu_header_item_layout = 3653;
        public static final int abc_popup_menu_item_layout = 3654;
        public static final int abc_screen_content_include = 3655;
        public static final int abc_screen_simple = 3656;
        public static final int abc_screen_simple_overlay_action_mode = 3657;
        public static final int abc_screen_toolbar = 3658;
        public static final int abc_search_dropdown_item_icons_2line = 3659;
        public static final int abc_search_view = 3660;
        public static final int abc_select_dialog_material = 3661;
        /**
         * An example of position arithmetic: this is entry 42 counting from zero, so 3620 + 42 =
         * 3662.
         */
        public static final int abc_tooltip = 3662;
        /**
         * Names sort by character, so activity_* comes after every abc_* and before
         * agentweb_error_page. The numbers follow that order, not the order in which screens are
         * used.
         */
        public static final int activity_change_password = 3663;
        public static final int activity_channel_picker = 3664;
        public static final int activity_channel_search = 3665;
        public static final int activity_flow_statistics = 3666;
        public static final int activity_image_brower = 3667;
        public static final int activity_image_manage = 3668;
        public static final int activity_push_setting = 3669;
        public static final int activity_single_monitor = 3670;
        public static final int activity_single_play_back = 3671;
        public static final int activity_video_control_guide = 3672;
        public static final int activity_video_play = 3673;
        public static final int activity_video_play_lib = 3674;
        public static final int activity_vms_setting = 3675;
        public static final int agentweb_error_page = 3676;
        public static final int album_fragment_image_picker = 3677;
        public static final int album_list_item_folder = 3678;
        public static final int album_list_item_image = 3679;
        public static final int brvah_quick_view_load_more = 3680;
        public static final int common_progress_dialog_layout = 3681;
        public static final int content_main = 3682;
        public static final int custom_dialog = 3683;
        public static final int design_bottom_navigation_item = 3684;
        public static final int design_bottom_sheet_dialog = 3685;
        public static final int design_layout_snackbar = 3686;
        public static final int design_layout_snackbar_include = 3687;
        public static final int design_layout_tab_icon = 3688;
        public static final int design_layout_tab_text = 3689;
        public static final int design_menu_item_action_area = 3690;
        public static final int design_navigation_item = 3691;
        public static final int design_navigation_item_header = 3692;
        public static final int design_navigation_item_separator = 3693;
        public static final int design_navigation_item_subheader = 3694;
        public static final int design_navigation_menu = 3695;
        public static final int design_navigation_menu_item = 3696;
        public static final int design_text_input_end_icon = 3697;
        public static final int design_text_input_start_icon = 3698;
        public static final int dialog_confirm = 3699;
        public static final int dialog_confirm_with_tips = 3700;
        public static final int dialog_time_picker = 3701;
        public static final int dialog_waiting = 3702;
        public static final int edit_layout_view = 3703;
        /**
         * fi_video_surface (3704) comes before fl_video_player (3705) because 'i' sorts before
         * 'l'. Both values come only from this sorted position.
         */
        public static final int fi_video_surface = 3704;
        public static final int fl_video_player = 3705;
        public static final int fragment_bottom_capture_mode = 3706;
        public static final int fragment_bottom_choose_sharpness = 3707;
        public static final int fragment_bottom_choose_window_count = 3708;
        public static final int fragment_bottom_org_type = 3709;
        public static final int fragment_bottom_picker = 3710;
        public static final int fragment_bottom_playback_source = 3711;
        public static final int fragment_bottom_ptz_control_speed = 3712;
        public static final int fragment_bottom_time_picker = 3713;
        public static final int fragment_channel_list = 3714;
        public static final int fragment_history_list = 3715;
        public static final int fragment_monitor = 3716;
        public static final int fragment_play_speed_choose = 3717;
        public static final int fragment_playback = 3718;
        public static final int fragment_preset_lanscape = 3719;
        public static final int fragment_preset_portrait = 3720;
        public static final int fragment_single_monitor = 3721;
        public static final int fragment_single_playback = 3722;
        public static final int fragment_video_controller = 3723;
        public static final int include_pickerview_topbar = 3724;
        public static final int include_toolbar = 3725;
        public static final int item_bottom_choice_list = 3726;
        public static final int layout_basepickerview = 3727;
        public static final int layout_loading_error = 3728;
        public static final int layout_loading_view = 3729;
        public static final int list_item_channel_search_history = 3730;
        public static final int list_item_image_manage = 3731;
        public static final int list_item_monitor_channel = 3732;
        public static final int list_item_monitor_location = 3733;
        public static final int list_item_preset_landscape = 3734;
        public static final int list_item_window = 3735;
        public static final int loading_error = 3736;
        public static final int loading_view = 3737;
        public static final int mtrl_alert_dialog = 3738;
        public static final int mtrl_alert_dialog_actions = 3739;
        public static final int mtrl_alert_dialog_title = 3740;
        public static final int mtrl_alert_select_dialog_item = 3741;
        public static final int mtrl_alert_select_dialog_multichoice = 3742;
        public static final int mtrl_alert_select_dialog_singlechoice = 3743;
        public static final int mtrl_calendar_day = 3744;
        public static final int mtrl_calendar_day_of_week = 3745;
        public static final int mtrl_calendar_days_of_week = 3746;
        public static final int mtrl_calendar_horizontal = 3747;
        public static final int mtrl_calendar_month = 3748;
        public static final int mtrl_calendar_month_labeled = 3749;
        public static final int mtrl_calendar_month_navigation = 3750;
        public static final int mtrl_calendar_months = 3751;
        public static final int mtrl_calendar_vertical = 3752;
        public static final int mtrl_calendar_year = 3753;
        public static final int mtrl_layout_snackbar = 3754;
        public static final int mtrl_layout_snackbar_include = 3755;
        public static final int mtrl_picker_actions = 3756;
        public static final int mtrl_picker_dialog = 3757;
        public static final int mtrl_picker_fullscreen = 3758;
        public static final int mtrl_picker_header_dialog = 3759;
        public static final int mtrl_picker_header_fullscreen = 3760;
        public static final int mtrl_picker_header_selection_text = 3761;
        public static final int mtrl_picker_header_title_text = 3762;
        public static final int mtrl_picker_header_toggle = 3763;
        public static final int mtrl_picker_text_input_date = 3764;
        public static final int mtrl_picker_text_input_date_range = 3765;
        public static final int notification_action = 3766;
        public static final int notification_action_tombstone = 3767;
        public static final int notification_media_action = 3768;
        public static final int notification_media_cancel_action = 3769;
        public static final int notification_template_big_media = 3770;
        public static final int notification_template_big_media_custom = 3771;
        public static final int notification_template_big_media_narrow = 3772;
        public static final int notification_template_big_media_narrow_custom = 3773;
        public static final int notification_template_custom_big = 3774;
        public static final int notification_template_icon_group = 3775;
        public static final int notification_template_lines = 3776;
        public static final int notification_template_lines_media = 3777;
        public static final int notification_template_media = 3778;
        public static final int notification_template_media_custom = 3779;
        public static final int notification_template_part_chronometer = 3780;
        public static final int notification_template_part_time = 3781;
        public static final int pager_image_brower = 3782;
        /**
         * The picker_* names come before pickerview_* (3800, 3801) because '_' sorts before 'v'
         * after the shared "picker" prefix.
         */
        public static final int picker_activity_crop = 3783;
        public static final int picker_activity_crop_cover = 3784;
        public static final int picker_activity_fragment_wrapper = 3785;
        public static final int picker_activity_multi_crop = 3786;
        public static final int picker_activity_multipick = 3787;
        public static final int picker_activity_preview = 3788;
        public static final int picker_default_bottombar = 3789;
        public static final int picker_default_titlebar = 3790;
        public static final int picker_folder_item = 3791;
        public static final int picker_image_grid_item = 3792;
        public static final int picker_item = 3793;
        public static final int picker_item_camera = 3794;
        public static final int picker_item_image_set = 3795;
        public static final int picker_item_root = 3796;
        public static final int picker_redbook_titlebar = 3797;
        public static final int picker_wx_crop_titlebar = 3798;
        public static final int picker_wx_preview_bottombar = 3799;
        public static final int pickerview_options = 3800;
        public static final int pickerview_time = 3801;
        public static final int picture_camera_view = 3802;
        public static final int place_holder_collection = 3803;
        public static final int place_holder_img = 3804;
        public static final int place_holder_search = 3805;
        public static final int player_layout_center_window = 3806;
        public static final int player_layout_standard_controller = 3807;
        public static final int player_layout_status_view = 3808;
        public static final int pop_bottom_list = 3809;
        public static final int pop_choice = 3810;
        public static final int pop_compulsory = 3811;
        public static final int popup_window_intercom_tips = 3812;
        public static final int preset_name_dialog = 3813;
        public static final int ps_activity_container = 3814;
        public static final int ps_album_folder_item = 3815;
        public static final int ps_alert_dialog = 3816;
        public static final int ps_bottom_nav_bar = 3817;
        public static final int ps_common_dialog = 3818;
        public static final int ps_complete_selected_layout = 3819;
        public static final int ps_custom_preview_image = 3820;
        public static final int ps_dialog_camera_selected = 3821;
        public static final int ps_empty = 3822;
        public static final int ps_fragment_preview = 3823;
        public static final int ps_fragment_selector = 3824;
        public static final int ps_item_grid_audio = 3825;
        public static final int ps_item_grid_camera = 3826;
        public static final int ps_item_grid_image = 3827;
        public static final int ps_item_grid_video = 3828;
        public static final int ps_preview_audio = 3829;
        public static final int ps_preview_gallery_item = 3830;
        public static final int ps_preview_image = 3831;
        public static final int ps_preview_video = 3832;
        public static final int ps_remind_dialog = 3833;
        public static final int ps_title_bar = 3834;
        public static final int ps_window_folder = 3835;
        public static final int select_dialog_item_material = 3836;
        public static final int select_dialog_multichoice_material = 3837;
        public static final int select_dialog_singlechoice_material = 3838;
        /**
         * Names starting with "test_" and "text_" keep their sorted slots here, 3840 to 3851.
         * Removing them would shift every later constant, including the ucrop_* and video_*
         * entries.
         */
        public static final int support_simple_spinner_dropdown_item = 3839;
        public static final int test_action_chip = 3840;
        public static final int test_design_checkbox = 3841;
        public static final int test_reflow_chipgroup = 3842;
        public static final int test_toolbar = 3843;
        public static final int test_toolbar_custom_background = 3844;
        public static final int test_toolbar_elevation = 3845;
        public static final int test_toolbar_surface = 3846;
        public static final int text_view_with_line_height_from_appearance = 3847;
        public static final int text_view_with_line_height_from_layout = 3848;
        public static final int text_view_with_line_height_from_style = 3849;
        public static final int text_view_with_theme_line_height = 3850;
        public static final int text_view_without_line_height = 3851;
        public static final int ucrop_activity_multiple = 3852;
        public static final int ucrop_activity_photobox = 3853;
        public static final int ucrop_aspect_ratio = 3854;
        public static final int ucrop_controls = 3855;
        public static final int ucrop_fragment_photobox = 3856;
        public static final int ucrop_gallery_adapter_item = 3857;
        public static final int ucrop_layout_rotate_wheel = 3858;
        public static final int ucrop_layout_scale_wheel = 3859;
        public static final int ucrop_view = 3860;
        public static final int video_controller_view_layout = 3861;
        /**
         * Last entry in the block: 3620 + 242 = 3862.
         */
        public static final int video_time_select_layout = 3862;
    }

    /**
     * Holds 176 constants numbered 2695 to 2870 with no gaps. Count check: 2870 - 2695 + 1 = 176.
     * This range sits entirely below the other two classes, so no id value can equal an integer or
     * layout value.
     */
    public static final class id {
        /**
         * Upper-case names come first because capital letters have lower character codes than
         * lower-case ones. The sort compares character by character, so BOTTOM_END and
         * BOTTOM_START come before BaseQuickAdapter_databinding_support ('O' sorts before 'a').
         */
        public static final int BOTTOM_END = 2695;
        public static final int BOTTOM_START = 2696;
        public static final int BaseQuickAdapter_databinding_support = 2697;
        public static final int BaseQuickAdapter_dragging_support = 2698;
        public static final int BaseQuickAdapter_swiping_support = 2699;
        public static final int BaseQuickAdapter_viewholder_support = 2700;
        public static final int FixedBehind = 2701;
        public static final int FixedFront = 2702;
        public static final int MatchLayout = 2703;
        public static final int NO_DEBUG = 2704;
        /**
         * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS (2705 to 2707) come before Scale (2708) because
         * 'H' sorts before 'c'. Case-insensitive sorting would put Scale first and shift these
         * values.
         */
        public static final int SHOW_ALL = 2705;
        public static final int SHOW_PATH = 2706;
        public static final int SHOW_PROGRESS = 2707;
        public static final int Scale = 2708;
        public static final int TOP_END = 2709;
        public static final int TOP_START = 2710;
        public static final int Translate = 2711;
        public static final int accelerate = 2712;
        public static final int accessibility_action_clickable_span = 2713;
        /**
         * The numbered suffixes sort as text, not as numbers. _0 is 2714 and _1 is 2715, then _10
         * through _19 take 2716 to 2725, and _2 only comes at 2726.
         */
        public static final int accessibility_custom_action_0 = 2714;
        public static final int accessibility_custom_action_1 = 2715;
        /**
         * An example of the text ordering: accessibility_custom_action_10 is 2716, directly after
         * _1 (2715) and well before _9 (2745). Code that works out one of these values by adding
         * the suffix to _0 would get the wrong field.
         */
        public static final int accessibility_custom_action_10 = 2716;
        public static final int accessibility_custom_action_11 = 2717;
        public static final int accessibility_custom_action_12 = 2718;
        public static final int accessibility_custom_action_13 = 2719;
        public static final int accessibility_custom_action_14 = 2720;
        public static final int accessibility_custom_action_15 = 2721;
        public static final int accessibility_custom_action_16 = 2722;
        public static final int accessibility_custom_action_17 = 2723;
        public static final int accessibility_custom_action_18 = 2724;
        public static final int accessibility_custom_action_19 = 2725;
        /**
         * _2 comes only after _19, at 2726. Ten entries (_10 through _19) sit between _1 and _2,
         * so 2715 + 11 = 2726.
         */
        public static final int accessibility_custom_action_2 = 2726;
        public static final int accessibility_custom_action_20 = 2727;
        public static final int accessibility_custom_action_21 = 2728;
        public static final int accessibility_custom_action_22 = 2729;
        public static final int accessibility_custom_action_23 = 2730;
        public static final int accessibility_custom_action_24 = 2731;
        public static final int accessibility_custom_action_25 = 2732;
        public static final int accessibility_custom_action_26 = 2733;
        public static final int accessibility_custom_action_27 = 2734;
        public static final int accessibility_custom_action_28 = 2735;
        public static final int accessibility_custom_action_29 = 2736;
        public static final int accessibility_custom_action_3 = 2737;
        public static final int accessibility_custom_action_30 = 2738;
        public static final int accessibility_custom_action_31 = 2739;
        public static final int accessibility_custom_action_4 = 2740;
        public static final int accessibility_custom_action_5 = 2741;
        public static final int accessibility_custom_action_6 = 2742;
        public static final int accessibility_custom_action_7 = 2743;
        public static final int accessibility_custom_action_8 = 2744;
        public static final int accessibility_custom_action_9 = 2745;
        /**
         * action0 (2746) comes before actionDown (2747) because a digit sorts before an upper-case
         * letter. actionDown in turn comes before action_bar (2750) because 'D' sorts before '_'.
         */
        public static final int action0 = 2746;
        public static final int actionDown = 2747;
        public static final int actionDownUp = 2748;
        public static final int actionUp = 2749;
        public static final int action_bar = 2750;
        public static final int action_bar_activity_content = 2751;
        public static final int action_bar_container = 2752;
        public static final int action_bar_root = 2753;
        public static final int action_bar_spinner = 2754;
        public static final int action_bar_subtitle = 2755;
        public static final int action_bar_title = 2756;
        public static final int action_container = 2757;
        public static final int action_context_bar = 2758;
        public static final int action_divider = 2759;
        public static final int action_image = 2760;
        public static final int action_menu_divider = 2761;
        public static final int action_menu_presenter = 2762;
        public static final int action_mode_bar = 2763;
        public static final int action_mode_bar_stub = 2764;
        public static final int action_mode_close_button = 2765;
        public static final int action_text = 2766;
        public static final int actions = 2767;
        public static final int activity_chooser_view_content = 2768;
        public static final int add = 2769;
        public static final int agentweb_webview_id = 2770;
        public static final int alertTitle = 2771;
        public static final int aligned = 2772;
        public static final int allStates = 2773;
        public static final int always = 2774;
        public static final int animateToEnd = 2775;
        public static final int animateToStart = 2776;
        public static final int antiClockwise = 2777;
        public static final int anticipate = 2778;
        public static final int asConfigured = 2779;
        public static final int async = 2780;
        public static final int attachPopupContainer = 2781;
        public static final int auto = 2782;
        public static final int autoComplete = 2783;
        public static final int autoCompleteToEnd = 2784;
        public static final int autoCompleteToStart = 2785;
        public static final int back = 2786;
        public static final int baseline = 2787;
        public static final int beginning = 2788;
        public static final int bestChoice = 2789;
        public static final int blocking = 2790;
        public static final int bold = 2791;
        public static final int bottom = 2792;
        public static final int bottomBarContainer = 2793;
        public static final int bottomPopupContainer = 2794;
        public static final int bottom_bar = 2795;
        public static final int bottom_container = 2796;
        public static final int bottom_line = 2797;
        public static final int bottom_nar_bar = 2798;
        public static final int bottom_progress = 2799;
        public static final int bounce = 2800;
        /**
         * btnCancel, btnCheck, btnOk and btnSubmit (2801 to 2804) all come before btn_cancel
         * (2805). Every upper-case letter sorts before '_', which in turn sorts before the
         * lower-case letters.
         */
        public static final int btnCancel = 2801;
        public static final int btnCheck = 2802;
        public static final int btnOk = 2803;
        public static final int btnSubmit = 2804;
        public static final int btn_cancel = 2805;
        public static final int btn_clear = 2806;
        public static final int btn_commit = 2807;
        public static final int buttonPanel = 2808;
        public static final int calendar_view = 2809;
        public static final int callMeasure = 2810;
        public static final int cameraPreviewView = 2811;
        public static final int cancel_action = 2812;
        public static final int cancel_button = 2813;
        public static final int capture_layout = 2814;
        public static final int card_id = 2815;
        public static final int carryVelocity = 2816;
        public static final int cb_aperture = 2817;
        public static final int cb_audio = 2818;
        public static final int cb_capture = 2819;
        public static final int cb_enlarge = 2820;
        public static final int cb_focus = 2821;
        public static final int cb_full = 2822;
        public static final int cb_multiple = 2823;
        public static final int cb_original = 2824;
        public static final int cb_preset = 2825;
        public static final int cb_ptz_control = 2826;
        public static final int cb_record = 2827;
        public static final int cb_select = 2828;
        public static final int cb_stream_type = 2829;
        public static final int cb_video_control = 2830;
        public static final int cb_video_speed = 2831;
        public static final int cb_window_count = 2832;
        public static final int center = 2833;
        public static final int centerPopupContainer = 2834;
        public static final int chain = 2835;
        public static final int chain2 = 2836;
        public static final int channel_content_layout = 2837;
        public static final int channel_list_layout = 2838;
        public static final int channel_name = 2839;
        public static final int check_view = 2840;
        public static final int checkbox = 2841;
        public static final int checked = 2842;
        public static final int chip = 2843;
        public static final int chip_group = 2844;
        public static final int chronometer = 2845;
        public static final int circle = 2846;
        public static final int clear_text = 2847;
        public static final int clockwise = 2848;
        public static final int closest = 2849;
        public static final int collapseActionView = 2850;
        public static final int compatible = 2851;
        public static final int complete_container = 2852;
        public static final int confirm_button = 2853;
        public static final int constraint = 2854;
        public static final int container = 2855;
        public static final int content = 2856;
        public static final int contentPanel = 2857;
        public static final int content_container = 2858;
        public static final int content_layout = 2859;
        public static final int continuousVelocity = 2860;
        public static final int controls_shadow = 2861;
        public static final int controls_wrapper = 2862;
        public static final int coordinator = 2863;
        public static final int cos = 2864;
        public static final int cover = 2865;
        public static final int cover_preview = 2866;
        public static final int cover_preview_bg = 2867;
        public static final int cropView = 2868;
        public static final int curr_time = 2869;
        /**
         * Last entry in this class: 2695 + 175 = 2870. No constant in this file uses a value
         * between 2871 and 3595.
         */
        public static final int currentState = 2870;
    }
}
