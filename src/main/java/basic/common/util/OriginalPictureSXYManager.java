/*
 * Keeps one process-wide registry, keyed by display path, of each picture's original address and
 * byte size plus its download progress. Every method synchronizes on the single instance, so
 * callers on any thread see consistent state. A path enters the downloading set through
 * startDownloading and leaves it by cancelDownloading or downloadComplete.
 */
package basic.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 原图管理：每张图片（按显示地址）对应的原图地址与大小，以及原图的下载状态
 */
public class OriginalPictureSXYManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final OriginalPictureSXYManager instance = new OriginalPictureSXYManager();

    private final HashMap<String, String> originalPaths = new HashMap<>();
    private final HashMap<String, Integer> originalSizes = new HashMap<>();
    private final HashSet<String> downloading = new HashSet<>();
    /**
     * Entries are only ever added here, so a completed download stays marked for the rest of the
     * process.
     */
    private final HashSet<String> downloaded = new HashSet<>();

    private OriginalPictureSXYManager() {
    }

    public static OriginalPictureSXYManager getInstance() {
        return instance;
    }

    /**
     * 登记一张图片的原图（地址和字节数）
     */
    public synchronized void addOriginalPicture(String imgPath, String originalPath, int size) {
        // Registering the same path again replaces both the address and the size.
        originalPaths.put(imgPath, originalPath);
        originalSizes.put(imgPath, size);
    }

    /**
     * 没有原图时返回空串
     */
    public synchronized String getOriginalPicturePath(String imgPath) {
        String path = originalPaths.get(imgPath);
        return TextUtils.isEmpty(path) ? "" : path;
    }

    public synchronized int getOriginalPictureSize(String imgPath) {
        Integer size = originalSizes.get(imgPath);
        // An unregistered path reports 0 bytes.
        return size == null ? 0 : size;
    }

    public synchronized boolean isOriginalPictureDownloaded(String imgPath) {
        return downloaded.contains(imgPath);
    }

    public synchronized boolean isDownloading(String imgPath) {
        return downloading.contains(imgPath);
    }

    public synchronized void startDownloading(String imgPath) {
        // Set semantics make repeated starts harmless.
        downloading.add(imgPath);
    }

    public synchronized void cancelDownloading(String imgPath) {
        downloading.remove(imgPath);
    }

    public synchronized void downloadComplete(String imgPath) {
        downloading.remove(imgPath);
        // Also marks the path downloaded when startDownloading was never called.
        downloaded.add(imgPath);
    }
}
