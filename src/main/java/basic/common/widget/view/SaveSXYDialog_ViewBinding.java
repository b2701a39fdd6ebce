/*
 * Binds SaveSXYDialog's cancel and confirm TextViews from a view tree and clears them again on
 * unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class SaveSXYDialog_ViewBinding implements Unbinder {
  private SaveSXYDialog target;

  public SaveSXYDialog_ViewBinding(SaveSXYDialog target) {
    // Without an explicit root, views are looked up under the dialog's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SaveSXYDialog_ViewBinding(SaveSXYDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveSXYDialog target = this.target;
    // A second unbind() throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
