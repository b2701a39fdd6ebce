/*
 * Fills the view fields of a DictationListDFDialog from its layout and later clears them. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * looks up each view by id, checks its type and stores it in the dialog. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DictationListDFDialog_ViewBinding implements Unbinder {
  private DictationListDFDialog target;

  public DictationListDFDialog_ViewBinding(DictationListDFDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DictationListDFDialog_ViewBinding(DictationListDFDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the given class.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mTvDictationList = Utils.findRequiredViewAsType(source, R.id.iv_dictation_list, "field 'mTvDictationList'", TextView.class);
    target.mTvDictationProgress = Utils.findRequiredViewAsType(source, R.id.iv_dictation_progress, "field 'mTvDictationProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    DictationListDFDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mTvDictationList = null;
    target.mTvDictationProgress = null;
  }
}
