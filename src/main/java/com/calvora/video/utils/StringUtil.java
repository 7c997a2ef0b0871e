package com.calvora.video.utils;

import java.util.regex.Pattern;

public final class StringUtil {

    /**
     * Letters (Chinese included), digits, spaces, '_' and '-'.
     */
    private static final Pattern LEGAL = Pattern.compile("[\\p{L}\\p{N} _\\-]*");

    /**
     * @return true when the name holds no illegal character
     */
    public static boolean check(String text) {
        // matches() needs the whole text to fit the pattern; null is false.
        return text != null && LEGAL.matcher(text).matches();
    }
}
