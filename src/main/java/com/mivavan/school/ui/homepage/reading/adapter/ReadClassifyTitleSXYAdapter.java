/*
 * Binds category title chips, each showing its value text, and styles the selected one apart from
 * the rest. Selection lives on each bean, so the owner must change isSelected and refresh the list
 * for the highlight to move.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.ClassifyTitleSXYBean;

/**
 * Description：标题
 */
public class ReadClassifyTitleSXYAdapter extends BaseQuickAdapter<ClassifyTitleSXYBean, BaseViewHolder> {

    public ReadClassifyTitleSXYAdapter() {
        super(R.layout.read_recycler_item_title);
    }

    /**
     * Selected chips get white text on the 7789ff shape and the others get 999999 text on the
     * f7f7f7 shape; both branches set colour and background, so a recycled chip never keeps the
     * other look.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassifyTitleSXYBean item) {
        helper.setText(R.id.tv_title, item.getValueData());
        helper.addOnClickListener(R.id.tv_title);
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_title, R.drawable.read_background_title_7789ff_14);
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_999999));
            helper.setBackgroundRes(R.id.tv_title, R.drawable.read_background_title_f7f7f7_14);
        }
    }
}
