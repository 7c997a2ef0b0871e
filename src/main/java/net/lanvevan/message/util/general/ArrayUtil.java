/*
 * Concatenates byte arrays in argument order into one new array.
 */
package net.lanvevan.message.util.general;

/**
 * Joins byte arrays.
 */
public class ArrayUtil {

    public static byte[] merge(byte[] first, byte[] second) {
        return mergeAll(first, second);
    }

    public static byte[] mergeAll(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            // Lengths are summed first so the result is allocated once; a null array throws
            // NullPointerException here.
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
