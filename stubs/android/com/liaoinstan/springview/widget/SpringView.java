// Stands in for SpringView (com.liaoinstan.springview): a container around one scrolling view. Dragging
// down while the content is at its top calls onRefresh, dragging up at its end calls onLoadmore; the
// next drag is taken after onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    private OnFreshListener listener;
    private boolean busy;
    private float downY;
    private final int touchSlop;

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void onFinishFreshAndLoad() {
        busy = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            return dy > touchSlop && (content == null || !content.canScrollVertically(-1))
                    || dy < -touchSlop && (content == null || !content.canScrollVertically(1));
        }
        return false;
    }

    /**
     * The content never follows the finger and no header or footer shows, so only the release past
     * the touch slop fires a callback; the real SpringView drags the content and springs it back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !busy) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                busy = true;
                listener.onRefresh();
            } else if (dy < -touchSlop) {
                busy = true;
                listener.onLoadmore();
            }
        }
        return true;
    }
}
