/*
 * Binds a mixed message list whose rows pick their layout by item type: follow, like and comment
 * notices each have their own row, and types 4 and 5 share the submit row. The list starts empty
 * and is filled through the library's data methods. convert fills the follow, like and comment
 * rows from the bean and colours names and texts by the read flag, while submit rows only get the
 * ll_root click registration. Taps on the root views reach the owner through the library's
 * child-click listener.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.NoticeSXYBean;

import java.util.ArrayList;

/**
 * Description：消息通知
 */
public class ReadMessageSXYAdapter extends BaseMultiItemQuickAdapter<NoticeSXYBean.MyMsgListBean, BaseViewHolder> {
    /**
     * The adapter starts with an empty list, and every type is mapped to its layout here, before
     * any data arrives.
     */
    public ReadMessageSXYAdapter() {
        super(new ArrayList<>());
        // 1 关注, 2 点赞, 3 评论, 4 和 5 共用提交布局
        addItemType(1, R.layout.read_recycler_item_follow);
        addItemType(2, R.layout.read_recycler_item_zan);
        addItemType(3, R.layout.read_recycler_item_comment);
        addItemType(4, R.layout.read_recycler_item_submit);
        addItemType(5, R.layout.read_recycler_item_submit);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeSXYBean.MyMsgListBean item) {
        // The branch is chosen by the row's view type, which the library takes from the item's
        // type, so an item of type 1 always gets the follow layout's views.
        if (helper.getItemViewType() == 1) {
            ImageView ivPortrait = helper.getView(R.id.iv_portrait);
            GlideSXYImgManager.getInstance().showImg(mContext, ivPortrait, item.getHeadurl(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            // The level gets a "级" suffix, so a level of 3 shows as "3级".
            helper.setText(R.id.tv_grade, item.getLevel() + "级");
            // Appending an empty string turns a numeric score or send time into text before it is
            // passed to setText.
            helper.setText(R.id.tv_score, item.getScore() + "");
            helper.setText(R.id.tv_time, item.getSenddata() + "");
            helper.setText(R.id.tv_name, item.getUserName());
            helper.addOnClickListener(R.id.root_follow);
            // A read flag of 0 paints the name and follow text 333333, and 1 greys them to C1C1C1;
            // any other value leaves the colours from the row's last binding.
            if (item.getIsRead() == 0) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_ff333333));
                helper.setTextColor(R.id.tv_follow, mContext.getResources().getColor(R.color.color_ff333333));
            } else if (item.getIsRead() == 1) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_C1C1C1));
                helper.setTextColor(R.id.tv_follow, mContext.getResources().getColor(R.color.color_C1C1C1));
            }
        } else if (helper.getItemViewType() == 2) {
            ImageView ivPortrait = helper.getView(R.id.iv_portrait);
            ImageView ivDes = helper.getView(R.id.iv_des);
            GlideSXYImgManager.getInstance().showImg(mContext, ivPortrait, item.getHeadurl(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            GlideSXYImgManager.getInstance().showImg(mContext, ivDes, item.getMsgImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            helper.setText(R.id.tv_name, item.getUserName());
            helper.setText(R.id.tv_time, item.getSenddata() + "");
            helper.setText(R.id.tv_zan, "还有" + item.getZancount() + "人点赞");
            helper.addOnClickListener(R.id.root_zan);
            if (item.getIsRead() == 0) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_ff333333));
            } else if (item.getIsRead() == 1) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_C1C1C1));
            }
        } else if (helper.getItemViewType() == 3) {
            ImageView ivPortrait = helper.getView(R.id.iv_portrait);
            ImageView ivDes = helper.getView(R.id.iv_des);
            GlideSXYImgManager.getInstance().showImg(mContext, ivPortrait, item.getHeadurl(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            GlideSXYImgManager.getInstance().showImg(mContext, ivDes, item.getMsgImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            helper.setText(R.id.tv_name, item.getUserName());
            helper.setText(R.id.tv_comment, item.getTitle() + "");
            helper.setText(R.id.tv_time, item.getSenddata() + "");
            helper.addOnClickListener(R.id.root_comment);
            if (item.getIsRead() == 0) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_ff333333));
                helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.color_ff333333));
            } else if (item.getIsRead() == 1) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_C1C1C1));
                helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.color_C1C1C1));
            }
        }
        // Registered for every row type, including 4 and 5, so any layout holding ll_root reports
        // root taps; types 1 to 3 also report their own root view.
        helper.addOnClickListener(R.id.ll_root);
    }
}
