package basic.common.util;

import java.security.MessageDigest;

/**
 * MD5
 */
public class MD5SXYFileUtil {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String md5Encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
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
