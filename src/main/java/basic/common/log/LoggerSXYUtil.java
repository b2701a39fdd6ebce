/*
 * Thin wrappers over android.util.Log and Toast. Log calls pass String.valueOf(msg), so a null
 * message logs as the text null.
 */
package basic.common.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志与调试提示
 */
public class LoggerSXYUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void show(Context context, String msg) {
        // Must be called on a thread with a Looper, normally the main thread; use the variant
        // below from other threads.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在主线程弹出提示（可从任意线程调用）
     */
    public static void showSimplyToastMakeSureOnUIThread(Context context, String msg, int duration) {
        // Creates a new main-looper Handler on each call; the toast appears later, after this
        // method has returned.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, duration).show());
    }
}
