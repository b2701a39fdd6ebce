/*
 * Fills a single-layout list from plain image address strings and adds no click handling.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;

/**
 * Each row loads the image at the item's url.
 */
public class MessageImageSXYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MessageImageSXYAdapter() {
        super(R.layout.read_recycler_item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The white logo drawable is passed in both the placeholder and error slots, so rows that
        // are still loading look the same as rows whose load failed.
        GlideSXYImgManager.getInstance().showImg(mContext, helper.getView(R.id.iv_image), item, R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
    }
}
