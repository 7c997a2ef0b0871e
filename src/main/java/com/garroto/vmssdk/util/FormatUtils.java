/*
 * Converts values into byte forms: a char array into UTF-8 bytes, a short array into a big-endian
 * ByteBuffer, and an int or a short into a little-endian byte array.
 */
package com.garroto.vmssdk.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class FormatUtils {

    public static  byte[]  charsToBytes(char[] chars){
        Charset cs=Charset.forName("UTF-8");
        CharBuffer cb=CharBuffer.allocate(chars.length);
        cb.put(chars);
        ((Buffer) cb).flip();
        // The flip above moves position back to zero and sets the limit, so encode reads every
        // char that was put.
        ByteBuffer bb=cs.encode(cb);
        // Only the encoded bytes up to the limit are copied out of the buffer.
        byte[] bytes = new byte[bb.remaining()];
        bb.get(bytes);
        return  bytes;
    }

    public static ByteBuffer toByteArray(short[] shorts) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(shorts.length * 2);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        for (short i : shorts) {
            byteBuffer.putShort(i);
        }
        // The buffer comes back with its position at the end after the puts, so a reader must flip
        // or rewind it first.
        return byteBuffer;
    }

    /**
     * Example: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
     */
    public static  byte[]  intToLittleByteArray1(int res){
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) ((res >> 24) & 0xff);// 最高位
        return targets;
    }

    /**
     * Example: 0x0102 becomes {0x02, 0x01}.
     */
    public static  byte[]  shortToLittleByteArray1(short res){
        byte[] targets = new byte[2];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        return targets;
    }

}
