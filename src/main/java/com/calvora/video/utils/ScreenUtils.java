package com.calvora.video.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen sizes and unit conversion without a Context: everything is read from the system
 * resources, which follow the current display configuration.
 */
public final class ScreenUtils {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The height of the status bar, or 0 when the system does not name one.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the system has no such dimension.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth() {
        // The system resources follow the current orientation, so width and height swap on
        // rotation.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean landscapeScreen() {
        // Read from the system configuration, not from an activity's.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
