package io.github.lizhangqu.coreprogress;

/**
 * Stands in for coreprogress's ProgressUIListener (io.github.lizhangqu:coreprogress, not served):
 * upload progress, reported on the main thread.
 */
public abstract class ProgressUIListener {

    /**
     * 已写出 numBytes / 共 totalBytes 字节；percent 为 0~1
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent);
}
