/*
 * Builds the app's storage directory paths from one base directory named after the app label. Each
 * returned path ends in a slash.
 */
package com.calvora.base.config;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

public class FilePath {

    public static String getFileBasePath(Context context) {
        return getSaveDirectory(context) + "/";
    }

    public static String getLogFilePath(Context context) {
        return getFileBasePath(context) + "Log/";
    }

    public static String getPictureFilePath(Context context) {
        return getFileBasePath(context) + "Picture/";
    }

    public static String getVideoFilePath(Context context) {
        return getFileBasePath(context) + "Video/";
    }

    public static String getMediaFilePath(Context context) {
        return getFileBasePath(context) + "Media/";
    }

    /**
     * Above Q (API 30 and up) the base is the app-specific external files directory "files". At Q
     * and below it is the root of shared external storage. Either way the app name is appended, so
     * getLogFilePath returns <base>/<appName>/Log/.
     */
    private static String getSaveDirectory(Context context) {
        String bestDirectory;
        int labelRes = context.getApplicationInfo().labelRes;
        String appName = context.getString(labelRes);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            bestDirectory = context.getExternalFilesDir("files").getAbsolutePath() + "/" + appName;
        } else {
            bestDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appName;
        }
        return bestDirectory;
    }
}
