/*
 * Wires the two text views of HeadImgSelectSXYDialog from its window's view tree into the dialog's
 * fields, and clears them again on unbind. Binding happens in the constructor, and unbind may run
 * only once.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class HeadImgSelectSXYDialog_ViewBinding implements Unbinder {
  private HeadImgSelectSXYDialog target;

  public HeadImgSelectSXYDialog_ViewBinding(HeadImgSelectSXYDialog target) {
    // Uses the dialog window's decor view as the root to search, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeadImgSelectSXYDialog_ViewBinding(HeadImgSelectSXYDialog target, View source) {
    this.target = target;

    target.mTvSelectImg = Utils.findRequiredViewAsType(source, R.id.tv_select_img, "field 'mTvSelectImg'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadImgSelectSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectImg = null;
    target.mTvCancel = null;
  }
}
