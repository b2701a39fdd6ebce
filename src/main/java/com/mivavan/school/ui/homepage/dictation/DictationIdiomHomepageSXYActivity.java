/*
 * Shows a paged level map for an idiom dictation game, built from a JSON list of level beans
 * passed in the launching intent. On creation it parses that list, takes the last level whose
 * isOpen flag is 1 as the current pass, fills a scaling carousel with one card per level, and
 * draws a nine-segment progress row, reward texts and a seek bar thumb downloaded off the main
 * thread. Swiping re-renders those parts for the shown card only. The challenge button opens the
 * content screen for the current pass, and ACTION_UPDATE_PASS bus messages later advance progress
 * or unlock the next level and redraw everything.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYActivity;
import basic.common.commonutil.AppImageSXYMgr;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.UiUtil;
import basic.common.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lancewu.graceviewpager.GracePageTransformer;
import com.lancewu.graceviewpager.GracePagerAdapter;
import com.lancewu.graceviewpager.GraceViewPager;
import com.mivavan.school.R;
import com.mivavan.school.model.homepage.IdiomDictationHomepageSXYBean;
import com.mivavan.school.ui.mine.MyGoldRuleSXYActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * Views are bound by ButterKnife in onCreate, so every bound field is null until then. Back, rules
 * and challenge clicks all go through the shared onClick switch.
 */
public class DictationIdiomHomepageSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleRightBtn)
    TextView mBtnRight;
    @BindView(R.id.read_setting_sb_brightness)
    SeekBar mSeekBar;
    @BindView(R.id.tv_book_info)
    TextView mTvBookInfo;
    @BindView(R.id.tv_privilege_info)
    TextView mTvPrivilegeInfo;
    @BindView(R.id.tv_exp_info)
    TextView mTvExpInfo;
    @BindView(R.id.tv_gold_info)
    TextView mTvGoldInfo;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.view_challenge)
    ImageView mViewChallenge;
    @BindView(R.id.vp)
    GraceViewPager mViewPager;
    @BindView(R.id.view10)
    View view10;


    /**
     * Created once in initView; the bus handler later calls notifyDataSetChanged on it after
     * refilling mData.
     */
    private Adapter mAdapter;
    /**
     * Backing list for the pager; buildPageData clears and refills this same object rather than
     * assigning a new list, so the reference handed to the adapter constructor keeps pointing at
     * it.
     */
    private List<IdiomDictationHomepageSXYBean> mData = new ArrayList<>();
    private Unbinder mUnbinder;
    /**
     * Built as level id, "#", next step, e.g. id 3 with nextprogress 5 gives "3#5"; sent as the
     * gameId_stageid extra when a challenge starts.
     */
    private String mIdNextProgress;
    /**
     * Caption, "/", next step, e.g. "A/5"; sent as the game_title extra.
     */
    private String mCaptionNextProgress;
    /**
     * Reward texts of the current pass, refreshed by fillpassInfo and forwarded to the content
     * screen.
     */
    private String mExpTq;
    private String mGoldTq;

    private String TAG = "DictationIdiomHomepageSXYActivity==";
    /**
     * Parsed level list; the bus handler mutates its beans in place and it is the list that
     * currentPass indexes.
     */
    private List<IdiomDictationHomepageSXYBean> data = new ArrayList<>();
    /**
     * Raw JSON as received in the intent, forwarded unchanged as the mIdiomData extra.
     */
    private String jsonData;
    /**
     * Index into data of the level being played; starts at the last open level and grows by one
     * when a level is finished.
     */
    private int currentPass = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding must come before initAction, which touches the bound
        // views right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_dictation);
        mUnbinder = ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        initAction();
        // Registered only after setup, so a bus event cannot reach the handler before data and the
        // adapter exist; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the title bar and listeners, then loads the level data as its last step so every
     * view is configured before it is filled.
     */
    private void initAction() {
        mTvTitle.setText("我的等级");
        mTvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mIvback.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mViewChallenge.setOnClickListener(this);
        mBtnRight.setText("规则说明");
        Drawable nav = getResources().getDrawable(R.mipmap.icon_idiom_rule);
        // setCompoundDrawables draws using the drawable's own bounds, so without this setBounds
        // call the icon would have zero size and not show.
        nav.setBounds(0, 0, nav.getMinimumWidth(), nav.getMinimumHeight());
        mBtnRight.setCompoundDrawables(nav, null, null, null);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setCompoundDrawablePadding(Util.dip2px(getApplicationContext(), 2));
        // Disabled so the user cannot drag it; the bar only displays progress set from code.
        mSeekBar.setEnabled(false);
        fillIdiomDictationData();
    }

    private void fillIdiomDictationData() {
        // Expects the IdiomData extra to hold a non-empty JSON array of level beans; the size and
        // index calls below depend on it.
        jsonData = getIntent().getStringExtra("IdiomData");
        data = new Gson().fromJson(jsonData, new TypeToken<List<IdiomDictationHomepageSXYBean>>() {
        }.getType());
        // Scans from the end so the highest-indexed open level wins, e.g. isOpen flags [1, 1, 0,
        // 0] give currentPass 1; if no level is open, currentPass stays 0.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getIsOpen() == 1) {
                currentPass = i;
                break;
            }
        }
        // The adapter must be attached first because fillpassInfo calls setCurrentItem on the
        // pager.
        initView(data);
        fillpassInfo(data);
    }

    /**
     * Renders everything tied to currentPass: challenge extras, progress row, thumb image, pager
     * position and reward panel. Both startup and the bus handler reach it, so it has to work for
     * repeated calls.
     */
    private void fillpassInfo(List<IdiomDictationHomepageSXYBean> data) {
        int progress = data.get(currentPass).getCurrentprogress();
        mIdNextProgress = data.get(currentPass).getId() + "#" + data.get(currentPass).getNextprogress();
        mCaptionNextProgress = data.get(currentPass).getCaption() + "/" +data.get(currentPass).getNextprogress();
        mExpTq = data.get(currentPass).getExpTq();
        mGoldTq = data.get(currentPass).getGoldTq();
        // Step count is scaled by ten for the bar, e.g. 3 completed steps become 30, which
        // updateSeekbar reads back to light three segments.
        mSeekBar.setProgress(progress * 10);
        updateSeekbar();
        // Runs on the thread pool executor, so a download for this call does not wait behind other
        // queued tasks such as those started by page swipes.
        new DownloadImageTask()
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        data.get(currentPass).getLighturl());
        // If this moves the pager, onPageSelected fires too and repeats the rendering for the same
        // level.
        mViewPager.setCurrentItem(currentPass);
        fillCurrentPassInfo(data.get(currentPass));
    }

    /**
     * Picks gray icons and a disabled challenge button for a locked level (isOpen 0) or colored
     * icons and an enabled button for an open one (isOpen 1). Any other flag value keeps the
     * previous icons, but the texts below are still replaced.
     */
    private void fillCurrentPassInfo(IdiomDictationHomepageSXYBean dictationHomepageSXYBean) {
        if (dictationHomepageSXYBean.getIsOpen() == 0) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_idiom_gold_gray);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvGoldInfo.setCompoundDrawables(null, nav_up, null, null);
            Drawable nav_expup = getResources().getDrawable(R.mipmap.icon_idiom_exp_gray);
            nav_expup.setBounds(0, 0, nav_expup.getMinimumWidth(), nav_expup.getMinimumHeight());
            mTvExpInfo.setCompoundDrawables(null, nav_expup, null, null);
            Drawable nav_bookup = getResources().getDrawable(R.mipmap.icon_idiom_book_gray);
            nav_bookup.setBounds(0, 0, nav_bookup.getMinimumWidth(), nav_bookup.getMinimumHeight());
            mTvBookInfo.setCompoundDrawables(null, nav_bookup, null, null);
            mViewChallenge.setImageDrawable(getResources().getDrawable(R.mipmap.icon_not_challenge));
            // A locked card cannot start a challenge from this button.
            mViewChallenge.setEnabled(false);
            Drawable left = getResources().getDrawable(R.mipmap.icon_guillemet_left_gray);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            Drawable right = getResources().getDrawable(R.mipmap.icon_guillemet_right_gray);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            mTvPrivilegeInfo.setCompoundDrawables(left, null, right, null);
            mTvPrivilegeInfo.setTextColor(getResources().getColor(R.color.black_999999));
        } else if (dictationHomepageSXYBean.getIsOpen() == 1) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_idiom_gold);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvGoldInfo.setCompoundDrawables(null, nav_up, null, null);
            Drawable nav_expup = getResources().getDrawable(R.mipmap.icon_idiom_exp);
            nav_expup.setBounds(0, 0, nav_expup.getMinimumWidth(), nav_expup.getMinimumHeight());
            mTvExpInfo.setCompoundDrawables(null, nav_expup, null, null);
            Drawable nav_bookup = getResources().getDrawable(R.mipmap.icon_idiom_book);
            nav_bookup.setBounds(0, 0, nav_bookup.getMinimumWidth(), nav_bookup.getMinimumHeight());
            mTvBookInfo.setCompoundDrawables(null, nav_bookup, null, null);
            mViewChallenge.setImageDrawable(getResources().getDrawable(R.drawable.selector_challage));
            mViewChallenge.setEnabled(true);
            Drawable left = getResources().getDrawable(R.mipmap.icon_guillemet_left);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            Drawable right = getResources().getDrawable(R.mipmap.icon_guillemet_right);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            mTvPrivilegeInfo.setCompoundDrawables(left, null, right, null);
            mTvPrivilegeInfo.setTextColor(getResources().getColor(R.color.color_927B00));
        }
        // Appends the privilege suffix to the caption, so caption "A" shows as "A特权".
        mTvPrivilegeInfo.setText(dictationHomepageSXYBean.getCaption() + "特权");
        mTvGoldInfo.setText(dictationHomepageSXYBean.getGoldTq());
        mTvExpInfo.setText(dictationHomepageSXYBean.getExpTq());
        mTvBookInfo.setText(dictationHomepageSXYBean.getGoodsTq());
    }

    /**
     * Reads the seek bar value and lights that many of view1 to view9 with the "over" icon, the
     * rest with "not over". Both 0 and 10 light only view1; 40 lights view1 to view4; 90 lights
     * all nine. Any other value, such as 100 or 15, matches no branch and leaves the backgrounds
     * as they were.
     */
    private void updateSeekbar() {
        if (mSeekBar.getProgress() == 10 || mSeekBar.getProgress() == 0) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 20) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 30) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 40) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 50) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 60) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 70) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 80) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_not_over));
        } else if (mSeekBar.getProgress() == 90) {
            view1.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view2.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view3.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view4.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view5.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view6.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view7.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view8.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
            view9.setBackground(getResources().getDrawable(R.mipmap.icon_idiom_over));
        }
    }

    /**
     * Copies the level beans into mData one by one; the beans themselves are shared, so later
     * edits to a bean in data are visible through mData as well.
     */
    private void buildPageData(List<IdiomDictationHomepageSXYBean> data) {
        mData.clear();
        for (int i = 0; i < data.size(); i++) {
            mData.add(data.get(i));
        }
    }

    /**
     * Rounds dp to the nearest pixel using display density, e.g. 65 dp at density 3.0 gives 195 +
     * 0.5 = 195.5, cast to 195.
     */
    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                // Closes only this screen; the back arrow goes to the previous activity.
                finish();
                break;
            case R.id.simpleRightBtn:
                MyGoldRuleSXYActivity.start(DictationIdiomHomepageSXYActivity.this);
                break;
            case R.id.view_challenge:
                // Launches the content screen for currentPass, not for whichever card is shown,
                // because these extras only change in fillpassInfo. mErrorType is sent as an empty
                // string.
                startActivity(new Intent(DictationIdiomHomepageSXYActivity.this,
                                DictationIdiomContentSXYActivity.class)
                                .putExtra("gameId_stageid", mIdNextProgress)
                                .putExtra("mExpTq", mExpTq)
                                .putExtra("mGoldTq", mGoldTq)
                                .putExtra("mErrorType", "")
                                .putExtra("currentPass", currentPass)
                                .putExtra("mIdiomData", jsonData)
                                .putExtra("game_title", mCaptionNextProgress)
                );
                break;
        }
    }

    /**
     * Fills mData, attaches the adapter and the scaling transformer, and hooks page changes;
     * fillIdiomDictationData calls it before fillpassInfo.
     */
    private void initView(List<IdiomDictationHomepageSXYBean> list) {
        buildPageData(list);
        mAdapter = new Adapter(mData);
        mViewPager.setGraceAdapter(mAdapter);
        mViewPager.setGracePageTransformer(false, new Transformer(mAdapter));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected() called with: position = [" + position + "]");
                int pageProgress = mData.get(position).getCurrentprogress();
                mSeekBar.setProgress(pageProgress * 10);
                updateSeekbar();
                fillCurrentPassInfo(mData.get(position));
                // Each swipe starts its own download; the thumb ends up as whichever task finishes
                // last.
                new DownloadImageTask()
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                mData.get(position).getLighturl());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // how much of the left and right sides you want to offset
        mViewPager.setPageHorizontalMinMargin(dip2px(65));
    }

    /**
     * Resizes a drawable to w by h pixels, e.g. a 56-pixel-wide image with w 84 gives a horizontal
     * scale of 1.5. The result is wrapped in Resources built from the current display metrics so
     * the new BitmapDrawable uses this screen's density.
     */
    public Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = AppImageSXYMgr.drawableToBitmap(drawable); // drawable转换成bitmap
        Matrix matrix = new Matrix(); // 创建操作图片用的Matrix对象
        float scaleWidth = ((float) w / width); // 计算缩放比例
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight); // 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true); // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取资源
        Resources resources = new Resources(getAssets(), dm, null);
        return new BitmapDrawable(resources, newbmp); // 把bitmap转换成drawable并返回
    }

    /**
     * Supplies one page_item card per level bean, with the caption image and caption text.
     */
    private class Adapter extends GracePagerAdapter<IdiomDictationHomepageSXYBean> {


        Adapter(List<IdiomDictationHomepageSXYBean> data) {
            super(data);
        }

        @Override
        protected View instantiateItemView(ViewGroup container, IdiomDictationHomepageSXYBean data, int position) {
            return getLayoutInflater().inflate(R.layout.page_item, container, false);
        }

        @Override
        protected void bindItemView(View convertView, IdiomDictationHomepageSXYBean data, int position, boolean isCurrentItem) {
            ImageView iv = convertView.findViewById(R.id.iv_dictation_img);
            // Glide refuses to start a load for a destroyed activity, so image loading is skipped
            // once this screen is gone; the caption text is still set.
            if (!BaseSXYActivity.isDestroy(DictationIdiomHomepageSXYActivity.this)) {
                // The same white logo drawable serves as both placeholder and error image while
                // the caption URL loads.
                GlideSXYImgManager.getInstance().showImg(DictationIdiomHomepageSXYActivity.this, iv,
                        ImageUrlSXYUtil.formatPictureUrl(data.getCaptionurl())
                        , R.drawable.bg_game_logo_white,
                        R.drawable.bg_game_logo_white);
            }
            TextView tv = convertView.findViewById(R.id.tv);
            tv.setText(data.getCaption());
        }
    }


    /**
     * Shrinks side cards so the centered card looks largest.
     */
    private class Transformer extends GracePageTransformer {

        private static final float SCALE = 0.8f;

        Transformer(GracePagerAdapter adapter) {
            super(adapter);
        }

        @Override
        public void transformPageWithCorrectPosition(View view, float position) {
            if (position >= -1 && position <= 1) {
                // Interpolates between 0.8 at the edges and 1.0 in the center, e.g. position 0
                // gives 1.0, ±0.5 gives 0.8 + 0.5 × 0.2 = 0.9, and ±1 gives 0.8.
                float scale = SCALE + ((1 - Math.abs(position)) * (1 - SCALE));

                view.setScaleX(scale);
                view.setScaleY(scale);
            } else {
                // Pages farther than one slot away stay at the minimum scale.
                view.setScaleX(SCALE);
                view.setScaleY(SCALE);
            }
        }
    }


    /**
     * Blocking network read, so it must run off the main thread, as DownloadImageTask does.
     * Returns null when the stream fails with an IOException or the bytes do not decode to a
     * drawable; try-with-resources closes the stream in both cases.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try (InputStream in = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(in, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }

    /**
     * Fetches a level's light image in the background and turns it into the seek bar thumb on the
     * main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... params) {
            // Only the first argument is used; callers pass the bean's lighturl.
            return loadImageFromNetwork(params[0]);
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            // the download may have failed
            if (drawable == null) {
                return;
            }
            Log.e("lc_user_download", drawable.toString());
           // Scales the image to a 28 dp square so it fits as the thumb.
           Drawable thumb =  zoomDrawable(drawable, UiUtil.dpToPx(28), UiUtil.dpToPx(28));
            Log.e("lc_user_download_zoom", drawable.toString());
            // The view can be null after onDestroy unbinds it, while a download is still
            // finishing.
            if (mSeekBar != null) {
                mSeekBar.setThumb(thumb);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageSXYEntity event) {
        if (null == event)
            return;
        if (event.getMessageCode() == MessageSXYCode.ACTION_UPDATE_PASS) {
            // The event object must be a String holding a decimal integer; anything else throws
            // here.
            int progress = Integer.valueOf((String) event.getObject());
            // A value of 10 means the level was finished. It moves to the next level, relying on a
            // bean existing at the new index, then unlocks it and rebuilds the pages so its card
            // rebinds.
            if (progress == 10) {
                currentPass++;
                updateBigPassInfo(data);
                buildPageData(data);
                mAdapter.notifyDataSetChanged();
            } else {
                // Otherwise one step is added to both counters of the current level, e.g.
                // currentprogress 3 and nextprogress 4 become 4 and 5, which then renders as four
                // lit segments and gameId_stageid "id#5".
                data.get(currentPass).setCurrentprogress(data.get(currentPass).getCurrentprogress()+1);
                data.get(currentPass).setNextprogress(data.get(currentPass).getNextprogress()+1);
            }
            // Either branch ends by re-rendering for currentPass, which also moves the pager to
            // it.
            fillpassInfo(data);
        }
    }

    /**
     * Unlocks the level at currentPass. Its card image is switched to the light image, and setting
     * isOpen to 1 makes fillCurrentPassInfo take the colored branch.
     */
    private void updateBigPassInfo(List<IdiomDictationHomepageSXYBean> data) {
        data.get(currentPass).setCaptionurl(data.get(currentPass).getLighturl());
        data.get(currentPass).setIsOpen(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder is null if onCreate never reached ButterKnife.bind; after unbind the bound
        // view fields are cleared.
        if (mUnbinder != null)
            mUnbinder.unbind();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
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
