package net.lanvevan.message.util.converter;

/**
 * Converts between int and the 4-byte length field of a frame, most significant byte first, and
 * prints bytes as hex for the logs.
 */
public class BitConverter {

    /**
     * 258 becomes 00 00 01 02.
     */
    public static byte[] getBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }

    /**
     * Reads up to the first 4 bytes; a shorter array is read as the low bytes of the value.
     */
    public static int toInt32(byte[] bytes) {
        int value = 0;
        // Each step shifts in one byte: {1, 2} gives 0x0102 = 258. Bytes past the fourth are
        // ignored.
        for (int i = 0; i < bytes.length && i < 4; i++) {
            // The & 0xFF stops a negative byte from filling the high bits through sign extension.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static String bytes2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // An empty array gives "". The trim drops the trailing space.
            builder.append(String.format("%02X ", b));
        }
        return builder.toString().trim();
    }
}
