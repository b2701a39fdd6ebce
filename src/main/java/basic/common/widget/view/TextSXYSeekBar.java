/*
 * Seek bar that, after normal drawing, writes "progress/max" as mm:ss, treating both values as
 * milliseconds.
 */
package basic.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * 背景音乐播放进度条，右侧写着 已播放/总时长（毫秒进度）
 */
public class TextSXYSeekBar extends SeekBar {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSXYSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is right-aligned at the inner right edge, and its baseline is raised by the paint's
        // descent so descenders stay inside the view.
        canvas.drawText(format(getProgress()) + "/" + format(getMax()), getWidth() - getPaddingRight(), getHeight() - mTextPaint.descent(), mTextPaint);
    }

    private static String format(int millis) {
        // Example: 125000 ms is 125 s, giving "02:05". Minutes are not capped, so 6000 s shows
        // "100:00".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
