package com.calvora.video.utils;

import java.io.File;

public final class SaveUtil {

    /**
     * Deletes a file.
     *
     * @return whether the file is gone
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            // A null or already missing file counts as deleted and returns true.
            return true;
        }
        return file.delete();
    }
}
