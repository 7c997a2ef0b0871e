package net.lanvevan.message.util.log;

import net.lanvevan.message.MessageManager;

/**
 * Logcat output of the push SDK, written only while MessageManager.DEBUG is on.
 */
public class Log {

    private static final String TAG = "LanveVanMSG";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (MessageManager.DEBUG) {
            // android.util.Log rejects a null message, so null is printed as "null".
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (MessageManager.DEBUG) {
            // Errors always use the SDK tag.
            android.util.Log.e(TAG, String.valueOf(msg));
        }
    }
}
