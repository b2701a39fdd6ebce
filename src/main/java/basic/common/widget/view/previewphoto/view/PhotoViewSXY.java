/*
 * Image view that handles its own zoom. Pinch and double tap change a single zoom factor, which is
 * clamped to [1, MAX_SCALE] and applied through view scale properties. While zoomed, dragging
 * moves the view within bounds. A confirmed single tap goes to OnViewTapListener. Separately, when
 * gotoTopFlag is set on a non-GIF image, the drawable is scaled to the view width and drawn from
 * the top with an image matrix.
 */
package basic.common.widget.view.previewphoto.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import basic.common.widget.view.previewphoto.tools.PhotoViewAttacher;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动，单击回调 OnViewTapListener
 */
public class PhotoViewSXY extends ImageView {
    private static final float MAX_SCALE = 3f;

    private PhotoViewAttacher.OnViewTapListener onViewTapListener;
    private String targetImgUrl;
    /**
     * Source image size in pixels, read only by doubleTapScale; 0 means unknown.
     */
    private int realWidth;
    private int realHeight;
    private boolean isGif;
    //长图从顶部开始显示
    private boolean gotoTopFlag;
    /**
     * Kept in [1, MAX_SCALE] by zoomTo; scrolling, double tap and parent interception all depend
     * on it.
     */
    private float zoom = 1f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PhotoViewSXY(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture.
                return true;
            }

            // Fires only after the double-tap timeout passes without a second tap, so a double tap
            // never also reports a single tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewSXY.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Moving the pivot to the tap point makes the zoom grow around where the user
                // tapped.
                setPivotX(e.getX());
                setPivotY(e.getY());
                zoomTo(zoom > 1f ? 1f : doubleTapScale());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom <= 1f) {
                    return false;
                }
                // Allowed travel is half the extra size. Example: width 1000 at zoom 2 allows ±500
                // px, and the scroll distance is subtracted before clamping.
                float maxX = getWidth() * (zoom - 1) / 2;
                float maxY = getHeight() * (zoom - 1) / 2;
                setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch multiplies the current zoom; for example, 2.5 times a factor of 1.4 is
                // 3.5, which is clamped to 3.
                zoomTo(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    /**
     * 小图（如gif按原尺寸居中）双击放大到铺满，其余放大两倍
     */
    private float doubleTapScale() {
        if (realWidth > 0 && realHeight > 0 && getWidth() > 0) {
            // fit is how far the image can grow inside the view. A 270x480 image in a 1080x1920
            // view gives 4, capped at 3, while 540x960 gives 2. A fit of 1 or less, or unknown
            // sizes, falls back to 2.
            float fit = Math.min((float) getWidth() / realWidth, (float) getHeight() / realHeight);
            if (fit > 1f) {
                return Math.min(fit, MAX_SCALE);
            }
        }
        return 2f;
    }

    private void zoomTo(float scale) {
        zoom = Math.max(1f, Math.min(MAX_SCALE, scale));
        setScaleX(zoom);
        setScaleY(zoom);
        // Going back to 1 also clears any drag offset.
        if (zoom == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Multi-touch also blocks the parent, so a pinch that
        // starts at zoom 1 is not taken as a page swipe.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // 放大时不让ViewPager翻页
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        // Consumes every event, so touches never reach views behind.
        return true;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    public void setTargetImgUrl(String targetImgUrl) {
        this.targetImgUrl = targetImgUrl;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public void setGotoTopFlag(boolean gotoTopFlag) {
        this.gotoTopFlag = gotoTopFlag;
        // Applied at once in case the drawable and layout are already in place.
        showTop();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        showTop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        showTop();
    }

    /**
     * 长图：宽度铺满，从顶部开始显示
     */
    private void showTop() {
        Drawable d = getDrawable();
        // Called from the flag setter, setImageDrawable and onLayout, because it needs both a
        // drawable and a laid-out width. Whichever of these arrives last applies the matrix.
        if (!gotoTopFlag || isGif || d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        // Makes the image exactly as wide as the view. Example: width 1080 over an intrinsic 540
        // gives 2, and with no translation the image top sits at the view top.
        float s = (float) getWidth() / d.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(s, s);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
