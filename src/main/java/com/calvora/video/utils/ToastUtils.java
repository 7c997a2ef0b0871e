package com.calvora.video.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. A null context (no screen to show on) shows nothing.
 */
public final class ToastUtils {

    public static void showToast(Context context, String text) {
        // Empty text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding the calling activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    /**
     * Shows text, or fallback when text is empty.
     */
    public static void showToast(Context context, String text, String fallback) {
        // When both are empty, nothing is shown.
        showToast(context, TextUtils.isEmpty(text) ? fallback : text);
    }
}
