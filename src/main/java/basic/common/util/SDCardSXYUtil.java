/*
 * Reports whether external storage is mounted and still has room for writes.
 */
package basic.common.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * SD卡工具
 */
public class SDCardSXYUtil {
    /**
     * 剩余空间低于此值（字节）视为已满
     */
    private static final long MIN_FREE_BYTES = 1024 * 1024;

    /**
     * SD卡已挂载且剩余空间不少于1MB
     */
    public static boolean isSDCardExistAndNotFull() {
        // Any state other than mounted, including read-only, counts as unavailable.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // The threshold is 1,048,576 bytes.
        return statFs.getAvailableBytes() >= MIN_FREE_BYTES;
    }
}
