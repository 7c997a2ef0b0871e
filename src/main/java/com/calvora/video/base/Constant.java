/*
 * Holds the external-storage root folder and its image and video subfolders, each path ending in a
 * slash for appending file names.
 */
package com.calvora.video.base;

import android.os.Environment;

public class Constant {

    private Constant() {

    }

    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calvora/comprotection/";
    public static final String IMAGE_DIR = ROOT + "image/";
    public static final String VIDEO_DIR = ROOT + "video/";
}
