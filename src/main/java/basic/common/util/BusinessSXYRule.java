/*
 * Signs content as SHA-1 of MD5(MD5(password) + content) with a fixed suffix appended; null input
 * returns null.
 */
package basic.common.util;

public class BusinessSXYRule {
    public static String sign(String content, String password) {
        if (content == null || password == null) return null;
        String sign;
        sign = MD5SXYFileUtil.md5Encrypt(MD5SXYFileUtil.md5Encrypt(password) + content);
        sign = SHA1.encode(sign + "APP_KEY_PLACEHOLDER");
        return sign;
    }
}
