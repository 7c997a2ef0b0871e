package com.calvora.video.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UnisTimeUtils {

    /**
     * The time of day of a time in milliseconds, for example 08:30:00.
     */
    public static String stampToSecond(long time) {
        // HH is 24-hour, in the local time zone, so 8:30 pm reads 20:30:00.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
