/*
 * Names the keys under which settings are stored: system and logic lists, server and playback
 * settings, notification and capture options, and the last login details.
 */
package com.calvora.video.base;

public final class Preferences {

    private Preferences() {

    }

    /**
     * The private constructor keeps this a holder of constants only.
     */
    public static final String ONLINE_SYSTEM_LIST = "online_system_list";
    public static final String ONLINE_LOGIC_LIST = "online_logic_list";
    public static final String ON_BACK_SYSTEM_LIST = "on_back_system_list";
    public static final String ON_BACK_LOGIC_LIST = "on_back_logic_list";
    public static final String ORG_TYPE = "org_type";
    public static final String PLAY_BACK_SOURCE = "playback_source";
    public static final String SERVER_HOST = "server_host";

    public static final String NOTIFY_BELL_ENABLE = "notify_bell_enable";
    public static final String NOTIFY_SHAKE_ENABLE = "notify_shake_enable";
    public static final String ALARM_QUIET_KEY = "alarm_quiet";
    public static final String PUSH_CLIENT_ID = "push_client_id";
    public static final String FLOW_TOTAL = "flow_total";
    public static final String CLOUD_TERRACE_STEP = "cloud_terrace_step";

    /**
     * VMSManager.vmsLogin reads the account and password under these keys, with an empty string as
     * default.
     */
    public static final String HISTORY_LOGIN_IP = "history_login_ip";
    public static final String HISTORY_LOGIN_PORT = "history_login_port";
    public static final String HISTORY_LOGIN_ACCOUNT = "history_login_account";
    public static final String HISTORY_LOGIN_PASSWORD = "history_login_password";

    public static final String CAPTURE_MODE = "capture_mode";
    public static final String THEME_MODE = "theme_mode";
    public static final String GUIDE_VIDEO_CONTROL = "guide_video_control";//视频控制指引
}
