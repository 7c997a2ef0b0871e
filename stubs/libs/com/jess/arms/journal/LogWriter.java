// Stand-in for the project's MVPArms addition journal.LogWriter (com.jess.arms, not served by any registry).
package com.jess.arms.journal;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to one file a day ({@code yyyy-MM-dd.log}) in the log directory the app gives
 * with {@link #init(String)}; {@link FileUtil#deleteSurplusLogFile} prunes that directory.
 */
public final class LogWriter {
    private static final String TAG = "LogWriter";
    private static String sLogDir;

    private LogWriter() {
    }

    public static synchronized void init(String logDir) {
        sLogDir = logDir;
    }

    /**
     * Logs to logcat, and to today's file once a directory is set.
     */
    public static synchronized void writeLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        if (sLogDir == null) {
            return;
        }
        Date now = new Date();
        File dir = new File(sLogDir);
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
        }
    }
}
