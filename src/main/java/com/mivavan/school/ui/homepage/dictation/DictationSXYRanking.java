/*
 * A ranking board screen. It reads a RankingBoardBean passed as a Serializable intent extra and
 * shows the first three entries in fixed podium slots and the entries from index 3 onwards in a
 * RecyclerView. It also shows the current user's level, value, current rank and yesterday's rank
 * in a bottom bar. onCreate binds views, then builds the adapter, then calls initAction, which
 * loads the data; the adapter must exist before the data is loaded. Tapping a list row opens
 * UserInformationSXYActivity for that user, tapping the bottom bar scrolls the list to the user's
 * row, and the back button closes the screen.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.StatusBarSXYUtil;
import basic.common.util.StrSXYUtil;
import basic.common.widget.image.CircularImage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.homepage.DictationSXYUserInfo;
import com.mivavan.school.ui.mine.UserInformationSXYActivity;

import java.util.ArrayList;
import java.util.List;

public class DictationSXYRanking extends BaseDataSXYActivity implements View.OnClickListener {

    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.headerLayout)
    RelativeLayout mRlHeaderLayout;

    @BindView(R.id.iv_headimg_bg)
    CircularImage mIvHeadImg;
    @BindView(R.id.tv_username)
    TextView mTvUserNameOne;
    @BindView(R.id.tv_over)
    TextView mTvRankNumbersOne;
    @BindView(R.id.tv_over_number)
    TextView mTvGoldNumbersOne;

    @BindView(R.id.iv_headimg_bg_second)
    CircularImage mIvHeadImgSecond;
    @BindView(R.id.tv_username_second)
    TextView mTvUserNameSecond;
    @BindView(R.id.tv_over_second)
    TextView mTvRankNumbersSecond;
    @BindView(R.id.tv_over_number_second)
    TextView mTvGoldNumbersSecond;

    @BindView(R.id.iv_headimg_bg_third)
    CircularImage mIvHeadImgThird;
    @BindView(R.id.tv_username_third)
    TextView mTvUserNameThird;
    @BindView(R.id.tv_over_third)
    TextView mTvRankNumbersThird;
    @BindView(R.id.tv_over_number_third)
    TextView mTvGoldNumbersThird;

    @BindView(R.id.iv_next)
    ImageView mTvNext;

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.ci_icon)
    CircularImage mCircularImage;

    @BindView(R.id.tv_ranking_number_owner)
    TextView mTvRankingNumbersOwner;
    @BindView(R.id.tv_ranking_number_owner_after)
    TextView mTvRankingNumbersOwnerAfter;
    @BindView(R.id.tv_ranking)
    TextView mTvRanking;
    @BindView(R.id.tv_over_gold)
    TextView mTvGoldNumbers;

    @BindView(R.id.rl_first)
    RelativeLayout mRlFirst;
    @BindView(R.id.rl_second)
    RelativeLayout mRlSecond;
    @BindView(R.id.rl_third)
    RelativeLayout mRlThird;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    private Unbinder mUnbinder;
    /**
     * Holds only the entries from ranking index 3 onwards; the first three are shown in the podium
     * views instead.
     */
    private BaseQuickAdapter<DictationSXYUserInfo.RankingBoardBean.RankingBean, BaseViewHolder> adapter;

    private DictationSXYUserInfo.RankingBoardBean.RankingBean mDictationRankingBeanOne;
    private DictationSXYUserInfo.RankingBoardBean.RankingBean mDictationRankingBeanSecond;
    private DictationSXYUserInfo.RankingBoardBean.RankingBean mDictationRankingBeanThird;
    /**
     * Filled once by fillDictationRankingInfo and then given to the adapter as its data list.
     */
    private List<DictationSXYUserInfo.RankingBoardBean.RankingBean> mDictationRankingList = new ArrayList<>();
    private DictationSXYUserInfo.RankingBoardBean mRankingBoardBean;

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_ranking_list);
        mUnbinder = ButterKnife.bind(this);
        initAdapter();
        initAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void fillDictationRankingInfo(DictationSXYUserInfo.RankingBoardBean mDictationRankingData) {
        // With no board or an empty ranking list, nothing is filled: the podium keeps its layout
        // defaults, the list stays empty and the bottom bar is not set up.
        if (mDictationRankingData == null || mDictationRankingData.getRanking() == null || mDictationRankingData.getRanking().size() == 0) {
            return;
        }

        if (mDictationRankingData.getRanking().size() > 0) {
            mDictationRankingBeanOne = mDictationRankingData.getRanking().get(0);
            GlideSXYImgManager.getInstance().showImg(this, mIvHeadImg, ImageUrlSXYUtil.formatPictureUrl(mDictationRankingBeanOne.getHeadImage()), R.mipmap.default_head, R.mipmap.default_head);
            mTvUserNameOne.setText(mDictationRankingBeanOne.getUserName());
            // An empty level shows as "0级"; otherwise the level gets the suffix, so "5" becomes
            // "5级".
            mTvRankNumbersOne.setText(StrSXYUtil.isEmpty(mDictationRankingBeanOne.getLevel()) ? "0级" : mDictationRankingBeanOne.getLevel() + "级");
            mTvGoldNumbersOne.setText(mDictationRankingBeanOne.getValue() + "");
            mRlFirst.setVisibility(View.VISIBLE);
        } else {
            mRlFirst.setVisibility(View.GONE);
        }

        if (mDictationRankingData.getRanking().size() > 1) {
            mDictationRankingBeanSecond = mDictationRankingData.getRanking().get(1);
            GlideSXYImgManager.getInstance().showImg(this, mIvHeadImgSecond, ImageUrlSXYUtil.formatPictureUrl(mDictationRankingBeanSecond.getHeadImage()), R.mipmap.default_head, R.mipmap.default_head);
            mTvUserNameSecond.setText(mDictationRankingBeanSecond.getUserName());
            mTvRankNumbersSecond.setText(StrSXYUtil.isEmpty(mDictationRankingBeanSecond.getLevel()) ? "0级" : mDictationRankingBeanSecond.getLevel() + "级");
            mTvGoldNumbersSecond.setText(mDictationRankingBeanSecond.getValue() + "");
            mRlSecond.setVisibility(View.VISIBLE);
        } else {
            mRlSecond.setVisibility(View.GONE);
        }

        // Each slot is shown only if the list is long enough. With 2 entries the first and second
        // slots are visible and the third is GONE.
        if (mDictationRankingData.getRanking().size() > 2) {
            mDictationRankingBeanThird = mDictationRankingData.getRanking().get(2);
            GlideSXYImgManager.getInstance().showImg(this, mIvHeadImgThird, ImageUrlSXYUtil.formatPictureUrl(mDictationRankingBeanThird.getHeadImage()), R.mipmap.default_head, R.mipmap.default_head);
            mTvUserNameThird.setText(mDictationRankingBeanThird.getUserName());
            mTvRankNumbersThird.setText(StrSXYUtil.isEmpty(mDictationRankingBeanThird.getLevel()) ? "0级" : mDictationRankingBeanThird.getLevel() + "级");
            mTvGoldNumbersThird.setText(mDictationRankingBeanThird.getValue() + "");
            mRlThird.setVisibility(View.VISIBLE);
        } else {
            mRlThird.setVisibility(View.GONE);
        }

        // The bottom bar reads its data from the same board object, alongside yesterday's rank
        // number.
        fillUserRankingInfo(mDictationRankingData.getUserRankingInfo(), mDictationRankingData.getYesterdayRanking());

        // Indices 0 to 2 are skipped. With 10 entries, indices 3 to 9 become 7 rows, so adapter
        // position p holds ranking index p + 3.
        for (int i = 0; i < mDictationRankingData.getRanking().size(); i++) {
            if (i >= 3) {
                this.mDictationRankingList.add(mDictationRankingData.getRanking().get(i));
            }
        }
        adapter.setNewData(mDictationRankingList);
        // Tells the adapter that loading has finished, so it leaves any loading-more state.
        adapter.loadMoreComplete();
    }

    private void fillUserRankingInfo(final DictationSXYUserInfo.RankingBoardBean.UserRankingInfoBean userRaningInfo, int yesterdayRanking) {
        // Without user info the bar is hidden and gets no click listener.
        if (userRaningInfo == null) {
            mRlBottom.setVisibility(View.GONE);
            return;
        }

        mRlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search runs over the adapter's data at click time. A user ranked in the top
                // three, or not listed at all, finds no match, so nothing scrolls.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (userRaningInfo.getUserId().equals(adapter.getData().get(i).getUserId())) {
                        mRecycleView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        mTvRanking.setText(StrSXYUtil.isEmpty(userRaningInfo.getLevel()) ? "0级" : userRaningInfo.getLevel() + "级");
        mTvGoldNumbers.setText(userRaningInfo.getValue() + "");
        // The current rank and yesterday's rank are both shown as plain numbers, with no suffix.
        mTvRankingNumbersOwner.setText("" + userRaningInfo.getRanking());
        mTvRankingNumbersOwnerAfter.setText("" + yesterdayRanking);
        GlideSXYImgManager.getInstance().showImg(this, mCircularImage, ImageUrlSXYUtil.formatPictureUrl(userRaningInfo.getHeadImage()), R.mipmap.default_head, R.mipmap.default_head);
    }

    private void initAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DictationSXYUserInfo.RankingBoardBean.RankingBean, BaseViewHolder>(R.layout.item_dictation_ranking){
            @Override
            protected void convert(BaseViewHolder holder, DictationSXYUserInfo.RankingBoardBean.RankingBean dictationRankingBean) {
                holder.setText(R.id.tv_ranking, dictationRankingBean.getRanking() + "");
                holder.setText(R.id.tv_ranking_name, dictationRankingBean.getUserName());
                holder.setText(R.id.tv_experience, StrSXYUtil.isEmpty(dictationRankingBean.getLevel()) ? "0级" : dictationRankingBean.getLevel() + "级");
                holder.setText(R.id.tv_gold, dictationRankingBean.getValue() + "");
                // Uses the application context rather than the activity for row images.
                GlideSXYImgManager.getInstance().showImg(getApplicationContext(), (ImageView) holder.getView(R.id.ci_icon),
                        ImageUrlSXYUtil.formatPictureUrl(dictationRankingBean.getHeadImage()), R.mipmap.default_head,
                        R.mipmap.default_head);
            }
        };
        mRecycleView.setAdapter(adapter);
        // The position refers to the adapter list, which starts at the fourth-ranked entry, so it
        // is not an index into the board's full ranking.
        adapter.setOnItemClickListener((a, view, position) -> {
            DictationSXYUserInfo.RankingBoardBean.RankingBean bean = adapter.getItem(position);
            UserInformationSXYActivity.start(this, bean.getUserId(), bean.getUserName(), bean.getHeadImage(), bean.getGrade(), bean.getLevel());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard protects unbind when onCreate did not reach the binding step.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    private void initAction() {
        mIvback.setOnClickListener(this);
        mTvNext.setOnClickListener(this);

        mTvTitle.setText("");
        // The header and the status bar share the same color, and the divider view is hidden.
        mRlHeaderLayout.setBackgroundColor(getResources().getColor(R.color.color_2993FF));
        mIvback.setImageResource(R.mipmap.common_back_btn_white);
        StatusBarSXYUtil.setStatusBar(this, getResources().getColor(R.color.color_2993FF));
        mView.setVisibility(View.GONE);

        // If the extra is missing, this is null and fillDictationRankingInfo returns without
        // filling anything.
        mRankingBoardBean = (DictationSXYUserInfo.RankingBoardBean) getIntent().getSerializableExtra(ActionKeySXY.DATA);
        fillDictationRankingInfo(mRankingBoardBean);
    }

    @Override
    public void onClick(View v) {
        // mTvNext is registered here too, but only simpleBack has a case, so taps on mTvNext do
        // nothing.
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
        }
    }
}
