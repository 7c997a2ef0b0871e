/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * null for null or empty input or when the algorithm or encoding is unavailable.
 */
package net.lanvevan.message.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String strToMd5(String plainText) {

        if (plainText == null || plainText.length() == 0) {
            return null;
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(plainText.getBytes("UTF-8"));
            byte[] byteArray = messageDigest.digest();
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < byteArray.length; i++) {
                // The 0xFF mask turns a negative byte such as -1 into 255 ("ff"), and toHexString
                // drops leading zeros, so 0x0a would give "a"; the added "0" keeps two characters
                // per byte, 32 for MD5's 16 bytes.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff
                            .append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
