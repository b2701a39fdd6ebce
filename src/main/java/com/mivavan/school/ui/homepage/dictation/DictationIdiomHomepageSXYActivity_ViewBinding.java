/*
 * ButterKnife binding for DictationIdiomHomepageSXYActivity. The constructor looks up each
 * required view by id under a root view and assigns it to the matching activity field, and unbind
 * clears those same fields. The activity must declare every assigned field with a compatible type.
 * The layout must contain every id, because each lookup is required.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lancewu.graceviewpager.GraceViewPager;
import com.mivavan.school.R;

public class DictationIdiomHomepageSXYActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private DictationIdiomHomepageSXYActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * are found.
   */
  public DictationIdiomHomepageSXYActivity_ViewBinding(DictationIdiomHomepageSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DictationIdiomHomepageSXYActivity_ViewBinding(DictationIdiomHomepageSXYActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
    // cannot be cast to the given class. For example, it throws when simpleBack is not an
    // ImageView.
    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.simpleRightBtn, "field 'mBtnRight'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'mSeekBar'", SeekBar.class);
    target.mTvBookInfo = Utils.findRequiredViewAsType(source, R.id.tv_book_info, "field 'mTvBookInfo'", TextView.class);
    target.mTvPrivilegeInfo = Utils.findRequiredViewAsType(source, R.id.tv_privilege_info, "field 'mTvPrivilegeInfo'", TextView.class);
    target.mTvExpInfo = Utils.findRequiredViewAsType(source, R.id.tv_exp_info, "field 'mTvExpInfo'", TextView.class);
    target.mTvGoldInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_info, "field 'mTvGoldInfo'", TextView.class);
    // view1 to view10 are bound as plain View, so any view type carrying these ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.mViewChallenge = Utils.findRequiredViewAsType(source, R.id.view_challenge, "field 'mViewChallenge'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", GraceViewPager.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
  }

  @Override
  public void unbind() {
    DictationIdiomHomepageSXYActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is reset here, so the activity keeps no view references after
    // unbinding.
    target.mIvback = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mSeekBar = null;
    target.mTvBookInfo = null;
    target.mTvPrivilegeInfo = null;
    target.mTvExpInfo = null;
    target.mTvGoldInfo = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.mViewChallenge = null;
    target.mViewPager = null;
    target.view10 = null;
  }
}
