package basic.common.util;

import java.security.MessageDigest;

/**
 * SHA1
 */
public class SHA1 {

    /**
     * 字符串的 SHA1（40 位小写十六进制）
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
