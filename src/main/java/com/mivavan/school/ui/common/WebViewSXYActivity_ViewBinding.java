/*
 * Fills the two @BindView fields of WebViewSXYActivity from the activity's decor view and clears
 * them again on unbind. ButterKnife.bind creates it in onCreate.
 */
package com.mivavan.school.ui.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class WebViewSXYActivity_ViewBinding implements Unbinder {
  private WebViewSXYActivity target;

  public WebViewSXYActivity_ViewBinding(WebViewSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewSXYActivity_ViewBinding(WebViewSXYActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has another view type, naming the quoted field in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewSXYActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlHeaderLayout = null;
  }
}
