/*
 * Throttles a repeated task so it runs at most once per interval, using the elapsed-realtime
 * clock. reqMission either grants a run now or schedules one main-thread callback for when the
 * interval ends. When onTriggered fires, a fresh reqMission call finds the interval elapsed and is
 * granted.
 */
package basic.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 间隔控制：两次执行至少相隔 interval 毫秒，间隔内的请求合并为一次，到时通过 onTriggered 补发
 */
public class IntervalTimeSXYController {
    private final int id;
    private final int interval;
    /**
     * Callbacks run on the main thread, whichever thread calls reqMission.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnEventTriggeredListener listener;
    /**
     * -1 marks that nothing has run yet, so the first request always passes.
     */
    private long lastRunTime = -1;
    private boolean readyToRun;
    /**
     * Prevents scheduling more than one pending callback per interval.
     */
    private boolean waiting;

    public IntervalTimeSXYController(int id, int interval) {
        this.id = id;
        this.interval = interval;
    }

    public void setOnEventTriggeredListener(OnEventTriggeredListener listener) {
        this.listener = listener;
    }

    /**
     * 返回 true 表示现在执行；false 表示推迟，间隔到时回调 onTriggered(id)
     */
    public boolean reqMission() {
        long now = SystemClock.elapsedRealtime();
        if (readyToRun || lastRunTime < 0 || now - lastRunTime >= interval) {
            readyToRun = false;
            waiting = false;
            lastRunTime = now;
            return true;
        }
        if (!waiting) {
            waiting = true;
            // The delay is the rest of the interval. With interval 1000 and a run at t=0, a
            // request at t=300 schedules the callback for t=1000, and a second request at t=500
            // adds nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTriggered(id);
                    }
                }
            }, interval - (now - lastRunTime));
        }
        return false;
    }

    /**
     * 下一次 reqMission 直接放行
     */
    public void setReadyToRun() {
        readyToRun = true;
    }

    public interface OnEventTriggeredListener {
        void onTriggered(int controllerId);
    }
}
