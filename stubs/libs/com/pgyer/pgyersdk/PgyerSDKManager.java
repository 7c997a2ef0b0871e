// Stand-in for Pgyer's PgyerSDKManager (com.pgyer.pgyersdk), the update-distribution service: it knows only the build
// handed to publishBuild() (none by default) and reports it as new when its version differs from the installed one.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public class PgyerSDKManager {
    private static CheckSoftModel publishedBuild;

    /** The platform now offers this build (null: none). */
    public static void publishBuild(CheckSoftModel build) {
        publishedBuild = build;
    }

    /**
     * Sends no request; Pgyer's SDK asks its service for the latest build.
     */
    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        String installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            callBack.onFail(e.getMessage());
            return;
        }
        CheckSoftModel build = publishedBuild;
        if (build != null && !build.getBuildVersion().equals(installed)) {
            callBack.onNewVersionExist(build);
        } else {
            callBack.onNonentityVersionExist("no new version");
        }
    }
}
