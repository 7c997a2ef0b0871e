package com.calvora.video.net;

import com.jess.arms.base.BaseApplication;
import com.calvora.base.util.SharePreferenceUtils;

/**
 * The platform server the user configured.
 */
public class ApiClient {

    /**
     * The server address saved as "server_ip" (the VMS login uses the same one); "" when none is
     * set.
     */
    public static String getIP() {
        return SharePreferenceUtils.getString(BaseApplication.getInstance(), "server_ip", "");
    }
}
