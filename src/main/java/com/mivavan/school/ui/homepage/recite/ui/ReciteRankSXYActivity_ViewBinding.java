/*
 * Binds eight view fields of ReciteRankSXYActivity and routes clicks on the back icon and the
 * bottom bar to its onViewClicked, then undoes both in unbind. The bottom bar is looked up once
 * and serves as both a field and a click source. The back icon is only a click source and gets no
 * field. unbind nulls the fields and removes both listeners, and it throws if called a second
 * time.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivavan.school.R;

public class ReciteRankSXYActivity_ViewBinding implements Unbinder {
    private ReciteRankSXYActivity target;

    /**
     * Kept so unbind can detach the listeners. The activity itself holds no reference to the back
     * icon.
     */
    private View viewLlBottom;
    private View viewIvBack;

    @UiThread
    public ReciteRankSXYActivity_ViewBinding(ReciteRankSXYActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReciteRankSXYActivity_ViewBinding(final ReciteRankSXYActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);

        // Splitting the lookup into findRequiredView and castView lets the same view get the click
        // listener. Both throw IllegalStateException if the id is missing or the type does not
        // match.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
        target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
        viewLlBottom = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run the reset queued by the first one, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mTvRankYesterday = Utils.findRequiredViewAsType(source, R.id.tv_rank_yesterday, "field 'mTvRankYesterday'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Both listeners send the clicked view itself, and onViewClicked branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReciteRankSXYActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mAppbar = null;
        target.mLlBottom = null;
        target.mIvHead = null;
        target.mTvGrade = null;
        target.mTvRank = null;
        target.mTvRankYesterday = null;

        // Clearing the listeners releases the anonymous classes, which hold the activity through
        // the final target parameter.
        viewLlBottom.setOnClickListener(null);
        viewLlBottom = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

    }
}
