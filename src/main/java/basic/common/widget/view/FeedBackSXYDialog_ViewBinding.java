/*
 * Connects the confirm and contact text views of a FeedBackSXYDialog to its fields by id. unbind
 * sets both back to null and works once; a repeat call throws IllegalStateException.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class FeedBackSXYDialog_ViewBinding implements Unbinder {
  private FeedBackSXYDialog target;

  public FeedBackSXYDialog_ViewBinding(FeedBackSXYDialog target) {
    // The lookup starts from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackSXYDialog_ViewBinding(FeedBackSXYDialog target, View source) {
    this.target = target;

    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mTvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'mTvContactWay'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSure = null;
    target.mTvContactWay = null;
  }
}
