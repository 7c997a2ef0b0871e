/*
 * Builds the platform base address from two saved settings: the HTTPS flag picks the scheme, and
 * the saved host follows it.
 */
package com.calvora.base.util;

import android.content.Context;

import com.calvora.base.config.Preferences;

/**
 * Base address of the configured platform, e.g. "http://host:port/".
 */
public class UrlHelper {

    public static String getServerBaseUrl(Context context) {
        String scheme = SharePreferenceUtils.getBoolean(context, Preferences.NETWORK_HTTPS, false) ? "https://" : "http://";
        return scheme + SharePreferenceUtils.getString(context, Preferences.SERVER_HOST);
    }
}
