/*
 * Fills the dialog's cancel and done TextView fields from views found under a source view. By
 * default that source is the dialog window's decor view. unbind clears both fields and may run
 * only once.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class WaysOfCooperationSelectSXYDialog_ViewBinding implements Unbinder {
  private WaysOfCooperationSelectSXYDialog target;

  public WaysOfCooperationSelectSXYDialog_ViewBinding(WaysOfCooperationSelectSXYDialog target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public WaysOfCooperationSelectSXYDialog_ViewBinding(WaysOfCooperationSelectSXYDialog target, View source) {
    this.target = target;

    // The quoted field name feeds the error raised when a required view is missing.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.done, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    WaysOfCooperationSelectSXYDialog target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
