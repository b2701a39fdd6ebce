/*
 * Builds request signatures and random nonce strings for Tencent AI calls. getSignature sorts the
 * parameters, encodes them into a query string, appends the app key and hashes the result with
 * MD5SXYFileUtil.md5Encrypt.
 */
package basic.common.util;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 腾讯 AI 接口签名：参数按键名升序，值 URL 编码后拼成 key=value&...，末尾加 app_key，取 MD5 转大写
 */
public class TencentAISignSXYSort {
    public static final String APP_KEY = "YOUR_TENCENTAI_APP_KEY";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 随机字符串（nonce_str）
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from 62 letters and digits; a length of 0 yields
            // an empty string.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getSignature(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts keys in natural, case-sensitive String order, whatever map
        // the caller passes.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // Null or empty values are left out of the signature.
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            // URLEncoder turns a space into +, so {b:"x y", a:"1"} gives "a=1&b=x+y&".
            sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        sb.append("app_key=").append(URLEncoder.encode(APP_KEY, "UTF-8"));
        return MD5SXYFileUtil.md5Encrypt(sb.toString()).toUpperCase(Locale.ROOT);
    }
}
