/*
 * Provides a freehand drawing surface. Touch strokes are painted into an off-screen bitmap that
 * onDraw copies to the screen, so the ink persists across redraws. onSizeChanged creates that
 * bitmap, onTouchEvent extends a path and paints it, and getmBitmap hands out the result.
 */
package basic.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写板：手指划过的笔迹画在一张位图上
 */
public class SimpleDoodleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public SimpleDoodleView(Context context) {
        super(context);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        // The width is 12 pixels and is not scaled by screen density.
        mPaint.setStrokeWidth(12);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change replaces the bitmap with a blank white one, which erases earlier strokes.
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(Color.WHITE);
            mCanvas = new Canvas(mBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke starts a new path, so earlier strokes exist only in the bitmap.
                mPath.reset();
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                mPath.lineTo(event.getX(), event.getY());
                if (mCanvas != null) {
                    // The whole current path is painted again on each move. Touches that arrive
                    // before layout are not recorded.
                    mCanvas.drawPath(mPath, mPaint);
                }
                invalidate();
                break;
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    /**
     * 当前笔迹的位图；未布局时为 1x1 白图
     */
    public Bitmap getmBitmap() {
        if (mBitmap == null) {
            Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            empty.eraseColor(Color.WHITE);
            return empty;
        }
        // Returns the live bitmap itself, so later strokes change what the caller holds.
        return mBitmap;
    }
}
