/*
 * Fills ReciteDetailsSXYActivity's view fields from its layout using ButterKnife lookups and
 * clears them again on unbind. Unlike the content screen's binding, it attaches no click
 * listeners, because the activity wires its own in initAction, so unbind only has fields to null.
 * The activity gets an instance through ButterKnife.bind in onCreate, after setContentView, and
 * keeps it to call unbind in onDestroy.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;
import com.mivavan.school.widget.FullWidthSXYTextView;

public class ReciteDetailsSXYActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ReciteDetailsSXYActivity target;

  public ReciteDetailsSXYActivity_ViewBinding(ReciteDetailsSXYActivity target) {
    // Looks the views up from the window's decor view, which requires the activity's layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public ReciteDetailsSXYActivity_ViewBinding(ReciteDetailsSXYActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.mIvAudioPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_audio_play_pause, "field 'mIvAudioPlayPause'", ImageView.class);
    target.mRlCloud = Utils.findRequiredViewAsType(source, R.id.rl_cloud, "field 'mRlCloud'", CardView.class);
    target.mIvCloudTop = Utils.findRequiredViewAsType(source, R.id.iv_cloud_top, "field 'mIvCloudTop'", ImageView.class);
    target.mIvCloudBottom = Utils.findRequiredViewAsType(source, R.id.iv_cloud_bottom, "field 'mIvCloudBottom'", ImageView.class);
    target.mIvEavesdrop = Utils.findRequiredViewAsType(source, R.id.iv_eavesdrop, "field 'mIvEavesdrop'", ImageView.class);
    // The iv_recite_eavesdrop id is bound as a TextView to match the field's declared type;
    // iv_recite further down is a TextView too.
    target.mTvReciteEavesdrop = Utils.findRequiredViewAsType(source, R.id.iv_recite_eavesdrop, "field 'mTvReciteEavesdrop'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvBack'", ImageView.class);
    target.mImgRecordVolume = Utils.findRequiredViewAsType(source, R.id.img_record_volume, "field 'mImgRecordVolume'", ImageView.class);
    target.mRlayoutRecordingRoot = Utils.findRequiredViewAsType(source, R.id.llayout_recording_root, "field 'mRlayoutRecordingRoot'", RelativeLayout.class);
    target.mTvReciteContent = Utils.findRequiredViewAsType(source, R.id.tv_recite_content, "field 'mTvReciteContent'", FullWidthSXYTextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvOpenClose = Utils.findRequiredViewAsType(source, R.id.tv_open_close, "field 'mTvOpenClose'", TextView.class);
    target.mIvRecite = Utils.findRequiredViewAsType(source, R.id.iv_recite, "field 'mIvRecite'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReciteDetailsSXYActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbinding.
    target.mIvAudioPlayPause = null;
    target.mRlCloud = null;
    target.mIvCloudTop = null;
    target.mIvCloudBottom = null;
    target.mIvEavesdrop = null;
    target.mTvReciteEavesdrop = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mImgRecordVolume = null;
    target.mRlayoutRecordingRoot = null;
    target.mTvReciteContent = null;
    target.mNestedScrollView = null;
    target.mTvOpenClose = null;
    target.mIvRecite = null;
    target.mRecyclerView = null;
  }
}
