/*
 * Keeps a single full-screen transparent loading dialog in a static field. openProgressDialog
 * builds and shows it with a given layout and starts that layout's frame animation. The
 * openLoadingView overloads use the common progress layout, and closeLoadingView dismisses the
 * dialog and clears the field.
 */
package com.calvora.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.calvora.base.R;

public class LoadingUtil {

    private static AlertDialog alertDialog;

    /**
     * 打开等待对话框；若已在显示则将其关闭
     */
    public static void openProgressDialog(final Context context, int resId, boolean isCancel) {
        // Calling open while the dialog is showing closes it instead and returns, so two opens in
        // a row leave nothing shown.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            alertDialog = null;
            return;
        }

        alertDialog = new AlertDialog.Builder(context, R.style.TransparentDialog).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(isCancel);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog is shown first, and only afterwards does setContentView replace its window
        // content with the inflated layout.
        alertDialog.show();
        View view = View.inflate(context, resId, null);
        ImageView imageView = view.findViewById(R.id.loading_image);
        // The layout needs an ImageView with id loading_image whose drawable is an
        // AnimationDrawable or the cast fails; a missing drawable is skipped.
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        if(anim!= null && !anim.isRunning()){
            anim.start();
        }
        window.setContentView(view);
    }

    /**
     * 打开等待对话框(end)
     */
    public static void openLoadingView(final Context context) {
        openProgressDialog(context, R.layout.common_progress_dialog_layout, true);
    }

    /**
     * 打开等待对话框(end)
     */
    public static void openLoadingView(final Context context,boolean isCancel) {
        openProgressDialog(context, R.layout.common_progress_dialog_layout, isCancel);
    }


    /**
     * 关闭等待对话框
     */
    public static void closeLoadingView() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next open builds a
        // fresh dialog.
        alertDialog = null;
    }
}
