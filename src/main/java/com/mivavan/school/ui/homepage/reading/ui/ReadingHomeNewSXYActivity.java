/*
 * Hosts the reading screen: a title bar with back and ranking buttons, plus three tab labels that
 * switch among three fragments sharing one container. onCreate binds the views, wires the click
 * listener, picks up any restored fragments and then opens the first tab. Each tab click goes
 * through showFragment. showFragment hides every fragment created so far, adds the chosen one on
 * first use or shows it otherwise, and restyles all three labels. Fragments are created lazily and
 * then kept, so switching tabs keeps each fragment's state.
 */
package com.mivavan.school.ui.homepage.reading.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import basic.common.base.BaseDataSXYActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.event.EventBusSXYUtil;

import qiu.niorgai.StatusBarCompat;

public class ReadingHomeNewSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {
    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleRightBtn)
    TextView mTvRightBtn;
    @BindView(R.id.tv_wonderful_title_img)
    TextView mTvWonderfulTitleImg;
    @BindView(R.id.tv_outside_class_title_img)
    TextView mTvOutside_ClassTitleImg;
    @BindView(R.id.tv_mine_reading_title_img)
    TextView mTvMineReadingTitleImg;
    private Unbinder mUnbinder;
    /**
     * Holds the transaction most recently begun by showFragment; each call replaces it, and
     * hideFragment receives it as a parameter.
     */
    private FragmentTransaction ft;
    /**
     * Each tab fragment stays null until its tab is first shown or the manager restores it;
     * showFragment uses null to choose between add and show.
     */
    private WonderfulReadingSXYFragment mWonderfulReadingFragment;
    private ReadingSXYFragment mReadingFragment;
    private MineReadingSXYFragment mMineReadingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_main_new);
        StatusBarCompat.translucentStatusBar(ReadingHomeNewSXYActivity.this, true);
        // 设置状态栏底色白色（状态栏字色黑色）
        StatusBarCompat.changeToLightStatusBar(this);
        // Binding must follow setContentView and precede initAction, which sets text and listeners
        // on the bound views.
        mUnbinder = ButterKnife.bind(this);
        initAction();
        // After a rotation or a restore the fragment manager brings the tabs back: take them up
        // instead of adding new ones over them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WonderfulReadingSXYFragment) {
                mWonderfulReadingFragment = (WonderfulReadingSXYFragment) fragment;
            } else if (fragment instanceof ReadingSXYFragment) {
                mReadingFragment = (ReadingSXYFragment) fragment;
            } else if (fragment instanceof MineReadingSXYFragment) {
                mMineReadingFragment = (MineReadingSXYFragment) fragment;
            }
        }
        // The first tab is selected on every create, including after a restore, whichever tab was
        // showing before.
        showFragment(0);
    }

    /**
     * Example: position 1 after tab 0 was shown hides the first fragment and adds the second,
     * since its field is still null. The middle label loses its text and gets the selected
     * background, and the other two get text, the pale colour and unselected backgrounds. Only 0,
     * 1 and 2 are handled, and onClick passes nothing else.
     */
    private void showFragment(int position) {
        ft = getSupportFragmentManager().beginTransaction();
        // Hiding all created fragments first leaves only the chosen one visible.
        hideFragment(ft);
        if (position == 0) {
            if (mWonderfulReadingFragment == null) {
                mWonderfulReadingFragment = new WonderfulReadingSXYFragment();
                // A fragment is added only once; later visits show the same instance, so its views
                // and data survive tab switches.
                ft.add(R.id.fragment_content, mWonderfulReadingFragment);
            } else {
                ft.show(mWonderfulReadingFragment);
            }
            // The selected label shows its image alone with no text, while the others show their
            // names over the unselected image.
            mTvWonderfulTitleImg.setText("");
            mTvWonderfulTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_wonderful_select));
            mTvOutside_ClassTitleImg.setText("选择朗读");
            mTvOutside_ClassTitleImg.setTextColor(getResources().getColor(R.color.color_bdc6ff));
            mTvOutside_ClassTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_outside_class_no_select));
            mTvMineReadingTitleImg.setText("我的朗读");
            mTvMineReadingTitleImg.setTextColor(getResources().getColor(R.color.color_bdc6ff));
            mTvMineReadingTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_mine_no_select));
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, though that change may then be lost on restore.
            ft.commitAllowingStateLoss();
        } else if (position == 1) {
            if (mReadingFragment == null) {
                mReadingFragment = new ReadingSXYFragment();
                ft.add(R.id.fragment_content, mReadingFragment);
            } else {
                ft.show(mReadingFragment);
            }
            mTvOutside_ClassTitleImg.setText("");
            mTvOutside_ClassTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_outside_class_select));
            mTvWonderfulTitleImg.setText("精彩朗读");
            mTvWonderfulTitleImg.setTextColor(getResources().getColor(R.color.color_bdc6ff));
            mTvWonderfulTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_wonderful_no_select));
            mTvMineReadingTitleImg.setText("我的朗读");
            mTvMineReadingTitleImg.setTextColor(getResources().getColor(R.color.color_bdc6ff));
            mTvMineReadingTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_mine_no_select));
            ft.commitAllowingStateLoss();
        } else if (position == 2) {
            if (mMineReadingFragment == null) {
                mMineReadingFragment = new MineReadingSXYFragment();
                ft.add(R.id.fragment_content, mMineReadingFragment);
            } else {
                ft.show(mMineReadingFragment);
            }
            mTvMineReadingTitleImg.setText("");
            mTvMineReadingTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_mine_select));
            mTvOutside_ClassTitleImg.setText("选择朗读");
            mTvOutside_ClassTitleImg.setTextColor(getResources().getColor(R.color.color_bdc6ff));
            mTvOutside_ClassTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_outside_class_no_select));
            mTvWonderfulTitleImg.setText("精彩朗读");
            mTvWonderfulTitleImg.setTextColor(getResources().getColor(R.color.color_bdc6ff));
            mTvWonderfulTitleImg.setBackground(getResources().getDrawable(R.mipmap.icon_reading_wonderful_no_select));
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * Null fields are skipped because those tabs were never added to the manager.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mWonderfulReadingFragment != null) {
            ft.hide(mWonderfulReadingFragment);
        }
        if (mReadingFragment != null) {
            ft.hide(mReadingFragment);
        }
        if (mMineReadingFragment != null) {
            ft.hide(mMineReadingFragment);
        }
    }

    /**
     * Sets the title, shows the right button with its label, and routes all five clickable views
     * to onClick.
     */
    private void initAction() {
        mTvTitle.setText("朗读");
        mTvRightBtn.setVisibility(View.VISIBLE);
        mTvRightBtn.setText("排行榜");
        mIvback.setOnClickListener(this);
        mTvRightBtn.setOnClickListener(this);
        mTvWonderfulTitleImg.setOnClickListener(this);
        mTvOutside_ClassTitleImg.setOnClickListener(this);
        mTvMineReadingTitleImg.setOnClickListener(this);

    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the base teardown so the activity keeps no view references once
        // destroyed.
        EventBusSXYUtil.unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
            case R.id.simpleRightBtn:
                startActivity(new Intent(ReadingHomeNewSXYActivity.this, RankSXYActivity.class));
                break;
            case R.id.tv_wonderful_title_img:
                showFragment(0);
                break;
            case R.id.tv_outside_class_title_img:
                showFragment(1);
                break;
            case R.id.tv_mine_reading_title_img:
                showFragment(2);
                break;
        }
    }
}
