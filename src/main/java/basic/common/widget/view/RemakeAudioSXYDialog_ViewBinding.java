/*
 * Looks up RemakeAudioSXYDialog's cancel and confirm TextViews by id and assigns them to its
 * fields. unbind clears both fields again.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class RemakeAudioSXYDialog_ViewBinding implements Unbinder {
  private RemakeAudioSXYDialog target;

  public RemakeAudioSXYDialog_ViewBinding(RemakeAudioSXYDialog target) {
    // Uses the window's decor view as the search root, which only holds the views once the
    // dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RemakeAudioSXYDialog_ViewBinding(RemakeAudioSXYDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, naming the field in
    // the message.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    RemakeAudioSXYDialog target = this.target;
    // unbind may succeed only once; after target is nulled, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
