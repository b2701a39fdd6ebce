/*
 * Holds the callback interface through which PhotoViewSXY reports a confirmed single tap with its
 * view coordinates.
 */
package basic.common.widget.view.previewphoto.tools;

import android.view.View;

/**
 * 图片查看的触摸回调
 */
public class PhotoViewAttacher {

    /**
     * 单击图片（不含双击）
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
