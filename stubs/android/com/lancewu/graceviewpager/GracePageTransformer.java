// Stands in for GraceViewPager's transformer (com.lancewu.graceviewpager): ViewPager measures a
// page's position from the pager's left edge; with side margins that is shifted, so the position
// is corrected to 0 for the centred page before transformPageWithCorrectPosition is called.
package com.lancewu.graceviewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class GracePageTransformer implements ViewPager.PageTransformer {
    private GraceViewPager mPager;

    public GracePageTransformer(GracePagerAdapter adapter) {
    }

    void setPager(GraceViewPager pager) {
        mPager = pager;
    }

    public abstract void transformPageWithCorrectPosition(View view, float position);

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        if (mPager != null && pageWidth > 0) {
            position -= (float) mPager.getPaddingLeft() / pageWidth;
        }
        transformPageWithCorrectPosition(page, position);
    }
}
