/*
 * Finds the activity's seven view fields by id under a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root, so it only works after
 * setContentView. Each lookup is required: a missing id, or a view of the wrong class, makes it
 * throw. unbind nulls target before it clears the fields, so a second call fails fast.
 */
package com.mivavan.school.ui.course.wywtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class ClassicalChineseTestSXYActivity_ViewBinding implements Unbinder {
  private ClassicalChineseTestSXYActivity target;

  @UiThread
  public ClassicalChineseTestSXYActivity_ViewBinding(ClassicalChineseTestSXYActivity target) {
    // getDecorView covers the whole window, so ids in the header layout and in the content are
    // both found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalChineseTestSXYActivity_ViewBinding(ClassicalChineseTestSXYActivity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    // mView is a plain View, so no type check is applied.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvNotTest = Utils.findRequiredViewAsType(source, R.id.tv_not_test, "field 'mTvNotTest'", TextView.class);
    target.mStartTest = Utils.findRequiredViewAsType(source, R.id.tv_start_test, "field 'mStartTest'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_title, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicalChineseTestSXYActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlHeaderLayout = null;
    target.mIvback = null;
    target.mView = null;
    target.mTvNotTest = null;
    target.mStartTest = null;
    target.mRecyclerView = null;
  }
}
