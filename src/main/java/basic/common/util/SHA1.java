/*
 * Hashes UTF-8 text with SHA-1 through okio's ByteString and returns lowercase hex.
 */
package basic.common.util;

import okio.ByteString;

/**
 * SHA1
 */
public class SHA1 {

    /**
     * 字符串的 SHA1（40 位小写十六进制）
     */
    public static String encode(String text) {
        return ByteString.encodeUtf8(text).sha1().hex();
    }
}
