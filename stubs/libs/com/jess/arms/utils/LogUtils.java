// Stand-in for MVPArms' LogUtils (com.jess.arms, not served by any registry).
package com.jess.arms.utils;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";
    /** logcat cuts longer lines */
    private static final int CHUNK = 3000;

    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs a long message in pieces that logcat keeps whole.
     */
    public static void debugLongInfo(String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.d(DEFAULT_TAG, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
