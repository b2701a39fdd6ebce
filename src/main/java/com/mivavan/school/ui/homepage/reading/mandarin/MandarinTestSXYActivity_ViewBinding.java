/*
 * Connects MandarinTestSXYActivity's annotated view fields and its click method to the views of
 * its layout, and undoes this in unbind. Both rl_microphone and iv_next route clicks to
 * onViewClicked through debouncing listeners.
 */
package com.mivavan.school.ui.homepage.reading.mandarin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import basic.common.widget.view.CustomCircleSXYProgressBar;
import basic.common.widget.view.Topbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavan.school.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class MandarinTestSXYActivity_ViewBinding implements Unbinder {
  private MandarinTestSXYActivity target;

  private View viewRlMicrophone;

  private View viewIvNext;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public MandarinTestSXYActivity_ViewBinding(MandarinTestSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MandarinTestSXYActivity_ViewBinding(final MandarinTestSXYActivity target, View source) {
    this.target = target;

    // The required lookups throw when a view is missing or has the wrong type, so layout changes
    // surface at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.itemPicker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'itemPicker'", DiscreteScrollView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CustomCircleSXYProgressBar.class);
    viewRlMicrophone = Utils.findRequiredView(source, R.id.rl_microphone, "field 'rlMicrophone' and method 'onViewClicked'");
    target.rlMicrophone = Utils.castView(viewRlMicrophone, R.id.rl_microphone, "field 'rlMicrophone'", RelativeLayout.class);
    // The debouncing listener ignores a second click that arrives within the same short burst
    // before passing the view on.
    viewRlMicrophone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    viewIvNext = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MandarinTestSXYActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.itemPicker = null;
    target.progressbar = null;
    target.rlMicrophone = null;
    target.ivMiddle = null;

    // Detaching the listeners stops the views from calling back into an activity that is no longer
    // bound.
    viewRlMicrophone.setOnClickListener(null);
    viewRlMicrophone = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
