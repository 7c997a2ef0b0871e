// Stand-in for MVPArms' DataHelper (com.jess.arms, not served by any registry).
package com.jess.arms.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DataHelper {
    private DataHelper() {
    }

    /**
     * The app's cache directory: on external storage when it is mounted, else internal.
     */
    public static String getCacheFilePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
