/*
 * Builds and shows an AlertDialog with two buttons: one that only dismisses it and one that
 * launches the system's details screen for this app.
 */
package com.calvora.video.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionsUtils {

    /**
     * Tells the user that a permission was refused and offers the app's settings page to grant it.
     */
    public static void showPermissionsDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("缺少必要的权限，该功能无法使用，请在设置中开启权限")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI built from this app's package name opens this app's own
                    // details page.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    // NEW_TASK lets the page start even when the context is not an Activity, for
                    // example an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
