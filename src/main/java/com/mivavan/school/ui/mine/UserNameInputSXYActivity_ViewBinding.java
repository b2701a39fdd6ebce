/*
 * Binds the seven views of the user-name input screen from a root view into the activity's fields,
 * and clears them again in unbind. No listeners are set here; the activity registers its own
 * clicks after binding.
 */
package com.mivavan.school.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class UserNameInputSXYActivity_ViewBinding implements Unbinder {
  private UserNameInputSXYActivity target;

  public UserNameInputSXYActivity_ViewBinding(UserNameInputSXYActivity target) {
    // With only the activity given, the window's decor view is the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public UserNameInputSXYActivity_ViewBinding(UserNameInputSXYActivity target, View source) {
    this.target = target;

    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
    // findRequiredView is used without a type check because the field is a plain View.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEtInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'mEtInputUsername'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mRlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'mRlTopBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserNameInputSXYActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvback = null;
    target.mTvTitle = null;
    target.mRlHeaderLayout = null;
    target.mView = null;
    target.mEtInputUsername = null;
    target.mTvSave = null;
    target.mRlTopBg = null;
  }
}
