package com.mivavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.GlideSXYImgManager;

import com.mivavan.school.R;
import com.mivavan.school.databinding.ReadRankListActivityBinding;
import com.mivavan.school.event.EventBusSXYUtil;
import com.mivavan.school.event.EventSXYCode;
import com.mivavan.school.event.SXYEvent;
import com.mivavan.school.ui.homepage.reading.bean.RankCategorySXYBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 朗读排行榜：总榜、人气榜两页，底部一行是我的排名，点它滚到我的位置
 */
public class RankSXYActivity extends BaseDataSXYActivity {
    public static final String INTENT_TYPE_KEY = "position";
    private final String[] mTitles = {"总榜", "人气榜"};
    private ReadRankListActivityBinding mBinding;
    //每页收到的我的排名
    private final RankCategorySXYBean.UserWorkReadListBeanX.UserWorkReadListBean[] mMyRanks =
            new RankCategorySXYBean.UserWorkReadListBeanX.UserWorkReadListBean[mTitles.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.read_rank_list_activity);
        mBinding.setActivity(this);
        EventBusSXYUtil.register(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            RankSXYFragment fragment = new RankSXYFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_TYPE_KEY, i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles, this, fragments);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMyRank(mMyRanks[position]);
            }
        });
    }

    /**
     * 排行页拿到数据后把自己发过来，带着我的排名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SXYEvent<RankSXYFragment> event) {
        if (event.getCode() == EventSXYCode.READING_RANK_TO_UP_DATE_MYINFO) {
            int position = event.getData().getPosition();
            mMyRanks[position] = event.getData().getMyRank();
            if (position == mBinding.viewPager.getCurrentItem()) {
                showMyRank(mMyRanks[position]);
            }
        }
    }

    private void showMyRank(RankCategorySXYBean.UserWorkReadListBeanX.UserWorkReadListBean myRank) {
        if (myRank == null) {
            mBinding.llBottom.setVisibility(View.GONE);
            return;
        }
        mBinding.llBottom.setVisibility(View.VISIBLE);
        GlideSXYImgManager.getInstance().showImg(this, mBinding.ivIamge, myRank.getHeadurl(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        mBinding.tvTitle.setText(myRank.getRanknum() + "." + myRank.getSummary());
        mBinding.tvName.setText(myRank.getUserName());
        mBinding.tvGrade.setText(myRank.getUserReadLevel() + "级");
        mBinding.tvGold.setText(myRank.getScoreCount() + "");
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bottom:
                EventBus.getDefault().post(new SXYEvent<>(EventSXYCode.READING_RANK_FRAGMENT_TO_CENTER, mBinding.viewPager.getCurrentItem()));
                mBinding.appbar.setExpanded(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBusSXYUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected String getCustomTitle() {
        return "朗读排行榜";
    }
}
