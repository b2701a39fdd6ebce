/*
 * Binds IdiomDemonstrationSXYDialog's close image and its web view, cast to DictationSXYWebView,
 * from a root view onto the dialog's fields, and nulls both on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class IdiomDemonstrationSXYDialog_ViewBinding implements Unbinder {
  private IdiomDemonstrationSXYDialog target;

  public IdiomDemonstrationSXYDialog_ViewBinding(IdiomDemonstrationSXYDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdiomDemonstrationSXYDialog_ViewBinding(IdiomDemonstrationSXYDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The view with id webview must be a DictationSXYWebView in the layout, or binding fails at
    // this line.
    target.mDictationWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mDictationWebView'", DictationSXYWebView.class);
  }

  @Override
  public void unbind() {
    IdiomDemonstrationSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is detected.
    this.target = null;

    target.mIvClose = null;
    target.mDictationWebView = null;
  }
}
