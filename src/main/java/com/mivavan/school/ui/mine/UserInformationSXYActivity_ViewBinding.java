/*
 * Binds the views of a user information screen (title, icon, name, grade figures and a list) into
 * the activity's fields, and routes clicks on two views to the activity's onViewClicked. The
 * constructor looks up every view in the source view and keeps the two clickable ones, so that
 * unbind can detach their listeners later. unbind clears all of these references and may run only
 * once per binding; a second call throws.
 */
package com.mivavan.school.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.image.CircularImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class UserInformationSXYActivity_ViewBinding implements Unbinder {
  private UserInformationSXYActivity target;

  private View viewRlBack;

  private View viewIvFollow;

  public UserInformationSXYActivity_ViewBinding(UserInformationSXYActivity target) {
    // The one-argument form uses the window's decor view as the root, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserInformationSXYActivity_ViewBinding(final UserInformationSXYActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ciIcon = Utils.findRequiredViewAsType(source, R.id.ci_icon, "field 'ciIcon'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.tvGradeReading = Utils.findRequiredViewAsType(source, R.id.tv_grade_reading, "field 'tvGradeReading'", TextView.class);
    target.tvGradeRecitation = Utils.findRequiredViewAsType(source, R.id.tv_grade_recitation, "field 'tvGradeRecitation'", TextView.class);
    target.tvGradeBreakthrough = Utils.findRequiredViewAsType(source, R.id.tv_grade_breakthrough, "field 'tvGradeBreakthrough'", TextView.class);
    target.tvGradeDictation = Utils.findRequiredViewAsType(source, R.id.tv_grade_dictation, "field 'tvGradeDictation'", TextView.class);
    target.tvGradeBully = Utils.findRequiredViewAsType(source, R.id.tv_grade_bully, "field 'tvGradeBully'", TextView.class);
    target.tvGradeTotal = Utils.findRequiredViewAsType(source, R.id.tv_grade_total, "field 'tvGradeTotal'", TextView.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept in a field so that unbind can remove this listener later.
    viewRlBack = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both clickable views share one handler, which receives the clicked view so it can tell back
    // and follow apart.
    view = Utils.findRequiredView(source, R.id.iv_follow, "method 'onViewClicked'");
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInformationSXYActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ciIcon = null;
    target.tvName = null;
    target.tvGrade = null;
    target.rlGrade = null;
    target.tvGradeReading = null;
    target.tvGradeRecitation = null;
    target.tvGradeBreakthrough = null;
    target.tvGradeDictation = null;
    target.tvGradeBully = null;
    target.tvGradeTotal = null;
    target.rvDynamic = null;

    // Listeners are removed because the anonymous listeners hold the activity, so the views would
    // otherwise keep it reachable.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
  }
}
