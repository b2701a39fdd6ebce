// Stands in for the address-picker library's (com.addresspicker.huichao) WheelView: a vertical list of
// visibleItems rows with the current item in the middle; dragging moves the current item, a tap on a
// row reports it to the clicking listeners.
package com.addresspicker.huichao.addresspickerlibrary.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.addresspicker.huichao.addresspickerlibrary.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 5;
    private int currentItem;
    private float dragged;
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final GestureDetector detector;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragged = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                dragged += dy;
                View row = getChildAt(0);
                int rowHeight = row == null || row.getHeight() == 0 ? 1 : row.getHeight();
                int steps = (int) (dragged / rowHeight);
                if (steps != 0) {
                    dragged -= steps * rowHeight;
                    setCurrentItem(currentItem + steps, false);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View row = getChildAt(i);
                    if (e.getY() >= row.getTop() && e.getY() < row.getBottom() && row.getTag() != null) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(WheelView.this, (Integer) row.getTag());
                        }
                    }
                }
                return true;
            }
        });
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        layoutRows();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        layoutRows();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        layoutRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The animated flag is ignored and the item changes at once, while the library's wheel scrolls
     * to the new item when animated is true.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        layoutRows();
    }

    /**
     * The time argument is ignored as well, and the jump is immediate.
     */
    public void setCurrentItem(int index, boolean animated, int time) {
        setCurrentItem(index, animated);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private void layoutRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
            int index = cyclic && count > 0 ? ((i % count) + count) % count : i;
            View row;
            if (index >= 0 && index < count) {
                row = adapter.getItem(index, this);
                row.setTag(index);
                row.setAlpha(i == currentItem ? 1f : 0.4f);
            } else if (count > 0) {
                // 首尾以外的空行，保持当前项居中
                row = adapter.getItem(0, this);
                row.setVisibility(INVISIBLE);
            } else {
                continue;
            }
            addView(row);
        }
    }
}
