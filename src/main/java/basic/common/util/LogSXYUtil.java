/*
 * Extends LoggerSXYUtil with a verbose-level method that writes straight to android.util.Log.
 */
package basic.common.util;

import android.util.Log;

import basic.common.log.LoggerSXYUtil;

/**
 * 日志（d / e 同 LoggerSXYUtil）
 */
public class LogSXYUtil extends LoggerSXYUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
