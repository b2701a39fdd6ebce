/*
 * Normalises picture addresses: server-relative paths gain the configured base URL, while full
 * http(s) addresses and local files pass through unchanged. getBigestLogo builds on
 * formatPictureUrl and then swaps the size suffix in the file name.
 */
package basic.common.util;

import android.text.TextUtils;

import com.mivavan.school.config.ConfigSXY;

import java.io.File;

/**
 * 图片地址处理：服务器返回的相对路径补全为完整地址；完整地址与本地路径原样返回
 */
public class ImageUrlSXYUtil {
    /**
     * 服务器图片的小图后缀与最大图后缀，如 a_1.jpg / a_4.jpg
     */
    private static final String SMALL_SUFFIX = "_1";
    private static final String BIGGEST_SUFFIX = "_4";

    /**
     * 本机文件：file:// 与 content:// 地址，或本机上有这个文件的绝对路径（选中的图片、录音等）；
     * 服务器给的 /upload/... 之类路径本机没有，按服务器地址处理
     */
    public static boolean isLocalPath(String path) {
        // && binds tighter than ||, so only a path starting with / must exist on disk. This check
        // touches the file system.
        return !TextUtils.isEmpty(path) && (path.startsWith("file://") || path.startsWith("content://")
                || path.startsWith("/") && new File(path).exists());
    }

    public static String formatPictureUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Null or empty input has already returned an empty string, never null. Anything else that
        // falls through is treated as relative: "/upload/a.jpg" and "upload/a.jpg" both become
        // BASE_URL + "upload/a.jpg".
        if (url.startsWith("http://") || url.startsWith("https://") || isLocalPath(url)) {
            return url;
        }
        // BASE_URL 以 / 结尾
        return ConfigSXY.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 最大尺寸的图：a_1.jpg 换成 a_4.jpg，没有小图后缀的不变
     */
    public static String getBigestLogo(String url) {
        String formated = formatPictureUrl(url);
        int dot = formated.lastIndexOf('.');
        int slash = formated.lastIndexOf('/');
        // Requiring the dot to come after the last slash stops dots in the host from matching.
        // ".../a_1.jpg" becomes ".../a_4.jpg", while an empty string (both indexes -1) comes back
        // as is.
        if (dot > slash && formated.substring(0, dot).endsWith(SMALL_SUFFIX)) {
            return formated.substring(0, dot - SMALL_SUFFIX.length()) + BIGGEST_SUFFIX + formated.substring(dot);
        }
        return formated;
    }
}
