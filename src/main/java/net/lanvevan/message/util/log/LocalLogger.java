/*
 * One shared instance writes timestamped lines to message.log. setPath must come before open(),
 * because open() builds the folder from it; log() stays a no-op until open() succeeds.
 */
package net.lanvevan.message.util.log;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends the message flow to a log file on external storage, under the folder given by setPath.
 * Lines logged before open() are dropped.
 */
public class LocalLogger {

    private static final LocalLogger instance = new LocalLogger();

    /**
     * Empty by default, which puts message.log directly in the external storage root.
     */
    private String path = "";
    private Writer writer;

    public static LocalLogger getInstance() {
        return instance;
    }

    public LocalLogger setPath(String path) {
        this.path = path;
        return this;
    }

    public synchronized void open() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            // On failure, any writer from an earlier open() stays in place.
            throw new IOException("cannot create " + dir);
        }
        if (writer != null) {
            // Closed before replacing so only one file handle is held; append mode keeps earlier
            // lines.
            writer.close();
        }
        writer = new FileWriter(new File(dir, "message.log"), true);
    }

    public synchronized void log(String msg) {
        if (writer == null) {
            return;
        }
        try {
            // SimpleDateFormat is not thread-safe, so a new one is made per call.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + msg + "\n");
            // Flushing each line keeps it on disk even if the process dies soon after.
            writer.flush();
        } catch (IOException e) {
            // Write failures are only logged, never thrown to the caller.
            Log.e(e.getMessage());
        }
    }
}
