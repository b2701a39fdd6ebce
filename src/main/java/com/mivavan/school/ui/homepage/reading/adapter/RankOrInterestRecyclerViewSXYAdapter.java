/*
 * Binds ranked or interest-list reading works into cards showing like count, summary, author,
 * level, score count, like state and cover, and exposes taps on the like area as child clicks.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.RankOrInterestSXYBean;

public class RankOrInterestRecyclerViewSXYAdapter extends BaseQuickAdapter<RankOrInterestSXYBean.UserWorkReadListBean, BaseViewHolder> {

    public RankOrInterestRecyclerViewSXYAdapter() {
        super(R.layout.item_splendid_reading_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankOrInterestSXYBean.UserWorkReadListBean item) {
        // A null item binds nothing, so its holder keeps whatever a previous row wrote.
        if (item != null) {
            // The like count is formatted into the read_click_zan string resource.
            helper.setText(R.id.tv_count, String.format(mContext.getResources().getString(R.string.read_click_zan), item.getCount()));
            helper.setText(R.id.tv_title, item.getSummary());
            helper.setText(R.id.tv_name, item.getUserName());
            helper.setText(R.id.tv_grade, item.getUserReadLevel() + "级");
            helper.setText(R.id.tv_gold, item.getScoreCount() + "");
            // Both icons are set explicitly, so a recycled holder always shows the current item's
            // like state.
            if (item.isZan()) {
                helper.setBackgroundRes(R.id.iv_zan, R.mipmap.card_like_splendid);
            } else {
                helper.setBackgroundRes(R.id.iv_zan, R.mipmap.icon_zan_not);
            }

            ImageView iv_image = helper.getView(R.id.iv_image);
            // 0 uses the stored cover and 1 the custom one; other values load nothing.
            if (item.getUseCustomCover() == 0) {
                GlideSXYImgManager.getInstance().showImg(mContext, iv_image, item.getCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            } else if (item.getUseCustomCover() == 1) {
                GlideSXYImgManager.getInstance().showImg(mContext, iv_image, item.getCustomCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            }

            helper.addOnClickListener(R.id.ll_zan);
        }
    }
}
