/*
 * Binds a ranking list whose rows come in two types chosen by each item: type 1 is a large top
 * card and type 2 a smaller card laid out in pairs. Both types show the title as the rank number,
 * a dot and the summary, plus author, level and score count, and both report taps on ll_root as
 * child clicks. Type 2 also chooses between the stored and custom covers, shows a rank badge only
 * for ranks 2 and 3, and shifts its card to one side by position parity.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import basic.common.util.GlideSXYImgManager;
import basic.common.util.Util;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.RankCategorySXYBean;

import java.util.ArrayList;

public class RankRecyclerVSXYAdapter extends BaseMultiItemQuickAdapter<RankCategorySXYBean.UserWorkReadListBeanX.UserWorkReadListBean, BaseViewHolder> {

    public RankRecyclerVSXYAdapter() {
        // Starts empty; rows are supplied later through the base adapter's data methods.
        super(new ArrayList<>());
        addItemType(1, R.layout.read_recycler_item_rank_top);
        addItemType(2, R.layout.read_recycler_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankCategorySXYBean.UserWorkReadListBeanX.UserWorkReadListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_image_top = helper.getView(R.id.iv_image);
                ImageView iv_number_top = helper.getView(R.id.iv_number);
                // The top card always uses the stored cover, regardless of the custom-cover flag,
                // and loads both images without placeholder drawables.
                GlideSXYImgManager.getInstance().showImg(mContext, iv_image_top, item.getCoverImg());
                GlideSXYImgManager.getInstance().showImg(mContext, iv_number_top, item.getRankimg());
                // Rank 1 with the summary Spring gives the title 1.Spring.
                helper.setText(R.id.tv_title, item.getRanknum() + "." + item.getSummary());
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_grade, item.getUserReadLevel() + "级");
                helper.setText(R.id.tv_score, item.getScoreCount() + "");
                helper.addOnClickListener(R.id.ll_root);
                break;
            case 2:
                ImageView iv_image = helper.getView(R.id.iv_image);
                ImageView iv_number = helper.getView(R.id.iv_number);
                if (item.getUseCustomCover() == 0) {
                    GlideSXYImgManager.getInstance().showImg(mContext, iv_image, item.getCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
                } else if (item.getUseCustomCover() == 1) {
                    GlideSXYImgManager.getInstance().showImg(mContext, iv_image, item.getCustomCoverImg(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
                }

                // Visibility is set in both branches because holders are recycled: a rank 4 row
                // that reuses a rank 2 holder must hide the old badge.
                if (item.getRanknum() == 2 || item.getRanknum() == 3) {
                    iv_number.setVisibility(View.VISIBLE);
                    GlideSXYImgManager.getInstance().showImg(mContext, iv_number, item.getRankimg());
                } else {
                    iv_number.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getRanknum() + "." + item.getSummary());

                // even positions get a left margin, odd positions a right margin
                int parity = helper.getAdapterPosition() % 2;
                // Parity comes from the holder's adapter position, which counts type 1 rows too,
                // so a single top row at position 0 makes the first type 2 row odd and shifted
                // right; NO_POSITION (-1) gives -1 and matches neither branch.
                if (parity == 0) {
                    CardView cv_item = helper.getView(R.id.cv_item);
                    // These casts require cv_item and ll_content to sit inside LinearLayouts in
                    // read_recycler_item_rank; setMargins rewrites all four margins, so a recycled
                    // holder loses its previous side margin.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cv_item.getLayoutParams();
                    // The 8.0F value goes through Util.dip2px before it is used as a margin.
                    layoutParams.setMargins(Util.dip2px(mContext, 8.0F), 0, 0, 0);
                    cv_item.setLayoutParams(layoutParams);

                    LinearLayout ll_content = helper.getView(R.id.ll_content);
                    LinearLayout.LayoutParams layoutParams_2 = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                    layoutParams_2.setMargins(Util.dip2px(mContext, 8.0F), 0, 0, 0);
                    ll_content.setLayoutParams(layoutParams_2);
                }

                if (parity == 1) {
                    CardView cv_item = helper.getView(R.id.cv_item);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cv_item.getLayoutParams();
                    layoutParams.setMargins(0, 0, Util.dip2px(mContext, 8.0F), 0);
                    cv_item.setLayoutParams(layoutParams);
                    LinearLayout ll_content = helper.getView(R.id.ll_content);
                    LinearLayout.LayoutParams layoutParams_2 = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                    layoutParams_2.setMargins(0, 0, Util.dip2px(mContext, 8.0F), 0);
                    ll_content.setLayoutParams(layoutParams_2);
                }

                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_grade, item.getUserReadLevel() + "级");
                helper.setText(R.id.tv_score, item.getScoreCount() + "");
                helper.addOnClickListener(R.id.ll_root);
                break;
        }

    }

}
