/*
 * Clips an ImageView's drawing so the top corners are rounded and the bottom corners stay square.
 * The radius comes from the first RoundedImageView attribute. onSizeChanged records the view
 * bounds, and onDraw rebuilds a rounded-rect path from them on every frame, clipping the canvas
 * before the normal image drawing runs.
 */
package basic.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.mivavan.school.R;

public class RoundSXYImageView extends ImageView {

    private Path mPath;
    private RectF mRectF;
    //圆角数组
    private float[] rids = new float[8];
    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    public RoundSXYImageView(Context context) {
        this(context, null);
    }

    public RoundSXYImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundSXYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // getDimension returns pixels, so the fallback of 10 is 10 px rather than 10 dp.
        float radius = ta.getDimension(0, 10);  //上方圆角
        //顺时针顺序: 左上、右上使用同一圆角, 右下、左下为直角
        rids[0] = radius;
        rids[1] = radius;
        rids[2] = radius;
        rids[3] = radius;
        rids[4] = 0;
        rids[5] = 0;
        rids[6] = 0;
        rids[7] = 0;
        ta.recycle();

        mPath = new Path();
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // mRectF is created only in onSizeChanged, which the framework calls with the laid-out
        // size before the view is drawn.
        mPath.addRoundRect(mRectF, rids, Path.Direction.CW);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        // save and restore confine the clip to this view's own drawing, so the shared canvas is
        // not left clipped afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF = new RectF(0, 0, w, h);
    }
}
