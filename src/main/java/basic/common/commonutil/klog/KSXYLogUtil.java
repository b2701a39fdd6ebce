/*
 * Writes the top or bottom box-drawing border as a debug-level log line under the given tag, to
 * frame a block of log output.
 */
package basic.common.commonutil.klog;

import android.util.Log;

/**
 * 日志边框
 */
public class KSXYLogUtil {

    /**
     * 打印框线，isTop 为上边框，否则为下边框
     */
    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}
