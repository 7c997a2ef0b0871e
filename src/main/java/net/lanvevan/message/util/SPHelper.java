/*
 * Stores and reads string values in the single private SharedPreferences file named by SP_NAME,
 * with the SP_KEY constants as the expected keys.
 */
package net.lanvevan.message.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference工具方法
 */
public class SPHelper {
    public static final String SP_KEY_APP_ID = "appId";
    public static final String SP_KEY_APP_KEY = "appKey";
    public static final String SP_KEY_APP_SECRET = "appSecret";
    public static final String SP_KEY_BASEURL = "baseurl";
    public static final String SP_KEY_REGISTER = "register";

    public static final String SP_NAME = "MSG_DEMO_SP";

    /**
     * 保存SP
     */
    public static void save(Context context, String key, String value) {
        // Mode 0 is MODE_PRIVATE; commit writes synchronously on the calling thread and its
        // boolean result is not checked.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取SP
     *
     * @param defValue 默认值
     */
    public static String read(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        // Returns defValue when the key was never saved.
        return sp.getString(key, defValue);
    }

}
