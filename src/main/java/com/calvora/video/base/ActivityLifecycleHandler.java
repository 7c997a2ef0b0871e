/*
 * Keeps every activity from creation to destruction and counts start, stop, resume and pause
 * callbacks once registered with the Application. Visibility and foreground state come from
 * comparing these counts, which only grow, so each check compares two running totals.
 */
package com.calvora.video.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Live list handed out by getActivities; an entry leaves only when onActivityDestroyed runs
     * for that activity.
     */
    private ArrayList<Activity> mActivities = new ArrayList<>();
    private int mResumed;
    private int mPaused;
    private int mStarted;
    private int mStopped;

    public ActivityLifecycleHandler() {
        resetVariables();
    }

    private void resetVariables() {
        mResumed = 0;
        mPaused = 0;
        mStarted = 0;
        mStopped = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStopped++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * True while some activity has started and not stopped: two starts and one stop give 2 > 1.
     */
    public boolean isAppVisible() {
        return mStarted > mStopped;
    }

    /**
     * 当前app是否在前台
     */
    public boolean isAppInForeground() {
        return mResumed > mPaused;
    }

    /**
     * 当前app是否在后台
     */
    public boolean isAppInBackground() {
        // Also true before any activity starts, since both counts begin at zero.
        return mStarted == mStopped;
    }


    public void finishActivityByClass(Class aClass) {
        for (Activity activity : mActivities) {
            // Exact class match, so subclasses of aClass are not finished.
            if (activity.getClass() == aClass) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
    }

    public ArrayList<Activity> getActivities() {
        return mActivities;
    }
}
