/*
 * TextView whose letter spacing can be set in pixels instead of ems.
 */
package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可调字间距的TextView
 */
public class ChangeTextViewSXYSpace extends TextView {

    public ChangeTextViewSXYSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param spacing 字间距（像素）
     */
    public void setSpacing(float spacing) {
        // Letter spacing is measured in ems, so 6px at a 24px text size gives 0.25. It is not
        // recomputed when the text size changes.
        setLetterSpacing(spacing / getTextSize());
    }
}
