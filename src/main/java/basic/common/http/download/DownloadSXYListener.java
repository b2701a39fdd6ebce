/*
 * Callbacks for a download's start, progress, finished file and failure.
 */
package basic.common.http.download;

import java.io.File;

/**
 * 下载进度监听
 */
public interface DownloadSXYListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(Throwable errorInfo);
}
