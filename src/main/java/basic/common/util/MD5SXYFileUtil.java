/*
 * Hashes UTF-8 text with MD5 through okio's ByteString and returns lowercase hex.
 */
package basic.common.util;

import okio.ByteString;

/**
 * MD5
 */
public class MD5SXYFileUtil {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String md5Encrypt(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
