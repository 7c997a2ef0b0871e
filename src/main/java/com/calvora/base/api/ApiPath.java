/*
 * Holds the relative endpoint paths used by the ApiService annotations. Each {name} placeholder is
 * filled by a Retrofit @Path argument with the same name, so renaming a placeholder without
 * renaming its parameter breaks the request.
 */
package com.calvora.base.api;

public class ApiPath {

    public static final String LOGIN = "api/bss/v1/uuv/users/login";
    public static final String APP_CONFIG = "/api/mobile/v1/admin/app/mobile/config/{packageName}/{updateTime}";
    public static final String APP_UPDATE = "/api/mobile/v1/admin/app/mobile/version/last/{platform}/{packageName}";

    public static final String UPDATE_PASSWORD = "/api/bss/v1/uuv/users/{user_code}/update-password";

    public static final String UPLOAD_FILE = "/api/mg/v2/fms/files/upload/direct";

    public static final String USER_INFO_USER_CODE = "/api/infra-uuv/v0.1/users/{userCode}";
    /**
     * GET_TOKEN and REFRESH_TOKEN share one path. ApiService tells the two calls apart only by the
     * extra refresh_token query parameter.
     */
    public static final String GET_TOKEN = "/sso/oauth2.0/accessToken";
    public static final String REFRESH_TOKEN = "/sso/oauth2.0/accessToken";

    // unread message count
    public static final String UNREAD_COUNT = "/api/mobile/v1/admin/app/mobile/message/unread-count";

    // getui service
    public static final String GT_SAVE = "/api/biz-scene/v1/alarm/app/push/user/save";
    public static final String GT_DELETE = "/api/biz-scene/v1/alarm/app/push/user/delete";
}
