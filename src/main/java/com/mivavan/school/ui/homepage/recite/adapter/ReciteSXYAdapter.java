package com.mivavan.school.ui.homepage.recite.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.recite.bean.ClassInOrOutSXYBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 背诵课文列表：1 会员课文，2 免费课文，3 免费课文（最后一篇，无分割线）
 */
public class ReciteSXYAdapter extends BaseMultiItemQuickAdapter<ClassInOrOutSXYBean.LessonRecitesBean, BaseViewHolder> {

    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private OnItemClickListener mOnItemClickListener;

    public ReciteSXYAdapter() {
        super(new ArrayList<>());
        addItemType(1, R.layout.item_recite_lesson);
        addItemType(2, R.layout.item_recite_lesson);
        addItemType(3, R.layout.item_recite_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInOrOutSXYBean.LessonRecitesBean item) {
        helper.setText(R.id.tv_caption, item.getCaption());
        helper.setVisible(R.id.iv_lock, helper.getItemViewType() == 1);
        helper.setVisible(R.id.view_line, helper.getItemViewType() != 3);
        if (item.getCorrectRate() > 0) {
            helper.setText(R.id.tv_rate, "正确率" + decimalFormat.format(item.getCorrectRate() * 100) + "%");
        } else {
            helper.setText(R.id.tv_rate, "未背诵");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ClassInOrOutSXYBean.LessonRecitesBean lessonRecitesBean);
    }
}
