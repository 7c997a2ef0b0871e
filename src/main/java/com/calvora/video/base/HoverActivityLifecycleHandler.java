package com.calvora.video.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The overrides only forward to the base class, so the start and stop counters still update.
 */
public class HoverActivityLifecycleHandler extends ActivityLifecycleHandler {

    private Intent mUnisHoverIntent;
    private boolean isDebug;

    public HoverActivityLifecycleHandler(boolean debug) {
        this.isDebug = debug;
    }


    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
    }

}
