package net.lanvevan.message.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device facts sent to the push server.
 */
public class DeviceUtil {

    /**
     * A stable id of this device: from ANDROID_ID, else from the id kept in the SDK's preferences,
     * which is taken once from the IMEI or, without one, made at random. So the same device always
     * gets the same id, whether an IMEI is passed or not.
     */
    public static String generateDeviceUniqueId(Context context, String imei) {
        // ANDROID_ID is preferred. The stored id is used only when ANDROID_ID is empty.
        String source = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(source)) {
            source = SPHelper.read(context, "deviceUUID", null);
            if (TextUtils.isEmpty(source)) {
                source = TextUtils.isEmpty(imei) ? UUID.randomUUID().toString() : imei;
                // Stored so that a random UUID or a later missing IMEI still gives the same id
                // next time.
                SPHelper.save(context, "deviceUUID", source);
            }
        }
        // Only the MD5 of the source is returned, never the raw ANDROID_ID, IMEI or UUID.
        return MD5Util.strToMd5(source);
    }

    /**
     * Null when the phone has none or the app may not read it.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists from API 26; older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.getImei();
            }
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
