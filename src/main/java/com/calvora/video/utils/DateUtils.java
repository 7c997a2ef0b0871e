package com.calvora.video.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateUtils {

    /**
     * File names of recordings: the time to the second, with no characters a file name cannot
     * hold, for example 20240101_120000.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

    /**
     * The start of today (local time) in milliseconds, as text.
     */
    public static String getTodayStartTime() {
        return String.valueOf(TimeUtils.getTodayStartTime());
    }

    /**
     * The start of the current month (local time) in milliseconds, as text.
     */
    public static String getMonthStartTime() {
        // Starting from today's local midnight, setting the day to 1 keeps 00:00:00.000. For
        // example, the 15th at 00:00 becomes the 1st at 00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.getTodayStartTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return String.valueOf(calendar.getTimeInMillis());
    }
}
