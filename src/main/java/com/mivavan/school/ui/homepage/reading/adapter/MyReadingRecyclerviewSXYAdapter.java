/*
 * Binds the user's own reading works, one card each, showing author, summary, score with a letter
 * grade, cover, and a state that depends on whether the work is published. Published works show
 * their publish time and their comment, like and play counts. Unpublished works show their
 * creation time and turn the play-count view into a clickable label. Taps on the settings icon and
 * the description area are reported through the library's child-click mechanism, and so is a tap
 * on that label, but only for unpublished works.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.MyReadingWorksSXYBean;

public class MyReadingRecyclerviewSXYAdapter extends BaseQuickAdapter<MyReadingWorksSXYBean.UserWorkReadListBean, BaseViewHolder> {

    public MyReadingRecyclerviewSXYAdapter() {
        super(R.layout.item_my_production_reading);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyReadingWorksSXYBean.UserWorkReadListBean item) {

        String userName = item.getUserName();
        // An empty name leaves the view's current text untouched; on a recycled holder, that is
        // whatever the previous row set.
        if (!TextUtils.isEmpty(userName)) {
            helper.setText(R.id.tv_name, userName);
        }

        String summary = item.getSummary();
        if (!TextUtils.isEmpty(summary)) {
            helper.setText(R.id.tv_title, summary);
        }

        // Grades fall in 10-point bands: 94 or more is S, 93 is A, 64 is C, 54 is D, and 53 or
        // less, negatives included, is E.
        int score = item.getScore();
        helper.setText(R.id.tv_score, score + "分");
        if (score >= 94) {
            helper.setText(R.id.tv_level, "S");
        } else if (score >= 84 && score < 94) {
            helper.setText(R.id.tv_level, "A");
        } else if (score >= 74 && score < 84) {
            helper.setText(R.id.tv_level, "B");
        } else if (score >= 64 && score < 74) {
            helper.setText(R.id.tv_level, "C");
        } else if (score >= 54 && score < 64) {
            helper.setText(R.id.tv_level, "D");
        } else if (score < 54) {
            helper.setText(R.id.tv_level, "E");
        }

        // Both branches set the issue label and its background, so a recycled holder never keeps
        // the other state's look; the comment and like counts are written only for published
        // works.
        if (item.isIssue()){
            String sueTime = item.getSueTime();
            if (!TextUtils.isEmpty(sueTime)) {
                helper.setText(R.id.tv_time, sueTime);
            }
            helper.setText(R.id.tv_issue, mContext.getString(R.string.read_release));
            helper.setBackgroundRes(R.id.tv_issue,R.mipmap.read_icon_my_reading_issue);
            helper.setText(R.id.tv_comment, item.getCommentCount() + " 评论");
            helper.setText(R.id.tv_zan, item.getCount() + " 赞");
            helper.setText(R.id.tv_play_count, item.getPlayCount() + "次播放");
        }else {
            String createTime = item.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                helper.setText(R.id.tv_time, createTime);
            }
            helper.setText(R.id.tv_issue, mContext.getString(R.string.read_no_release));
            helper.setBackgroundRes(R.id.tv_issue,R.mipmap.read_icon_my_reading_issue_not);
            helper.setText(R.id.tv_play_count, "删除");
            helper.addOnClickListener(R.id.tv_play_count);
        }

        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_header = helper.getView(R.id.iv_header);
        GlideSXYImgManager.getInstance().showImg(mContext,iv_header,item.getHeadurl(),R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);

        // 0 selects the stored cover and 1 the custom cover; any other value starts no load for
        // iv_image.
        if (item.getUseCustomCover() == 0) {
            GlideSXYImgManager.getInstance().showImg(mContext,iv_image,item.getCoverImg(),R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);
        } else if (item.getUseCustomCover() == 1) {
            GlideSXYImgManager.getInstance().showImg(mContext,iv_image,item.getCustomCoverImg(),R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);
        }

        helper.addOnClickListener(R.id.iv_settings).addOnClickListener(R.id.ll_des);
    }
}
