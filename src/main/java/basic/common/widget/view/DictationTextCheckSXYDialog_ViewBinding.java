/*
 * Looks up the root layout and the check-text view of a DictationTextCheckSXYDialog by id and
 * stores them in its fields. unbind nulls those fields and detaches the binding, throwing
 * IllegalStateException if it is called a second time.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DictationTextCheckSXYDialog_ViewBinding implements Unbinder {
  private DictationTextCheckSXYDialog target;

  public DictationTextCheckSXYDialog_ViewBinding(DictationTextCheckSXYDialog target) {
    // The decor view holds whatever setContentView installed, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DictationTextCheckSXYDialog_ViewBinding(DictationTextCheckSXYDialog target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mTvCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'mTvCheckText'", TextView.class);
  }

  @Override
  public void unbind() {
    DictationTextCheckSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mTvCheckText = null;
  }
}
