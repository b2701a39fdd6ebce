/*
 * ButterKnife view binding for IdiomDictationShareSXYActivity. The constructors look up each
 * annotated view by its id in a source view and assign it to the matching activity field. unbind
 * sets those fields back to null and can run only once.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.widget.image.CircularImage;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class IdiomDictationShareSXYActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings are already cleared.
   */
  private IdiomDictationShareSXYActivity target;

  public IdiomDictationShareSXYActivity_ViewBinding(IdiomDictationShareSXYActivity target) {
    // With only the activity given, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IdiomDictationShareSXYActivity_ViewBinding(IdiomDictationShareSXYActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mCircularImage = Utils.findRequiredViewAsType(source, R.id.ci_icon, "field 'mCircularImage'", CircularImage.class);
    target.mTvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvMoments = Utils.findRequiredViewAsType(source, R.id.tv_moments, "field 'mTvMoments'", TextView.class);
    target.mRlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'mRlShareContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IdiomDictationShareSXYActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvback = null;
    target.mTvName = null;
    target.mCircularImage = null;
    target.mTvPass = null;
    target.mTvWechat = null;
    target.mTvMoments = null;
    target.mRlShareContent = null;
  }
}
