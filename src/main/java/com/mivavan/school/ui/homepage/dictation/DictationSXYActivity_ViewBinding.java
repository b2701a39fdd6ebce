/*
 * ButterKnife view binding for DictationSXYActivity. The constructor looks up each required view
 * by ID and assigns it into the activity's package-private fields. It also routes clicks on
 * btn_action through a debouncing listener to onViewClicked. unbind clears those fields, detaches
 * the listener, and throws if it is called a second time.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DictationSXYActivity_ViewBinding implements Unbinder {
  private DictationSXYActivity target;

  private View btnActionView;

  public DictationSXYActivity_ViewBinding(DictationSXYActivity target) {
    // With no source view given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DictationSXYActivity_ViewBinding(final DictationSXYActivity target, View source) {
    this.target = target;

    View view;
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DictationSXYActivity target = this.target;
    // target doubles as a "still bound" flag; nulling it first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.ivPic = null;
    target.tvResult = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
