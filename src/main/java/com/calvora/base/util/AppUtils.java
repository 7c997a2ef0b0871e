package com.calvora.base.util;

import android.content.Intent;

import com.jess.arms.base.BaseApplication;

public class AppUtils {

    /**
     * Starts the activity from the application context, so it may be called from any screen.
     */
    public static void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(BaseApplication.getInstance(), activityClass);
        // Starting an activity from a non-activity context requires this flag; without it Android
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
