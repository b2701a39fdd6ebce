package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class ReciteOverWebSXYViewSXYActivity_ViewBinding implements Unbinder {
  private ReciteOverWebSXYViewSXYActivity target;

  @UiThread
  public ReciteOverWebSXYViewSXYActivity_ViewBinding(ReciteOverWebSXYViewSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteOverWebSXYViewSXYActivity_ViewBinding(ReciteOverWebSXYViewSXYActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mIvReciteOverGif = Utils.findRequiredViewAsType(source, R.id.recite_over_gif, "field 'mIvReciteOverGif'", ImageView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
    target.mTvAgainRecite = Utils.findRequiredViewAsType(source, R.id.tv_again_recite, "field 'mTvAgainRecite'", TextView.class);
    target.mTvShareRecite = Utils.findRequiredViewAsType(source, R.id.tv_share_recite, "field 'mTvShareRecite'", TextView.class);
    target.mIvPausePlay = Utils.findRequiredViewAsType(source, R.id.iv_pause_play, "field 'mIvPausePlay'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'mSeekBar'", SeekBar.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDuration'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mSmartCardView = Utils.findRequiredViewAsType(source, R.id.smart_card_view, "field 'mSmartCardView'", CardView.class);
    target.mIvReciteSmartOverGif = Utils.findRequiredViewAsType(source, R.id.recite_smart_over_gif, "field 'mIvReciteSmartOverGif'", ImageView.class);
    target.mTvSmartAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_smart_accuracy, "field 'mTvSmartAccuracy'", TextView.class);
    target.mTvExpSmart = Utils.findRequiredViewAsType(source, R.id.tv_exp_smart, "field 'mTvExpSmart'", TextView.class);
    target.mTvGoldSmart = Utils.findRequiredViewAsType(source, R.id.tv_gold_smart, "field 'mTvGoldSmart'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteOverWebSXYViewSXYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvReciteOverGif = null;
    target.mTvAccuracy = null;
    target.mTvExp = null;
    target.mTvGold = null;
    target.mTvAgainRecite = null;
    target.mTvShareRecite = null;
    target.mIvPausePlay = null;
    target.mSeekBar = null;
    target.mStartTime = null;
    target.mDuration = null;
    target.mCardView = null;
    target.mSmartCardView = null;
    target.mIvReciteSmartOverGif = null;
    target.mTvSmartAccuracy = null;
    target.mTvExpSmart = null;
    target.mTvGoldSmart = null;
    target.mWebView = null;
  }
}
