/*
 * Fills the six view fields of a RecentLiveSXYAdapter row holder from its item view, and clears
 * them again on unbind. The constructor runs when ButterKnife.bind is called on the holder, and
 * unbind may run only once.
 */
package com.mivavan.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class RecentLiveSXYAdapter$RecentLiveAdapterViewHoler_ViewBinding implements Unbinder {
  private RecentLiveSXYAdapter.RecentLiveAdapterViewHoler target;

  public RecentLiveSXYAdapter$RecentLiveAdapterViewHoler_ViewBinding(
      RecentLiveSXYAdapter.RecentLiveAdapterViewHoler target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view has another type, so the
    // row layout must contain all six views.
    target.tvTimeLive = Utils.findRequiredViewAsType(source, R.id.tv_time_live, "field 'tvTimeLive'", TextView.class);
    target.tvDateLive = Utils.findRequiredViewAsType(source, R.id.tv_date_live, "field 'tvDateLive'", TextView.class);
    target.tvTitleLive = Utils.findRequiredViewAsType(source, R.id.tv_title_live, "field 'tvTitleLive'", TextView.class);
    target.tvSubjectLive = Utils.findRequiredViewAsType(source, R.id.tv_subject_live, "field 'tvSubjectLive'", TextView.class);
    target.ivPicTeacher = Utils.findRequiredViewAsType(source, R.id.iv_pic_teacher, "field 'ivPicTeacher'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentLiveSXYAdapter.RecentLiveAdapterViewHoler target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the views.
    target.tvTimeLive = null;
    target.tvDateLive = null;
    target.tvTitleLive = null;
    target.tvSubjectLive = null;
    target.ivPicTeacher = null;
    target.tvTeacherName = null;
  }
}
