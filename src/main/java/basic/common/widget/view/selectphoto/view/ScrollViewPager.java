/*
 * Wraps ViewPager touch interception so that an IllegalArgumentException thrown by the parent
 * during multi-touch is swallowed instead of crashing the screen.
 */
package basic.common.widget.view.selectphoto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览用的ViewPager，图片缩放时多点触摸可能让父类抛异常，这里吞掉
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept this event, so it keeps flowing
            // to the child view under the finger.
            return false;
        }
    }
}
