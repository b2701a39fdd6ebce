package basic.common.commonutil.klog;

import android.util.Log;

/**
 * 日志
 */
public class KSXYLog {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
