/*
 * Holds two result-code constants and converts a 16-byte array into a 32-character lowercase hex
 * string.
 */
package com.garroto.vmssdk.player;

public class Api {

    public static final int E_OK = 0;
    public static final int E_WOULDBLOCK = 1;       /** API需等待。 */

    public static String byteArray2String(byte[] arrays) {
        // Only exactly 16 bytes are accepted, one for each of the sixteen %02x slots below; a null
        // array throws NullPointerException here.
        if (arrays.length != 16) {
            throw new RuntimeException("invalid array length : " + arrays.length);
        }

        Object[] bytes;
        {
            // Each byte is boxed into a Byte so the array reaches String.format as its varargs,
            // one element per slot; a negative byte such as -1 prints as ff because Formatter adds
            // 256 to negative Byte values.
            Byte[] temp = new Byte[16];
            for (int i = 0; i < 16; i++) {
                temp[i] = arrays[i];
            }
            bytes = temp;
        }

        return String.format("%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x", bytes);
    }

}
