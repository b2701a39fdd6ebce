/*
 * Binds HomeworkSubmitSXYDialog's cancel, confirm and title text views, found by id under a root
 * view, to its fields, and nulls all three on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class HomeworkSubmitSXYDialog_ViewBinding implements Unbinder {
  private HomeworkSubmitSXYDialog target;

  public HomeworkSubmitSXYDialog_ViewBinding(HomeworkSubmitSXYDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkSubmitSXYDialog_ViewBinding(HomeworkSubmitSXYDialog target, View source) {
    this.target = target;

    // The field names given here appear in the error raised when a view is missing or is not a
    // TextView.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.done, "field 'mTvSure'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkSubmitSXYDialog target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
    target.mTvTitle = null;
  }
}
