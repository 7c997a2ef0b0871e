package com.calvora.video.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    /**
     * Local midnight of today in milliseconds.
     */
    public static long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY, not HOUR, so afternoon times also go back to 00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The current time in milliseconds.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The date of a time in milliseconds, for example 2024-01-01.
     */
    public static String stampToDateOnlyDate(long time) {
        // A new formatter per call, so no instance is shared between threads. Uses the local time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
