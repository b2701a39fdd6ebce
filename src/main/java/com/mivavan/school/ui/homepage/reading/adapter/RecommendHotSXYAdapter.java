/*
 * Binds hot reading entries into the horizontal recommend layout: title, a learner count built
 * from a string resource, cover and a fee badge. Taps on ll_root reach the owner through the
 * library's child-click listener.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.HotReadingSXYBean;

/**
 * Description：热门阅读列表适配器
 */
public class RecommendHotSXYAdapter extends BaseQuickAdapter<HotReadingSXYBean, BaseViewHolder> {

    public RecommendHotSXYAdapter() {
        super(R.layout.item_recommend_reading_horizontal);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotReadingSXYBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // The absolute read count fills the read_learn_count format, so -8 and 8 give the same
        // text; that resource needs a placeholder that fits a number, such as %d.
        helper.setText(R.id.tv_count, String.format(mContext.getResources().getString(R.string.read_learn_count), Math.abs(item.getReadCount())));
        ImageView imageView = helper.getView(R.id.iv_image);
        GlideSXYImgManager.getInstance().showImg(mContext, imageView, item.getCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        helper.addOnClickListener(R.id.ll_root);
        // A vipShow of 0 shows the rl_fee badge and any other value hides it; both states are set
        // so recycled items stay correct.
        if (item.getVipShow() == 0) {
            helper.setVisible(R.id.rl_fee, true);
        }else {
            helper.setVisible(R.id.rl_fee, false);
        }
    }
}
