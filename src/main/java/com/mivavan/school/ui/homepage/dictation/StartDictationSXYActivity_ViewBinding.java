/*
 * ButterKnife binding for StartDictationSXYActivity's single web view field, which is looked up by
 * id when binding and set back to null by unbind.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;

import basic.common.widget.view.DictationSXYWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class StartDictationSXYActivity_ViewBinding implements Unbinder {
  private StartDictationSXYActivity target;

  public StartDictationSXYActivity_ViewBinding(StartDictationSXYActivity target) {
    // Looks the view up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StartDictationSXYActivity_ViewBinding(StartDictationSXYActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a DictationSXYWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", DictationSXYWebView.class);
  }

  @Override
  public void unbind() {
    StartDictationSXYActivity target = this.target;
    // A second unbind call throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
