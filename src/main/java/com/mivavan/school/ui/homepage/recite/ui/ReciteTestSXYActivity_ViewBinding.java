/*
 * Binds the recitation test activity's view fields to views found by id, searching either under
 * the activity window's decor view or under a given root, and sets them all back to null on
 * unbind. Each lookup throws when the id is missing or the view cannot be cast to the named type,
 * so the layout must hold every one of these ids. The description string passed with each lookup
 * names the field in that error.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;
import com.mivavan.school.widget.FullWidthSXYTextView;

public class ReciteTestSXYActivity_ViewBinding implements Unbinder {

    private ReciteTestSXYActivity target;

    @UiThread
    public ReciteTestSXYActivity_ViewBinding(ReciteTestSXYActivity target) {
        // The single-argument form searches from the window's decor view, so it only works once
        // the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReciteTestSXYActivity_ViewBinding(ReciteTestSXYActivity target, View source) {
        this.target = target;
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mIvAudioPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_audio_play_pause, "field 'mIvAudioPlayPause'", ImageView.class);
        target.mRlCloud = Utils.findRequiredViewAsType(source, R.id.rl_cloud, "field 'mRlCloud'", CardView.class);
        target.mIvCloudTop = Utils.findRequiredViewAsType(source, R.id.iv_cloud_top, "field 'mIvCloudTop'", ImageView.class);
        target.mIvCloudBottom = Utils.findRequiredViewAsType(source, R.id.iv_cloud_bottom, "field 'mIvCloudBottom'", ImageView.class);
        target.mIvEavesdrop = Utils.findRequiredViewAsType(source, R.id.iv_eavesdrop, "field 'mIvEavesdrop'", ImageView.class);
        target.mTvReciteEavesdrop = Utils.findRequiredViewAsType(source, R.id.tv_recite_eavesdrop, "field 'mTvReciteEavesdrop'", TextView.class);
        // The title, back and right-image fields are looked up by the simple-prefixed ids, so the
        // layout's title bar must keep those ids.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvBack'", ImageView.class);
        target.mImgRecordVolume = Utils.findRequiredViewAsType(source, R.id.img_record_volume, "field 'mImgRecordVolume'", ImageView.class);
        // This field is a RelativeLayout even though its id starts with llayout; the cast checks
        // the view's actual class, not its id.
        target.mRlayoutRecordingRoot = Utils.findRequiredViewAsType(source, R.id.llayout_recording_root, "field 'mRlayoutRecordingRoot'", RelativeLayout.class);
        // The content text uses the app's own text view type, so the layout must declare that
        // class for the cast to succeed.
        target.mTvReciteContent = Utils.findRequiredViewAsType(source, R.id.tv_recite_content, "field 'mTvReciteContent'", FullWidthSXYTextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvOpenClose = Utils.findRequiredViewAsType(source, R.id.tv_open_close, "field 'mTvOpenClose'", TextView.class);
        target.mIvReciteTextUp = Utils.findRequiredViewAsType(source, R.id.iv_recite_text_up, "field 'mIvReciteTextUp'", ImageView.class);
        // Two separate lists are bound, recycleView and recycleViewtest; their ids differ only by
        // the suffix, so the layout must keep each on the right list.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewTest = Utils.findRequiredViewAsType(source, R.id.recycleViewtest, "field 'mRecyclerViewTest'", RecyclerView.class);
        target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.iv_play_img, "field 'mPlayImg'", ImageView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.simpleRight_Smart_Img, "field 'mRightImg'", ImageView.class);
        target.mCardViewImg = Utils.findRequiredViewAsType(source, R.id.cardview_img, "field 'mCardViewImg'", CardView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.mTvClickAudio = Utils.findRequiredViewAsType(source, R.id.tv_click_audio, "field 'mTvClickAudio'", TextView.class);
        target.mIvMac = Utils.findRequiredViewAsType(source, R.id.iv_mac, "field 'mIvMac'", ImageView.class);
        target.mRlRecordingRoot = Utils.findRequiredViewAsType(source, R.id.rl_recording_root, "field 'mRlRecordingRoot'", RelativeLayout.class);
        target.mIvRecordSmartVolume = Utils.findRequiredViewAsType(source, R.id.img_record_smart_volume, "field 'mIvRecordSmartVolume'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReciteTestSXYActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw the exception above instead of
        // nulling the fields twice.
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there needs a
        // matching line here.
        target.mTvCountDown = null;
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
        target.mIvReciteTextUp = null;
        target.mRecyclerView = null;
        target.mRecyclerViewTest = null;
        target.mPlayImg = null;
        target.mRightImg = null;
        target.mCardViewImg = null;
        target.mRlContent = null;
        target.mTvClickAudio = null;
        target.mIvMac = null;
        target.mRlRecordingRoot = null;
        target.mIvRecordSmartVolume = null;
    }
}
