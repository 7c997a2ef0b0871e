package net.lanvevan.message.util.general;

/**
 * String helpers for the message texts.
 */
public class StringUtil {

    /**
     * Removes tabs and line breaks; spaces stay, so titles and texts keep their words apart.
     */
    public static String replaceBlank(String str) {
        // Null stays null rather than becoming "".
        if (str == null) {
            return null;
        }
        return str.replaceAll("[\t\r\n]", "");
    }

    public static String getStringNotNull(String str) {
        return str == null ? "" : str;
    }
}
