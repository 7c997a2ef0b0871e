/*
 * Process-wide singleton that holds an isRecreate flag and resolves the current theme's
 * colorPrimary. The instance is created when SkinManagerHolder is first initialized, which the JVM
 * does once, on the first getInstance call.
 */
package com.calvora.video.helper;

import android.app.Activity;
import android.util.TypedValue;

import com.calvora.video.R;

public class SkinManager {

    public static SkinManager getInstance() {
        return SkinManagerHolder.instance;
    }

    private boolean isRecreate;

    public boolean isRecreate() {
        return isRecreate;
    }

    public void setRecreate(boolean recreate) {
        isRecreate = recreate;
    }

    public static final class SkinManagerHolder {
        private static SkinManager instance = new SkinManager();

        private SkinManagerHolder() {

        }
    }

    public int getColorPrimary(Activity activity) {
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

}
