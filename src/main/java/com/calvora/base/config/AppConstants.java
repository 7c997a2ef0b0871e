/*
 * Groups constant values into nested holder classes: default server address parts, two integer
 * network modes, and string keys and codes for pages, web actions, icon states, list types, push
 * modes and user fields. Apart from NetworkConfig every value is a String, so comparisons with
 * them need equals rather than ==.
 */
package com.calvora.base.config;

public class AppConstants {
    /**
     * DEFAULT_IP_ADDRESS is DEFAULT_HOST and DEFAULT_HTTP_PART joined by a colon, with a trailing
     * slash. A change to either part must be repeated here.
     */
    public static final String DEFAULT_IP_ADDRESS = "10.210.53.222:11125/";
    public static final String DEFAULT_HOST = "10.210.53.222";
    public static final String DEFAULT_HTTP_PART = "11125";
    /**
     * The HTTPS port differs from the HTTP port, and DEFAULT_IP_ADDRESS carries only the HTTP one.
     */
    public static final String DEFAULT_HTTPS_PART = "11132";
    public static final String DEFAULT_PLATFORM = "1";

    public static class NetworkConfig {
        /**
         * These are the only int constants in this class.
         */
        public static final int NETWORK_INTERNET = 0; // internet
        public static final int NETWORK_LOCAL = 1; // Intranet wifi
    }

    public static class PageInfo {
        /**
         * These values are key names ending in URL, not addresses. The page type codes below are
         * the strings "1" and "2".
         */
        public static final String PAGE_LOGIN = "LoginURL";
        public static final String PAGE_FUNCTION = "WorkbenchURL";
        public static final String PAGE_MINE = "SelfCenterURL";
        public static final String PAGE_SET = "SettingURL";
        public static final String PAGE_BACK_VIDEO = "VideoPlayBackURL";
        public static final String PAGE_ONLINE_VIDEO = "VideoPreviewURL";
        public static final String PAGE_IMAGE_VIDEO = "ImageManagerURL";

        public static final String PAGE_TYPE_ANDROID = "1";
        public static final String PAGE_TYPE_H5 = "2";
    }

    public static class WebInfo {
        /**
         * Field names and values differ in places: TAKE_PHOTO holds photoBrowser, and FMS_UPLOAD's
         * value uses an underscore. Matching code must use the value, not the field name.
         */
        public static final String GET_USER_INFO = "getUserInfo";
        public static final String BACK = "back";
        public static final String TAKE_PHOTO = "photoBrowser";
        public static final String NAVIGATION_SHOW = "navigationShow";
        public static final String TOAST = "toast";
        public static final String GO_TO_NEW_PAGE = "gotoNewPage";
        public static final String KEYBOARD_OPEN = "openAndroidKeyboard";
        public static final String NFC_START = "nfc";
        public static final String GET_LOCATION = "getLocation";
        public static final String CALL_PHONE = "call";
        public static final String MSG_REFRESH_UNREAD = "updateUnreadMessage";
        public static final String NAVIGATION_CONFIG = "navigationConfig";
        public static final String PLATFORM_CONFIG = "platformConfig";
        public static final String FMS_UPLOAD = "fms_upload";
        public static final String PLAY_VIDEO = "playVideo";
        public static final String CODE_SCAN = "qrcodeScan"; // 扫码
        public static final String GET_SEND_IMAGE = "getSendImage"; // 获取照片（拍照，获取图库）
        public static final String RELOAD_PAGE = "reloadPage";
        public final static String Native_PALY = "native_play";
        public final static String Music_PALY = "music_play";
    }

    public static class ListIconStatus {
        /**
         * The flags are the strings "0" and "1", not booleans or ints.
         */
        public static final String ICON_HIDDEN = "0";
        public static final String ICON_SHOW = "1";
    }

    public static class GroupListType {
        public static final String TYPE_LIST = "1";
        public static final String TYPE_GROUP = "2";
    }

    public static class PushModel {
        /**
         * The codes run from "0" to "3" as strings, one per mode.
         */
        public static final String PersonalPush = "0"; // 个人
        public static final String PingGao = "1";
        public static final String XinHuo = "2";
        public static final String Jiangsu = "3";
    }

    public static class PingGaoInfo {
        /**
         * Values are lower-case underscore keys matching the field names.
         */
        public static final String ORG_ID = "org_id";
        public static final String ORG_NAME = "org_name";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String USER_NUM = "user_num";
    }
}
