/*
 * Binds IdiomRightSXYDialog's single image view from a root view onto mIvRightType, and nulls it
 * on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class IdiomRightSXYDialog_ViewBinding implements Unbinder {
  private IdiomRightSXYDialog target;

  public IdiomRightSXYDialog_ViewBinding(IdiomRightSXYDialog target) {
    // The decor view holds the layout only after the dialog's onCreate has set the content, so
    // this form must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public IdiomRightSXYDialog_ViewBinding(IdiomRightSXYDialog target, View source) {
    this.target = target;

    target.mIvRightType = Utils.findRequiredViewAsType(source, R.id.iv_right_type, "field 'mIvRightType'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdiomRightSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRightType = null;
  }
}
