/*
 * Shows short or long toasts from any thread by posting each one to the main looper, using the
 * application context so that no screen needs to be alive.
 */
package com.calvora.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;

/**
 * Toasts from any thread: the toast is always shown on the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * The toast is posted even when called on the main thread, so it appears only after the
     * current work finishes.
     */
    private static void show(String message, int duration) {
        MAIN_HANDLER.post(() -> Toast.makeText(BaseApplication.getInstance(), message, duration).show());
    }
}
