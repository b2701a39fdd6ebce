/*
 * Looks up nineteen views of RecitePlaySXYActivity by resource id and stores them in its fields,
 * then nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one takes any root view, so the layout must be set before either runs. Each
 * lookup fails fast if the id is missing or the view has another type, and the error message names
 * the field. unbind may run only once, and afterwards the activity's view fields are null, so code
 * that touches them after unbind has to check for null.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.view.ChangeTextViewSXYSpace;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class RecitePlaySXYActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity. It becomes null once unbind has run, which is
     * how a second unbind is detected.
     */
    private RecitePlaySXYActivity target;

    @UiThread
    public RecitePlaySXYActivity_ViewBinding(RecitePlaySXYActivity target) {
        // The decor view is the root of the whole window, so every id set by setContentView lies
        // under it. Calling this before setContentView makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecitePlaySXYActivity_ViewBinding(RecitePlaySXYActivity target, View source) {
        this.target = target;

        // Each call throws IllegalStateException when the id is absent under source or the view
        // cannot be cast to the given class; the quoted string only feeds that message. If a
        // field's type changes in the activity, the class passed here has to change with it.
        target.mIvAudioPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_audio_play_pause, "field 'mIvAudioPlayPause'", ImageView.class);
        target.mIvAudioStartPlay = Utils.findRequiredViewAsType(source, R.id.iv_audio_start_play, "field 'mIvAudioStartPlay'", ImageView.class);
        target.mRlCloud = Utils.findRequiredViewAsType(source, R.id.rl_cloud, "field 'mRlCloud'", CardView.class);
        target.mIvCloudTop = Utils.findRequiredViewAsType(source, R.id.iv_cloud_top, "field 'mIvCloudTop'", ImageView.class);
        target.mIvCloudBottom = Utils.findRequiredViewAsType(source, R.id.iv_cloud_bottom, "field 'mIvCloudBottom'", ImageView.class);
        target.mIvEavesdrop = Utils.findRequiredViewAsType(source, R.id.iv_eavesdrop, "field 'mIvEavesdrop'", ImageView.class);
        target.mTvReciteEavesdrop = Utils.findRequiredViewAsType(source, R.id.iv_recite_eavesdrop, "field 'mTvReciteEavesdrop'", TextView.class);
        target.mTvRecite = Utils.findRequiredViewAsType(source, R.id.iv_recite, "field 'mTvRecite'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvBack'", ImageView.class);
        target.mImgRecordVolume = Utils.findRequiredViewAsType(source, R.id.img_record_volume, "field 'mImgRecordVolume'", ImageView.class);
        target.mRlayoutRecordingRoot = Utils.findRequiredViewAsType(source, R.id.llayout_recording_root, "field 'mRlayoutRecordingRoot'", RelativeLayout.class);
        target.mTvReciteContent = Utils.findRequiredViewAsType(source, R.id.tv_recite_content, "field 'mTvReciteContent'", ChangeTextViewSXYSpace.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvOpenClose = Utils.findRequiredViewAsType(source, R.id.tv_open_close, "field 'mTvOpenClose'", TextView.class);
        target.mIvReciteTextUp = Utils.findRequiredViewAsType(source, R.id.iv_recite_text_up, "field 'mIvReciteTextUp'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlPlayImg = Utils.findRequiredViewAsType(source, R.id.iv_play_img, "field 'mFlPlayImg'", FrameLayout.class);
        target.mCardViewImg = Utils.findRequiredViewAsType(source, R.id.cardview_img, "field 'mCardViewImg'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets this.target be cleared before the fields are nulled, so a repeat
        // call reaches the guard and throws instead of running again.
        RecitePlaySXYActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops the activity's references to the view tree, so none of these fields
        // may be read after unbind.
        target.mIvAudioPlayPause = null;
        target.mIvAudioStartPlay = null;
        target.mRlCloud = null;
        target.mIvCloudTop = null;
        target.mIvCloudBottom = null;
        target.mIvEavesdrop = null;
        target.mTvReciteEavesdrop = null;
        target.mTvRecite = null;
        target.mTvTitle = null;
        target.mIvBack = null;
        target.mImgRecordVolume = null;
        target.mRlayoutRecordingRoot = null;
        target.mTvReciteContent = null;
        target.mNestedScrollView = null;
        target.mTvOpenClose = null;
        target.mIvReciteTextUp = null;
        target.mRecyclerView = null;
        target.mFlPlayImg = null;
        target.mCardViewImg = null;
    }
}
