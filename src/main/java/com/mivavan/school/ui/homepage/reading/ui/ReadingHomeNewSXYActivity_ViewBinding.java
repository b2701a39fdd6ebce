/*
 * Fills the activity's bound view fields by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given view.
 * Each lookup fails if the id is missing or the view has another type.
 */
package com.mivavan.school.ui.homepage.reading.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class ReadingHomeNewSXYActivity_ViewBinding implements Unbinder {
  private ReadingHomeNewSXYActivity target;

  public ReadingHomeNewSXYActivity_ViewBinding(ReadingHomeNewSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadingHomeNewSXYActivity_ViewBinding(ReadingHomeNewSXYActivity target, View source) {
    this.target = target;

    // The text passed with each id names the field in the error raised when its lookup fails.
    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.simpleRightBtn, "field 'mTvRightBtn'", TextView.class);
    target.mTvWonderfulTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_title_img, "field 'mTvWonderfulTitleImg'", TextView.class);
    target.mTvOutside_ClassTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_outside_class_title_img, "field 'mTvOutside_ClassTitleImg'", TextView.class);
    target.mTvMineReadingTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_mine_reading_title_img, "field 'mTvMineReadingTitleImg'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadingHomeNewSXYActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again, so
    // each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvback = null;
    target.mTvTitle = null;
    target.mTvRightBtn = null;
    target.mTvWonderfulTitleImg = null;
    target.mTvOutside_ClassTitleImg = null;
    target.mTvMineReadingTitleImg = null;
  }
}
