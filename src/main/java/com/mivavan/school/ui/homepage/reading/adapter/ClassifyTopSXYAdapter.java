/*
 * Binds one category tile per grid cell: its cover image is loaded with the same drawable in the
 * placeholder and error slots, and taps on the image are exposed as child clicks.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.ClassifySXYBean;

public class ClassifyTopSXYAdapter extends BaseQuickAdapter<ClassifySXYBean.CategoryTopListBean, BaseViewHolder> {

    public ClassifyTopSXYAdapter() {
        super(R.layout.read_recycler_item_classify_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifySXYBean.CategoryTopListBean item) {
        ImageView iv_top = helper.getView(R.id.iv_top);
        GlideSXYImgManager.getInstance().showImg(mContext,iv_top,item.getCovserImg(),R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);
        // Registering this child click is what lets the pager's OnItemChildClickListener receive
        // the tapped tile's position.
        helper.addOnClickListener(R.id.iv_top);
    }
}
