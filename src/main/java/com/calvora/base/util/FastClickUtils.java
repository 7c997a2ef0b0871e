package com.calvora.base.util;

import android.os.SystemClock;

/**
 * Tells a repeated click within MIN_CLICK_DELAY_TIME of the last accepted one.
 */
public class FastClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected click leaves lastClickTime alone: clicks at 1000, 1400 and 1600 ms pass,
        // block, pass.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
