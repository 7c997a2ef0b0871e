/*
 * Builds a request signature: an optional prefix and the parameters sorted by key are joined into
 * one '#'-terminated string that HmacUtil signs with the secret. randomString separately produces
 * random lowercase-alphanumeric strings.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.lanvevan.message.util.log.Log;

/**
 * <p>
 * 参数签名工具.
 * </p>
 */
public class SignUtil {
    /**
     * 通过应用密钥对待签署（加密）参数进行加密生成新的签名字符串.
     * <b>注意：传输的签名字符串为upper case，校验的时候请转成Upper Case再比较</b>
     * 待签名的信息包排列顺序：参数先排序，并按先后顺序组装成：a=1#b=2#c=3#组成以#分割的字符串.
     *
     * @param secret               应用密钥
     * @param timestampKey         非空时作为前缀加入待签名内容
     * @param signParameters 需要参与签名的参数集合
     * @param excludeSignKeys      不参与签名的参数键值集合（当前未使用）
     * @return 参数签名数据
     */
    public static String sign(String secret,
                              String timestampKey,
                              Map<String, Object> signParameters,
                              String[] excludeSignKeys) {
        StringBuilder planBody = new StringBuilder();
        // A null, empty or whitespace-only timestampKey adds no prefix.
        if (isNotBlank(timestampKey)) {
            planBody.append(timestampKey);
            planBody.append('#');
        }

        if (signParameters != null && signParameters.size() > 0) {
            // 对参数集合按照字典顺序进行升序请排序
            TreeMap<String, Object> temp = new TreeMap<>(signParameters);
            Iterator<Map.Entry<String, Object>> iterator = temp.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Object> map = iterator.next();
                {
                    planBody.append(map.getKey());
                    planBody.append("=");
                    // Values are appended in their toString form; a null value becomes the text
                    // "null".
                    planBody.append(map.getValue());
                    planBody.append("#");
                }
            }

            if (excludeSignKeys != null) {

            }
        }

        Log.d("params == " + planBody.toString());
        try {
            // Upper-case hex, 40 characters for HMAC-SHA1.
            String s = HmacUtil.hmacSha1(planBody.toString(), secret);
            return  s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 签名过程出错时返回空字符串
        return "";
    }

    private static boolean isNotBlank(String str) {
        return str != null && str.length() > 0 && str.trim().length() > 0;
    }


    /**
     * Draws each character independently from a 36-character alphabet; a length of zero or less
     * returns an empty string.
     */
    public static String randomString(int length) {

        Random rand = new Random();

        StringBuffer buf = new StringBuffer();

        String tmp = "abcdefghijklmnopqrstuvwxyz0123456789";

        for (int i = 0; i < length; i++) {

            //生成[0,tmp.length())区间的随机数
            int index = rand.nextInt(tmp.length());

            //从tmp中获取指定位置字符
            buf.append(tmp.charAt(index));
        }

        return buf.toString();
    }
}
