/*
 * Binds IsOpenLeadReadSXYDialog's cancel and confirm text views, found by id under a root view, to
 * its fields, and clears them on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class IsOpenLeadReadSXYDialog_ViewBinding implements Unbinder {
  private IsOpenLeadReadSXYDialog target;

  public IsOpenLeadReadSXYDialog_ViewBinding(IsOpenLeadReadSXYDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IsOpenLeadReadSXYDialog_ViewBinding(IsOpenLeadReadSXYDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // Both ids must exist as TextViews in the layout, or construction fails here with a message
    // naming the field.
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    IsOpenLeadReadSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
