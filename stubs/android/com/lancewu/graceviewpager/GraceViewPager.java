// Stands in for GraceViewPager (com.lancewu.graceviewpager): a ViewPager whose pages are narrower
// than the pager, so the neighbouring pages show at the left and right edges.
package com.lancewu.graceviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GraceViewPager extends ViewPager {

    public GraceViewPager(Context context) {
        super(context);
    }

    public GraceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGraceAdapter(GracePagerAdapter<?> adapter) {
        adapter.setPager(this);
        setAdapter(adapter);
    }

    public void setGracePageTransformer(boolean reverseDrawingOrder, GracePageTransformer transformer) {
        transformer.setPager(this);
        setPageTransformer(reverseDrawingOrder, transformer);
    }

    /** Each side keeps at least this many pixels for the neighbouring pages. */
    public void setPageHorizontalMinMargin(int margin) {
        setClipToPadding(false);
        setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
    }
}
