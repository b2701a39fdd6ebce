/*
 * Binds each reading entry of a category list into the item_classify_reading row, filling author,
 * title, cover image and a free badge. Taps on the row root are registered as child clicks, so the
 * screen that owns the adapter handles them through the library's child-click listener.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.ClassifyContentSXYBean;

/**
 * Description：分类内容
 */
public class ReadClassifyContentSXYAdapter extends BaseQuickAdapter<ClassifyContentSXYBean.ReadBankListBean, BaseViewHolder> {

    /**
     * One layout serves every row and is handed to the library base class.
     */
    public ReadClassifyContentSXYAdapter() {
        super(R.layout.item_classify_reading);
    }

    /**
     * Binds one reading entry. An empty author or title clears its view, and the cover
     * uses the same white drawable as both its loading and error image.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassifyContentSXYBean.ReadBankListBean item) {
        ImageView imageView = helper.getView(R.id.iv_title);
        String author = item.getAuthor();
        String title = item.getTitle();
        //作者
        if (!TextUtils.isEmpty(author)) {
            // The author gets a fixed prefix, so an author "abc" shows as "作者: abc".
            helper.setText(R.id.tv_author, "作者: " + author);
        } else {
            helper.setText(R.id.tv_author, "");
        }
        //标题
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tv_title, title);
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // Registering rl_root makes a tap on the whole row reach the owner's child-click listener
        // with this row's position.
        helper.addOnClickListener(R.id.rl_root);
        GlideSXYImgManager.getInstance().showImg(mContext, imageView, item.getCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        // A vipShow of 0 shows the tv_free label, and any other value, such as 1 or 2, hides it;
        // setting both states keeps a recycled row from carrying an old label.
        if (item.getVipShow() == 0) {
            helper.setVisible(R.id.tv_free, true);
        } else {
            helper.setVisible(R.id.tv_free, false);
        }

    }
}
