/*
 * Binds OneClassFragment's tab layout and pager fields from a given root view and clears them in
 * unbind. A lookup throws if either id is absent or has the wrong type.
 */
package com.mivavan.school.ui.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.mivavan.school.R;
import com.mivavan.school.widget.NoScrollSXYViewPager;

public class OneClassFragment_ViewBinding implements Unbinder {
  private OneClassFragment target;

  public OneClassFragment_ViewBinding(OneClassFragment target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", NoScrollSXYViewPager.class);
  }

  @Override
  public void unbind() {
    OneClassFragment target = this.target;
    // target is nulled just below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPager = null;
  }
}
