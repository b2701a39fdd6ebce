/*
 * Verbose logging passthrough that turns a null message into the text null; it also exposes the
 * platform line separator.
 */
package basic.common.commonutil.klog;

import android.util.Log;

/**
 * 日志
 */
public class KSXYLog {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
