/*
 * Connects a ReciteContentSXYActivity instance to its inflated layout with ButterKnife helpers.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * also attaches debounced click listeners to six views, and all of them forward to the activity's
 * single onViewClicked method. The clicked views are also kept here so unbind can detach those
 * listeners later. The constructor must run after the activity's content view is set, because a
 * missing id makes the lookups throw, and a second unbind call throws too.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivavan.school.R;

public class ReciteContentSXYActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ReciteContentSXYActivity target;

  /**
   * Click views are held only so unbind can remove their listeners; rl_bottom is also stored in
   * the activity field mRlBottom.
   */
  private View rlBottomView;

  private View simpleBackView;

  private View ivPlayView;

  private View tvStartView;

  private View tvTestView;

  private View rlZanView;

  public ReciteContentSXYActivity_ViewBinding(ReciteContentSXYActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReciteContentSXYActivity_ViewBinding(final ReciteContentSXYActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.mSimpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mSimpleTitle'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'mRlRank'", RelativeLayout.class);
    // rl_bottom is both a field and a click source, so it is found untyped once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onViewClicked'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    rlBottomView = view;
    // Debounced listener: taps in quick succession after one already being handled are dropped, so
    // the activity is not asked to act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source calls this same method, so onViewClicked has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'mIvDes'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'mTvAccuracyRate'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'mTvZanCount'", TextView.class);
    target.mTvCountRead = Utils.findRequiredViewAsType(source, R.id.tv_count_read, "field 'mTvCountRead'", TextView.class);
    target.mTvCountRecite = Utils.findRequiredViewAsType(source, R.id.tv_count_recite, "field 'mTvCountRecite'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", FrameLayout.class);
    // The back button and the views after it are only click sources, with no matching activity
    // field.
    view = Utils.findRequiredView(source, R.id.simpleBack, "method 'onViewClicked'");
    simpleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zan, "method 'onViewClicked'");
    rlZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReciteContentSXYActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once unbound.
    target.mSimpleTitle = null;
    target.mHeaderLayout = null;
    target.mRecycleView = null;
    target.mAppbar = null;
    target.mRlRank = null;
    target.mRlBottom = null;
    target.mIvRank = null;
    target.mTvRank = null;
    target.mIvDes = null;
    target.mTvName = null;
    target.mTvAccuracyRate = null;
    target.mIvHead = null;
    target.mTvZanCount = null;
    target.mTvCountRead = null;
    target.mTvCountRecite = null;
    target.mRefresh = null;
    target.mTvEmpty = null;
    target.mIvZan = null;
    target.mFrameContent = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, each of which
    // keeps a reference to the activity.
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    simpleBackView.setOnClickListener(null);
    simpleBackView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
    rlZanView.setOnClickListener(null);
    rlZanView = null;
  }
}
