package com.calvora.video.base;

import android.app.Activity;
import android.content.Intent;

import com.calvora.base.entity.AppStateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the video screens with an AppStateEvent when the app goes to the background (its last
 * started activity stops) and when it comes back, so they save and stop what plays, then play it
 * again.
 */
public class HoverActivityLifecycleHandler extends ActivityLifecycleHandler {

    private Intent mUnisHoverIntent;
    private boolean isDebug;
    private boolean mInBackground;

    public HoverActivityLifecycleHandler(boolean debug) {
        this.isDebug = debug;
    }


    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        if (isAppInBackground()) {
            mInBackground = true;
            EventBus.getDefault().post(new AppStateEvent(false));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        if (mInBackground) {
            mInBackground = false;
            EventBus.getDefault().post(new AppStateEvent(true));
        }
    }

}
