/*
 * Wraps the system DownloadManager in one shared instance that enqueues APK downloads and looks up
 * a task's local URI and status by id. Each getInstance call rebinds the instance to the caller's
 * context and that context's DownloadManager, so later calls use whichever context was passed
 * last.
 */
package basic.common.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class FileDownloadSXYManager {

    private static FileDownloadSXYManager instance;
    private Context mContext;
    private DownloadManager dm;

    public static FileDownloadSXYManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FileDownloadSXYManager.class) {
                if (instance == null) {
                    instance = new FileDownloadSXYManager();
                }
            }
        }
        instance.mContext = context;
        // Refreshed on every call, not only when the instance is first created.
        instance.dm = (DownloadManager) instance.mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        return instance;
    }

    public long startDownload(String downloadUrl, String apkVersionName, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The notification shows progress and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Stored in the app-specific external Downloads directory. For example, an apkVersionName
        // of "3.0" gives lianggehuangli_3.0.apk, and the same text is used as the title.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "lianggehuangli_" + apkVersionName + ".apk");
        request.setTitle("lianggehuangli_" + apkVersionName + ".apk");
        request.setDescription(description);

        // 指定下载文件类型为 APK
        request.setMimeType("application/vnd.android.package-archive");

        // 启动下载任务
        return dm.enqueue(request);
    }

    /**
     * Returns the task's local URI string, or null when no row exists for the id. The finally
     * block closes the cursor even after the early return.
     */
    public String getDownloadPath(long downLoadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoadId);
        Cursor c = dm.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                c.close();
            }
        }
        return null;
    }

    /**
     * The downloaded file's own URI, whose path is the file's path (the URI DownloadManager hands
     * out for a finished download is a content URI, whose path is no file path), or null when no
     * row exists for the id.
     */
    public Uri getDownloadUri(long downLoadID) {
        String local = getDownloadPath(downLoadID);
        return local != null ? Uri.parse(local) : null;
    }

    /**
     * Exposed so callers can remove a task directly.
     */
    public DownloadManager getDm() {
        return dm;
    }

    /**
     * Returns one of DownloadManager's STATUS_ values, or -1 when no row exists for the id, for
     * example after the task was removed. download treats -1 like a failure.
     */
    public int getDownloadStatus(long downLoadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoadId);
        Cursor c = dm.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }
}
