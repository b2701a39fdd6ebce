/*
 * Wires HomeworkAnalysisSXYActivity's views into its fields and routes clicks on the back image to
 * the activity's onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each lookup throws if the
 * id is absent or the view has the wrong type, so the layout must hold all four views.
 */
package com.mivavan.school.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class HomeworkAnalysisSXYActivity_ViewBinding implements Unbinder {
  private HomeworkAnalysisSXYActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields have been nulled.
   */
  private View view7f090241;

  public HomeworkAnalysisSXYActivity_ViewBinding(HomeworkAnalysisSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkAnalysisSXYActivity_ViewBinding(final HomeworkAnalysisSXYActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.simpleBack, "field 'simpleBack' and method 'onViewClicked'");
    target.simpleBack = Utils.castView(view, R.id.simpleBack, "field 'simpleBack'", ImageView.class);
    view7f090241 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first click's reset
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.simpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'simpleTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkAnalysisSXYActivity target = this.target;
    // Because target is nulled below, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleBack = null;
    target.simpleTitle = null;
    target.mViewPager = null;
    target.mTvPage = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
  }
}
