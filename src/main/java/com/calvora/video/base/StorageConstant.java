/*
 * Repeats Constant's storage root, image and video folders, and adds a network flag fixed at false
 * plus three key strings for token, version and level.
 */
package com.calvora.video.base;

import android.os.Environment;

public class StorageConstant {

    public static final boolean isNewNet = false;
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calvora/comprotection/";
    public static final String IMAGE_DIR = ROOT + "image/";
    public static final String VIDEO_DIR = ROOT + "video/";
    public static final String TOKEN_KEY = "token_key";
    public static final String VERSION_KEY = "version_key";
    public static final String LEVEL_KEY = "level_key";
}
