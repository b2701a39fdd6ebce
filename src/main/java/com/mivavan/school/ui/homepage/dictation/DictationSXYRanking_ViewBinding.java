/*
 * Binds the views of a DictationSXYRanking screen to the target's fields and later clears them.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument constructor, which looks up each id under that root and stores the view in the
 * matching field. unbind sets every one of those fields to null and drops the target, so it can
 * run only once per binding.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.image.CircularImage;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DictationSXYRanking_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private DictationSXYRanking target;

  public DictationSXYRanking_ViewBinding(DictationSXYRanking target) {
    // The decor view is the search root, so the target's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent under source, or its view is not of the
   * requested class, the ButterKnife helper throws and construction stops at that field, leaving
   * the later fields unassigned.
   */
  public DictationSXYRanking_ViewBinding(DictationSXYRanking target, View source) {
    this.target = target;

    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // Three parallel sets follow, named One, Second and Third, each made of a CircularImage and
    // three TextViews whose ids differ only by suffix.
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headimg_bg, "field 'mIvHeadImg'", CircularImage.class);
    target.mTvUserNameOne = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUserNameOne'", TextView.class);
    target.mTvRankNumbersOne = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTvRankNumbersOne'", TextView.class);
    target.mTvGoldNumbersOne = Utils.findRequiredViewAsType(source, R.id.tv_over_number, "field 'mTvGoldNumbersOne'", TextView.class);
    target.mIvHeadImgSecond = Utils.findRequiredViewAsType(source, R.id.iv_headimg_bg_second, "field 'mIvHeadImgSecond'", CircularImage.class);
    target.mTvUserNameSecond = Utils.findRequiredViewAsType(source, R.id.tv_username_second, "field 'mTvUserNameSecond'", TextView.class);
    target.mTvRankNumbersSecond = Utils.findRequiredViewAsType(source, R.id.tv_over_second, "field 'mTvRankNumbersSecond'", TextView.class);
    target.mTvGoldNumbersSecond = Utils.findRequiredViewAsType(source, R.id.tv_over_number_second, "field 'mTvGoldNumbersSecond'", TextView.class);
    target.mIvHeadImgThird = Utils.findRequiredViewAsType(source, R.id.iv_headimg_bg_third, "field 'mIvHeadImgThird'", CircularImage.class);
    target.mTvUserNameThird = Utils.findRequiredViewAsType(source, R.id.tv_username_third, "field 'mTvUserNameThird'", TextView.class);
    target.mTvRankNumbersThird = Utils.findRequiredViewAsType(source, R.id.tv_over_third, "field 'mTvRankNumbersThird'", TextView.class);
    target.mTvGoldNumbersThird = Utils.findRequiredViewAsType(source, R.id.tv_over_number_third, "field 'mTvGoldNumbersThird'", TextView.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvGoldNumbers = Utils.findRequiredViewAsType(source, R.id.tv_over_gold, "field 'mTvGoldNumbers'", TextView.class);
    target.mTvRankingNumbersOwner = Utils.findRequiredViewAsType(source, R.id.tv_ranking_number_owner, "field 'mTvRankingNumbersOwner'", TextView.class);
    target.mTvRankingNumbersOwnerAfter = Utils.findRequiredViewAsType(source, R.id.tv_ranking_number_owner_after, "field 'mTvRankingNumbersOwnerAfter'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mTvNext'", ImageView.class);
    target.mCircularImage = Utils.findRequiredViewAsType(source, R.id.ci_icon, "field 'mCircularImage'", CircularImage.class);
    target.mRlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'mRlSecond'", RelativeLayout.class);
    target.mRlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'mRlFirst'", RelativeLayout.class);
    target.mRlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'mRlThird'", RelativeLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DictationSXYRanking target = this.target;
    // A second call fails here rather than nulling the fields again, because this.target was
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the screen first; the local copy is used for the nulling
    // below.
    this.target = null;

    // Every field bound in the constructor is nulled here, so a field added there must also be
    // added here or it keeps its view after unbind.
    target.mIvback = null;
    target.mTvTitle = null;
    target.mRlHeaderLayout = null;
    target.mRecycleView = null;
    target.mView = null;
    target.mIvHeadImg = null;
    target.mTvUserNameOne = null;
    target.mTvRankNumbersOne = null;
    target.mTvGoldNumbersOne = null;
    target.mIvHeadImgSecond = null;
    target.mTvUserNameSecond = null;
    target.mTvRankNumbersSecond = null;
    target.mTvGoldNumbersSecond = null;
    target.mIvHeadImgThird = null;
    target.mTvUserNameThird = null;
    target.mTvRankNumbersThird = null;
    target.mTvGoldNumbersThird = null;
    target.mTvRanking = null;
    target.mTvGoldNumbers = null;
    target.mTvRankingNumbersOwner = null;
    target.mTvRankingNumbersOwnerAfter = null;
    target.mTvNext = null;
    target.mCircularImage = null;
    target.mRlSecond = null;
    target.mRlFirst = null;
    target.mRlThird = null;
    target.mRlBottom = null;
  }
}
