/*
 * Holds the key names used with shared preferences, as passed to SharePreferenceUtils.save, plus a
 * few stored values. NETWORK_WIFI and NETWORK_FLOW are not keys but the values written under
 * NETWORK_NET by the network receiver.
 */
package com.calvora.base.config;

public final class Preferences {
    public static final String USER_INFO = "userInfo";
    public static final String SERVER_IP = "server_ip";
    public static final String SERVER_HOST = "server_host";
    public static final String SERVER_PORT = "server_port";
    /**
     * Changing any key string orphans values already stored under the old name.
     */
    public static final String TOKEN = "token";
    public static final String APP_MARKET_URL = "app_market_url";

    public static final String SERVER_DNS = "app_dns";
    public static final String HISTORY_LOGIN_ACCOUNT = "history_login_account";
    public static final String HISTORY_LOGIN_PASSWORD = "history_login_password";
    public static final String PASSWORD_IS_REMEMBER = "pwd_is_remember";
    public static final String NETWORK_HTTPS = "network_https";
    public static final String APP_CONFIG = "app_config";
    public static final String NETWORK_CONFIG = "network_config";
    public static final String NETWORK_NET = "network_net";
    public static final String NETWORK_WIFI = "1";
    public static final String NETWORK_FLOW = "2";
    public static final String NETWORK_ERROR = "errorMsg";

    /**
     * Each flow key pairs a period (month, day, total) with Wi-Fi or mobile usage, so six keys
     * cover both kinds.
     */
    public static final String FLOW_WIFI_MONTH ="flow_wifi_month";
    public static final String FLOW_WIFI_DAY = "flow_wifi_day";
    public static final String FLOW_WIFI_TOTAL = "flow_wifi_total";
    public static final String FLOW_MOVE_MONTH = "flow_move_month";
    public static final String FLOW_MOVE_DAY = "flow_move_day";
    public static final String FLOW_MOVE_TOTAL = "flow_move_total";
    /**
     * month_start and today_start drop the flow_ prefix, so lookups must use these exact strings.
     */
    public static final String FLOW_MONTH_START = "month_start"; // month start time（millisecond）
    public static final String FLOW_TODAY_START = "today_start";
}
