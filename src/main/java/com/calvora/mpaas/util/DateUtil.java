package com.calvora.mpaas.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Milliseconds of a date text in the given pattern, read in the device's time zone.
     */
    public static long stringToLong(String date, String pattern) throws ParseException {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. Text after the
        // matched part is ignored, and text that does not match throws ParseException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
    }
}
