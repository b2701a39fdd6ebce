/*
 * Binds IsOverReadingSXYDialog's cancel and confirm text views from a root view onto its fields,
 * and nulls them on unbind; it uses the same ids as the lead-reading prompt.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class IsOverReadingSXYDialog_ViewBinding implements Unbinder {
  private IsOverReadingSXYDialog target;

  public IsOverReadingSXYDialog_ViewBinding(IsOverReadingSXYDialog target) {
    // Searching the decor view needs the content set by the dialog's onCreate to be present.
    this(target, target.getWindow().getDecorView());
  }

  public IsOverReadingSXYDialog_ViewBinding(IsOverReadingSXYDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    IsOverReadingSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
