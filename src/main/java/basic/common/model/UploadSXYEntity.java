/*
 * Tracks one upload's progress and eases the displayed percentage toward the real one. start must
 * run first to set the timing base, setDonePercent records the real progress, and getDonePercent
 * returns a smoothed value. checkNeedDestroy reports when the entry has lived 300 seconds or
 * finished.
 */
package basic.common.model;

import android.text.TextUtils;

public class UploadSXYEntity {
    public static final long PER_PERCENT_ADDED_MIN_TIME = 15;
    private static final long MIN_PERCENT_DISPLAY_TIME = 1000;
    private static final long MAX_LIFE_TIME = 300000;

    private long uid;
    private int donePercent;
    private long startTime;
    private long preTime;
    private int prePercent;
    private String ustr = "";
    private boolean isUploading = false;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Null or empty values are ignored, so ustr keeps its previous value, which starts as "".
     */
    public void setUstr(String ustr) {
        if (!TextUtils.isEmpty(ustr)) {
            this.ustr = ustr;
        }
    }

    public String getUstr() {
        return ustr;
    }

    /**
     * Every 15 ms or more, the shown value gains a fifth of the gap plus 1. For example, real 50
     * from 0 gives 11, then 19. The step never passes the real value, and 100 is only returned
     * once 1000 ms have passed since start.
     */
    public int getDonePercent() {
        long now = System.currentTimeMillis();
        long preAddInterval = now - preTime;
        long startDisplayInterval = now - startTime;
        if (startDisplayInterval >= MIN_PERCENT_DISPLAY_TIME && donePercent >= 100) {
            return 100;
        }

        if (preAddInterval >= PER_PERCENT_ADDED_MIN_TIME && donePercent > prePercent) {
            preTime = now;
            prePercent = prePercent + ((donePercent - prePercent) / 5 + 1);
            return prePercent;
        }
        return prePercent;
    }

    public void setDonePercent(int donePercent) {
        this.donePercent = donePercent;
    }

    /**
     * Without this call startTime stays 0, so checkNeedDestroy is true at once and a finished
     * upload shows 100 immediately.
     */
    public void start() {
        this.startTime = System.currentTimeMillis();
        preTime = startTime;
        prePercent = 0;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    //校验下，超过300s或者100%则销毁
    public boolean checkNeedDestroy() {
        long now = System.currentTimeMillis();
        return (now - startTime) >= MAX_LIFE_TIME || donePercent >= 100;
    }
}
