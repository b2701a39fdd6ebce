/*
 * Shows a recitation leaderboard: a tab strip over a ViewPager of ReciteRankSXYFragment pages,
 * each given its index in its arguments, plus a bottom bar with the user's head image, level, and
 * current and yesterday's rank. The fragments deliver ranking beans through EventBus. onEvent
 * caches each bean by tab and shows it when that tab is current, and a page change replays the
 * cached bean. The collapsing app bar recolours the status bar, and tapping the bottom bar posts
 * the user's rank as a sticky event and collapses the bar. onCreate must bind views before
 * initView, and onDestroy unregisters from the bus and stops the location client started at
 * creation.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.Util;
import basic.common.widget.application.LXSXYApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.event.EventBusSXYUtil;
import com.mivavan.school.event.EventSXYCode;
import com.mivavan.school.event.RankingSXYEvent;
import com.mivavan.school.event.SXYEvent;
import com.mivavan.school.ui.homepage.recite.bean.ReciteRankSXYBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * 背诵排行榜
 */
public class ReciteRankSXYActivity extends BaseDataSXYActivity {
    /**
     * Bundle key under which each page fragment receives its tab index, counted from 0.
     */
    public static final String INTENT_TYPE_KEY = "position";

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_rank_yesterday)
    TextView mTvRankYesterday;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.ll_bottom)
    RelativeLayout mLlBottom;


    private final int RANK_POSITION_FIRST = 0;
    private final int RANK_POSITION_SECOND = 1;
    private final int RANK_POSITION_THIRD = 2;
    private String[] mTitles;
    /**
     * Latest bean with user info for tabs 0, 1 and 2. Each stays null until a bean for that tab
     * arrives, and the page-change listener reads them to refill the bottom bar.
     */
    private ReciteRankSXYBean myInfoBean1 = null;
    private ReciteRankSXYBean myInfoBean2 = null;
    private ReciteRankSXYBean myInfoBean3 = null;
    /**
     * Raw ranking from the last bean passed to setInfo, possibly above 1000, and 0 before any. It
     * is sent to the fragments when the bottom bar is tapped.
     */
    private int myRanking = 0;
    /**
     * Created in getSelfLocation during onCreate and stopped in onDestroy, which relies on
     * onCreate having reached initView.
     */
    private LocationClient mLocationClient;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReciteRankSXYActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any light-status-bar flag so the icons are light on the green bar; the app bar
        // listener switches between the two looks as the bar collapses.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setContentView(R.layout.recite_activity_to_recite_rank);
        StatusBarCompat.setStatusBarColor(this, ReciteRankSXYActivity.this.getResources().getColor(R.color.green_22CAAE));
        // Must come before initView, because initView reads mLlBottom, mViewPager, mTabLayout and
        // mAppbar.
        ButterKnife.bind(this);
        // Registered before initViewPager creates the fragments, so events they post can reach
        // onEvent.
        EventBusSXYUtil.register(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // initGrade must run first, because it fills mTitles and initViewPager builds one page per
        // title.
        initGrade();
        initViewPager();
        initRecyclerView();
        getSelfLocation();//定位
    }

    /**
     * Requests high-accuracy fixes with address details, repeating every 1500 ms until onDestroy.
     */
    private void getSelfLocation() {
        // The client is given the application context rather than the activity.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//设置获取地址信息
        // 设置定位模式
// LocationMode.Hight_Accuracy：高精度；
// LocationMode. Battery_Saving：低功耗；
// LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
// 设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1500);
        mLocationClient.setLocOption(option);

        mLocationClient.start();
        //注册监听
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                String location_address = location.getAddrStr();//地址信息
                String location_country = location.getCountry();//国家
                String location_province = location.getProvince();//省
                String location_city = location.getCity();//市
                String location_distinct = location.getDistrict();//区
                String location_street = location.getStreet();//街道信息
                double latitude = location.getLatitude();//纬度
                double longitude = location.getLongitude();//经度
            }
        });
    }

    private void initGrade() {
        // Hidden until setInfo shows a bean that has user info.
        mLlBottom.setVisibility(View.GONE);
        // The stored grade string is parsed as an int. An empty value falls back to 11, and a
        // non-numeric value would throw NumberFormatException.
        String gradeLocal = SharedPreferencesSXYUtils.getString(LXSXYApplication.getInstance(),
                ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE);
        int selectGrade;
        if (TextUtils.isEmpty(gradeLocal))
            selectGrade = 11;
        else
            selectGrade = Integer.valueOf(gradeLocal);

        // Integer division keeps the tens digit, e.g. 11 / 10 = 1. Every case falls through to the
        // same two titles, so the leaderboard has two tabs whatever the grade.
        switch (selectGrade / 10) {
            case ActionKeySXY.GRADE_PRIMARY:
            case ActionKeySXY.GRADE_JUNIOR:
            case ActionKeySXY.GRADE_SENIOR:
            default:
                mTitles = new String[]{LXSXYApplication.getInstance().getResources().getString(R.string.recite_rank_total),
                        LXSXYApplication.getInstance().getResources().getString(R.string.recite_rank_beijing)
                };
                break;
        }
    }

    private void initViewPager() {
        ArrayList<Fragment> listFragments = new ArrayList<Fragment>();
        // Builds one fragment per title and passes index i under INTENT_TYPE_KEY.
        for (int i = 0; i < mTitles.length; i++) {
            ReciteRankSXYFragment reciteRankFragment = new ReciteRankSXYFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_TYPE_KEY, i);
            reciteRankFragment.setArguments(bundle);
            listFragments.add(reciteRankFragment);
        }

        // A limit of 1 also creates the neighbouring page, so with two tabs both fragments can
        // post beans while only one is shown.
        mViewPager.setOffscreenPageLimit(1);//设置预加载界面数量
        mTabLayout.setViewPager(mViewPager, mTitles, this, listFragments);
        // 默认选中第一个标签
        mTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
        }

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The threshold is 176dp converted to pixels; e.g. at density 2.0 it is 352px. The
                // offset goes negative as the bar collapses, hence abs. Past the threshold the
                // status bar turns white with dark icons, below it green with light icons again.
                int totalScrollRange = Util.dip2px(ReciteRankSXYActivity.this, 176);
                // Example: at density 2.0, with the bar scrolled 360px up, abs(-360) is at least
                // 352, so the status bar switches to white.
                if (Math.abs(verticalOffset) >= totalScrollRange) {
                    StatusBarCompat.setStatusBarColor(ReciteRankSXYActivity.this, ReciteRankSXYActivity.this.getResources().getColor(R.color.white));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    StatusBarCompat.setStatusBarColor(ReciteRankSXYActivity.this, ReciteRankSXYActivity.this.getResources().getColor(R.color.green_22CAAE));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can update the bottom bar's views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankingSXYEvent<Integer, ReciteRankSXYBean> event) {
        // Only code 7 carries a ranking bean. getData must be non-null. A bean without user info
        // leaves the bar unchanged, and so does a bean of a tab that is not shown (the preloaded one).
        if (event.getCode() == EventSXYCode.RECITE_RANK_FRAGMENT_TO_MY_INFO) {
            ReciteRankSXYBean myBean = event.getData();
            ReciteRankSXYBean.UserRankingInfoBean myInfoBean = myBean.getUserRankingInfo();
            if (myInfoBean != null) {
                // Only the visible tab's bean is shown, but every bean is cached below, so
                // switching tabs later can replay it.
                if (event.getPosition() == mViewPager.getCurrentItem()) {
                    setInfo(myBean);
                }
                switch (event.getPosition()) {
                    case RANK_POSITION_FIRST:
                        myInfoBean1 = myBean;
                        break;
                    case RANK_POSITION_SECOND:
                        myInfoBean2 = myBean;
                        break;
                    case RANK_POSITION_THIRD:
                        myInfoBean3 = myBean;
                        break;
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bottom:
                // 通知fragment跳到自己的位置
                EventBusSXYUtil.postSticky(new SXYEvent<>(EventSXYCode.RECITE_RANK_FRAGMENT_TO_CENTER, myRanking));

                // 将AppBarLayout折叠起来
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppbar.getLayoutParams()).getBehavior();
                // The cast is guarded. With any other behavior the bar stays expanded, but the
                // status bar below still switches to white.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    // An offset of minus the bar's height pushes the bar fully up. The collapsed
                    // status-bar look is then set directly below.
                    appBarLayoutBehavior.setTopAndBottomOffset(-mAppbar.getHeight());
                }
                StatusBarCompat.setStatusBarColor(this, ReciteRankSXYActivity.this.getResources().getColor(R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                break;
        }
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bar is hidden on every page switch and shown again only if the newly
                // selected tab has a cached bean.
                mLlBottom.setVisibility(View.GONE);

                // Restyles every title: the selected one gets 22sp and the others 15sp, and all
                // are bold.
                for (int i = 0; i < mTitles.length; i++) {
                    if (i == position) {
                        mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        mTabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
                        switch (position) {
                            case RANK_POSITION_FIRST:
                                if (myInfoBean1 != null)
                                    setInfo(myInfoBean1);
                                break;
                            case RANK_POSITION_SECOND:
                                if (myInfoBean2 != null)
                                    setInfo(myInfoBean2);
                                break;
                            case RANK_POSITION_THIRD:
                                if (myInfoBean3 != null)
                                    setInfo(myInfoBean3);
                                break;
                            default:
                                break;
                        }
                    } else {
                        mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        mTabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
                    }


                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows a ranking bean in the bottom bar, without caching it; onEvent calls it for the shown
     * tab. It assumes getUserRankingInfo is non-null.
     */
    public void setInfo(ReciteRankSXYBean myBean) {
        ReciteRankSXYBean.UserRankingInfoBean myInfoBean = myBean.getUserRankingInfo();
        mLlBottom.setVisibility(View.VISIBLE);
        GlideSXYImgManager.getInstance().showImg(this, mIvHead, myInfoBean.getHeadImage(), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        mTvGrade.setText(myInfoBean.getLevel());

        int rank = myInfoBean.getRanking();
        // A rank from 1 to 1000 shows as the number. Zero, negatives and anything above 1000, e.g.
        // 1500, show as "1000+".
        if (rank > 0 && rank <= 1000) {
            mTvRank.setText(rank + "");
        } else {
            mTvRank.setText("1000+");
        }

        // Stores the raw value, not the displayed text, so a rank of 1500 is sent on a tap as
        // 1500, not 1000.
        myRanking = myInfoBean.getRanking();
        // Yesterday's rank comes from the outer bean, not the user info, and follows the same 1 to
        // 1000 rule.
        int rankDayBefore = myBean.getYesterdayRanking();
        if (rankDayBefore > 0 && rankDayBefore <= 1000) {
            mTvRankYesterday.setText(rankDayBefore + "");
        } else {
            mTvRankYesterday.setText("1000+");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further events from reaching onEvent during teardown, and stop
        // ends the repeating 1500 ms location requests.
        EventBusSXYUtil.unregister(this);
        mLocationClient.stop();
        super.onDestroy();

    }

    private void initData() {
    }

    private void initRecyclerView() {
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }
}
