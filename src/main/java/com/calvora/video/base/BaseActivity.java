/*
 * Gives each activity a waiting dialog made on first use, disposal of registered Rx subscriptions
 * on destroy, and a filter that drops a touch-down within 500 ms of the last accepted one. It also
 * runs an idle timer: every touch-down cancels it, and every touch-up or resume restarts it. After
 * ten untouched minutes it opens the password confirmation screen, or, if the app is not in the
 * foreground, sets a flag so the next onResume opens it.
 */
package com.calvora.video.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calvora.video.widget.dialog.WaitingDialog;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public final String TAG = this.getClass().getSimpleName();
    private WaitingDialog mWaitingDialog;
    private long lastClickTime;
    private List<Disposable> mDisposableList;
    /**
     * 10 × 60 × 1000 = 600000 ms, the idle time before the password screen opens.
     */
    private long DELAY_TIME = 10 * 60 * 1000;
    /**
     * Set when the timer fires while the app is in the background; onResume clears it and opens
     * the password screen instead of restarting the timer.
     */
    private boolean mNeedGotoPassword = false;
    /**
     * Static, so every BaseActivity posts to and clears one queue;
     * removeCallbacksAndMessages(null) in one activity also cancels a timer posted by another.
     */
    private static Handler mHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        if (mNeedGotoPassword) {
            mNeedGotoPassword = false;
            gotoPassword();
        } else {
            startTask();
        }

    }

    public void showWaitingDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(this);
        } else if (mWaitingDialog.isShowing()) {
            return;
        }
        mWaitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        hideWaitingDialog();
        super.onPause();
    }

    protected void putDisposable(Disposable disposable) {
        if (mDisposableList == null) {
            mDisposableList = new ArrayList<>();
        }
        mDisposableList.add(disposable);
    }

    protected void cancelAllDisposable() {
        if (mDisposableList != null) {
            for (Disposable disposable : mDisposableList) {
                disposable.dispose();
            }
        }
    }

    protected void hideNavigation() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the fast-click filter, so even a dropped touch-down cancels the idle timer.
        onTouchAndPressEvent(ev);
        /***解决快速点击的bug**********************************begin************/
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long curClickTime = System.currentTimeMillis();
            long timeD = curClickTime - lastClickTime;
            // Example: last accepted down at 1000 ms, next at 1300 ms gives 300 and is dropped,
            // with lastClickTime kept at 1000; a down at 1600 ms gives 600 and passes. A clock
            // step backwards gives a gap of zero or less, which passes.
            if (0 < timeD && timeD < 500L) {
                return false;
            }
            lastClickTime = curClickTime;
        }
        /********************************************************end************/
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        cancelAllDisposable();
        super.onDestroy();
    }

    public boolean onTouchAndPressEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearTask();
                break;
            case MotionEvent.ACTION_UP:
                startTask();
                break;
        }
        // The result is ignored by dispatchTouchEvent, its only caller shown.
        return super.onTouchEvent(event);
    }

    private void clearTask() {
        mHandler.removeCallbacksAndMessages(null); // 清除上次延时任务
    }

    protected void startTask() {
        mHandler.removeCallbacksAndMessages(null); // 清除上次延时任务
        mHandler.postDelayed(runnable, DELAY_TIME);   // 延时
    }

    /**
     * Runs after the idle delay on the static Handler and returns early when this activity's class
     * is the login activity. If that class cannot be loaded, aClass stays null and the check never
     * matches. Both branches end by restarting the timer.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            ClassLoader classLoader = BaseActivity.class.getClassLoader();
            Class<?> aClass = null;
            try {
                aClass = classLoader.loadClass("com.calvora.community.ui.login.LoginActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (getContext().getClass() == aClass) {
                return;
            }
            if (isForeground()) {
                gotoPassword();
            } else {
                clearTask();
                mNeedGotoPassword = true;
            }
            startTask();
        }
    };

    private void gotoPassword() {
        try {

            // The class is loaded by name and its declared startActivity(Context) is invoked with
            // this activity. The receiver argument matters only if that method is not static, and
            // any failure is caught and printed, leaving the screen as it was.
            ClassLoader classLoader = BaseActivity.class.getClassLoader();
            Class<?> aClass = classLoader.loadClass("com.calvora.video.ui.login.PasswordConfirmActivity");
            Method method = aClass.getDeclaredMethod("startActivity", Context.class);
            method.invoke(aClass, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //自己的应用是否在前台
    private boolean isForeground() {
        ActivityManager activityManager = (ActivityManager)
                getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        boolean flag = false;
        // Stops at the first process named like this package; FOREGROUND or VISIBLE importance
        // counts as foreground, and no matching process leaves the result false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    Log.e("my", "前台显示");
                    flag = true;
                } else {
                    Log.e("my", "后台显示");
                }
                break;
            }
        }

        if (activityManager.getRunningTasks(1).size() > 0) {
            ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
            String currentPackageName = componentName.getPackageName();
        }

        Log.e("foreground", "foreground:" + flag);
        return flag;
    }

    public Context getContext() {
        return this;
    }

}
