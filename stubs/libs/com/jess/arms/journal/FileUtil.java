// Stand-in for the project's MVPArms addition journal.FileUtil (com.jess.arms, not served by any registry).
package com.jess.arms.journal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Keeps the newest {@code keep} files of the log directory and deletes the older ones.
     */
    public static void deleteSurplusLogFile(String dirPath, int keep) {
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files == null || files.length <= keep) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        for (int i = Math.max(keep, 0); i < files.length; i++) {
            files[i].delete();
        }
    }
}
