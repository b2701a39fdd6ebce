/*
 * Provides null-aware emptiness checks, normalisation of typed mobile numbers, and gzip
 * decompression of byte arrays.
 */
package basic.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * 字符串工具
 */
public class StrSXYUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 手机号规整为11位：去掉空格、横线、括号和 +86/86 前缀，如 "+86 138-0000-0000" 得 "13800000000"
     */
    public static String processMobile(String mobile) {
        if (mobile == null) {
            return null;
        }
        // Keeps only digits and plus signs, so "(86) 138 0000 0000" becomes "8613800000000".
        String digits = mobile.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        // Any plus sign left elsewhere is dropped.
        return digits.replace("+", "");
    }

    /**
     * 解压 gzip 数据写入 out（out 不关闭）
     */
    public static void unzip(byte[] data, OutputStream out) throws IOException {
        // Invalid gzip data throws here, when the header is read.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        try {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // Closing the gzip stream releases its inflater; out stays open for the caller.
            in.close();
        }
    }
}
