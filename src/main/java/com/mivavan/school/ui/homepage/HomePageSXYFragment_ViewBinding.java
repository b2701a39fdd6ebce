/*
 * Connects a home page fragment to its layout. The constructor looks up eighteen views by id under
 * the given root and stores them in the fragment's fields. It then attaches click listeners to
 * three grade rows, and all three forward to onViewClicked. Those three views are kept in fields
 * so that unbind can detach their listeners later. unbind nulls the fragment's view fields,
 * removes the listeners and drops its own reference to the fragment, so calling it twice throws
 * IllegalStateException.
 */
package com.mivavan.school.ui.homepage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.banner.Banner;
import basic.common.widget.view.SpringView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class HomePageSXYFragment_ViewBinding implements Unbinder {
  private HomePageSXYFragment target;

  /**
   * Used only so that unbind can clear this view's listener; the two fields below serve the same
   * purpose.
   */
  private View view7f090313;

  private View view7f0902eb;

  private View view7f0902f9;

  @UiThread
  public HomePageSXYFragment_ViewBinding(final HomePageSXYFragment target, View source) {
    this.target = target;

    // Reused in turn for each of the three click targets before each one is stored in its own
    // field.
    View view;
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.nslview = Utils.findRequiredViewAsType(source, R.id.nslview, "field 'nslview'", NestedScrollView.class);
    target.category_recyclerView = Utils.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'category_recyclerView'", RecyclerView.class);
    target.mRlHomeapgeTitle70 = Utils.findRequiredViewAsType(source, R.id.rl_homeapge_title_70, "field 'mRlHomeapgeTitle70'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
    target.mTvTeacherTraining = Utils.findRequiredViewAsType(source, R.id.tv_teacher_training, "field 'mTvTeacherTraining'", TextView.class);
    target.mTvOperationTraining = Utils.findRequiredViewAsType(source, R.id.tv_operation_training, "field 'mTvOperationTraining'", TextView.class);
    target.mTvManagementTraining = Utils.findRequiredViewAsType(source, R.id.tv_management_training, "field 'mTvManagementTraining'", TextView.class);
    target.mRvEloquence = Utils.findRequiredViewAsType(source, R.id.rv_eloquence_vertical, "field 'mRvEloquence'", RecyclerView.class);
    target.mRvBigChinese = Utils.findRequiredViewAsType(source, R.id.rv_big_chinese_vertical, "field 'mRvBigChinese'", RecyclerView.class);
    target.mRvReadWrite = Utils.findRequiredViewAsType(source, R.id.rv_read_write_vertical, "field 'mRvReadWrite'", RecyclerView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'mTvTitleThree'", TextView.class);
    target.mTvHomepageTitle70 = Utils.findRequiredViewAsType(source, R.id.tv_homeapge_title_70, "field 'mTvHomepageTitle70'", TextView.class);
    target.mRlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'mRlHot'", RelativeLayout.class);
    target.mRlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'mRlLive'", RelativeLayout.class);
    target.mRlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'mRlRecommend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_read_write_grade, "method 'onViewClicked'");
    view7f090313 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread.
    // Quick repeated taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three rows pass the clicked view itself, so the fragment's handler must pick its
        // action by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_chinese_grade, "method 'onViewClicked'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eloquence_grade, "method 'onViewClicked'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageSXYFragment target = this.target;
    // target is set to null on the next line, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTop = null;
    target.nslview = null;
    target.category_recyclerView = null;
    target.mRlHomeapgeTitle70 = null;
    target.srl = null;
    target.mTvTeacherTraining = null;
    target.mTvOperationTraining = null;
    target.mTvManagementTraining = null;
    target.mRvEloquence = null;
    target.mRvBigChinese = null;
    target.mRvReadWrite = null;
    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvTitleThree = null;
    target.mTvHomepageTitle70 = null;
    target.mRlHot = null;
    target.mRlLive = null;
    target.mRlRecommend = null;

    // Each anonymous listener captures the fragment. Removing the listeners means these views no
    // longer keep the fragment reachable.
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
