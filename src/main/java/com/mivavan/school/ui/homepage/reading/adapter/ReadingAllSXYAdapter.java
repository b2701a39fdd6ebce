/*
 * Binds the "selected for you" reading list into the horizontal item layout: title, learner count,
 * cover and a fee badge. Taps on ll_root reach the owner through the library's child-click
 * listener.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.AloudListSXYBean;

/**
 * Description：为你精选阅读列表适配器
 */
public class ReadingAllSXYAdapter extends BaseQuickAdapter<AloudListSXYBean.ReadBankListBean, BaseViewHolder> {

    public ReadingAllSXYAdapter() {
        super(R.layout.item_interest_reading_horizontal);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AloudListSXYBean.ReadBankListBean item) {

        // String concatenation means a null title shows as the word null instead of null being
        // passed to setText.
        helper.setText(R.id.tv_name, item.getTitle() + "");
        // Math.abs shows only the size of the count, so a readCount of -12 shows "12 人在学" and 340
        // shows "340 人在学".
        helper.setText(R.id.tv_count, Math.abs(item.getReadCount()) + " 人在学");
        ImageView imageView = helper.getView(R.id.iv_image);

        GlideSXYImgManager.getInstance().showImg(mContext, imageView, item.getCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        helper.addOnClickListener(R.id.ll_root);
        // A vipShow of 0 shows the rl_fee badge and any other value hides it, so recycled items
        // never keep a stale badge.
        if (item.getVipShow() == 0) {
            helper.setVisible(R.id.rl_fee, true);
        }else {
            helper.setVisible(R.id.rl_fee, false);
        }
    }
}
