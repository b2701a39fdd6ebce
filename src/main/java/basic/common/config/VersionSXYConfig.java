/*
 * Exposes build-time values from the generated BuildConfig; isRelease is simply the inverse of the
 * DEBUG flag, and the channel id is turned into a string whatever its type.
 */
package basic.common.config;

import com.mivavan.school.BuildConfig;

/**
 * 版本信息
 */
public class VersionSXYConfig {

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    /**
     * 是否正式版（release 构建）
     */
    public static boolean isRelease() {
        return !BuildConfig.DEBUG;
    }

    /**
     * 渠道号
     */
    public static String getAppChannelFeiDou() {
        return String.valueOf(BuildConfig.appChannelId);
    }
}
