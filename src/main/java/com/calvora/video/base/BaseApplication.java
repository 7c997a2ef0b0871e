/*
 * Starts app-wide services when the process starts and exposes the instance statically. onCreate
 * stores the instance first, so getContext() returns it to the initialisers and all later code. It
 * then starts crash reporting, ARouter and the VMS SDK. Last it registers a
 * HoverActivityLifecycleHandler, before any activity is created, so its counts start at zero.
 */
package com.calvora.video.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroto.vmssdk.util.VMSInitializer;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; the static getter returns it to code that has no Context of its
     * own.
     */
    private static BaseApplication mContext;
    private String mBuglyAppID = "YOUR_BUGLY_APP_ID";
    private ActivityLifecycleHandler mLifecycleHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(this);
        CrashReport.initCrashReport(getApplicationContext(), mBuglyAppID, false);
        ARouter.init(mContext);
        VMSInitializer.init(mContext);
        mLifecycleHandler = new HoverActivityLifecycleHandler(false);
        registerActivityLifecycleCallbacks(mLifecycleHandler);
    }

    private void closeAndroidPDialog() {
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static BaseApplication getContext() {
        return mContext;
    }

    public static void setContext(BaseApplication mContext) {
        BaseApplication.mContext = mContext;
    }

    /**
     * Returns the Hover subclass made in onCreate, or null before onCreate runs.
     */
    public ActivityLifecycleHandler getLifecycleHandler() {
        return mLifecycleHandler;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this release runs only in
        // emulated processes.
        VMSInitializer.release();
    }
}
