/*
 * Draws a circular progress ring: a gray full circle with a blue arc over it whose sweep grows
 * with progress. setProgress and setOutsideRadius store their values and request a redraw. onDraw
 * derives the geometry from the view size each time.
 */
package basic.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import basic.common.util.UiUtil;

/**
 * 圆形进度条：灰色底环，上面按进度画出彩色弧
 */
public class CustomCircleSXYProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int maxProgress = 100;
    private int progress;
    //外环半径，0 时按控件大小
    private int outsideRadius;

    public CustomCircleSXYProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 5dp converted to pixels.
        mPaint.setStrokeWidth(UiUtil.dpToPx(5));
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOutsideRadius(int outsideRadius) {
        this.outsideRadius = outsideRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting half the stroke keeps the ring inside the view, so a 200x200 view with a
        // 15px stroke gives a radius of 92.5.
        float radius = outsideRadius > 0 ? outsideRadius : Math.min(cx, cy) - mPaint.getStrokeWidth() / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.parseColor("#6278FF"));
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise; progress 25 of 100 gives 90
        // degrees.
        canvas.drawArc(mOval, -90, 360f * progress / maxProgress, false, mPaint);
    }
}
