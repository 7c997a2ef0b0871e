/*
 * Signs a string with HMAC-SHA1, keyed by the UTF-8 bytes of a secret, and returns the digest as
 * upper-case hex.
 */
package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>
 * Hmac工具.
 * </p>
 */
public class HmacUtil {
    /**
     * 通过应用密钥对待签署（加密）参数进行加密.
     * <b>注意：返回的签名文本为UPPER CASE，测试时需要参与对比的时候请转换为UpperCase</b>
     *
     * @param planBody  待签署内容
     * @param appSecret 应用密钥
     * @return 签名后的字符串
     * @throws Exception
     */
    public static String hmacSha1(String planBody, String appSecret) throws Exception {
        byte[] body = planBody.getBytes("UTF-8");
        byte[] key = appSecret.getBytes("UTF-8");

        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = null;
        mac = Mac.getInstance(signingKey.getAlgorithm());
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(body);
        // A SHA-1 MAC is 20 bytes, so the result is 40 hex characters.
        return toHex(rawHmac);
    }

    /**
     * Each byte is masked to 0..255 and padded to two digits, so 0x0A becomes "0A" and -1 becomes
     * "FF"; a null array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                buf.append('0');
            }
            buf.append(hex);
        }
        return buf.toString().toUpperCase();
    }
}
