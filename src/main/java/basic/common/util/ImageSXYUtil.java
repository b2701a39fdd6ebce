/*
 * Picks how an ImageView shows a picture of known size, turns hardware acceleration off for sides
 * past the texture limit, and converts or recompresses bitmaps. All methods are static and
 * stateless. The scale-type helper applies its choice to the view and also returns it.
 */
package basic.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * 图片显示方式
 */
public class ImageSXYUtil {
    /**
     * 超过此边长的图片关闭硬件加速（GPU纹理上限）
     */
    private static final int MAX_TEXTURE_SIZE = 4096;

    /**
     * 按图片宽高比选缩放方式：比屏幕更细长的图用 CENTER_CROP（从顶部看起），其余 FIT_CENTER
     */
    public static ImageView.ScaleType imageHwaAndScaleTypeAutoFix(Context context, ImageView imageView, int width, int height) {
        // Passes true only when both sides are at most 4096 pixels, so a 5000x300 image turns
        // acceleration off.
        AndroidSysSXYUtil.openHardWareAccelerate(imageView, width <= MAX_TEXTURE_SIZE && height <= MAX_TEXTURE_SIZE);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        // Compares aspect ratios by cross-multiplying in long, which avoids int overflow. On a
        // 1080x1920 screen a 1000x3000 image gives 3,240,000 > 1,920,000, so it is cropped. Zero
        // or negative sizes keep FIT_CENTER.
        if (width > 0 && height > 0 && (long) height * screenWidth > (long) width * screenHeight) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        imageView.setScaleType(scaleType);
        return scaleType;
    }

    /**
     * 位图转 PNG 的 Base64 字符串（无换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here. NO_WRAP below keeps the
        // result on one line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 按 quality（0~100）把图片重新压成 JPEG 并覆盖原文件；读不出图片时不改动
     */
    public static void compressImage(String path, int quality) {
        // Decodes the whole file at full size. A missing or undecodable file yields null, and the
        // method then leaves the file alone.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled on every path, so the decoded pixels are freed even when writing fails. The
            // bitmap must not be used afterward.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
