/*
 * Shows a share card for a finished idiom dictation level and sends a snapshot of that card to a
 * share platform. onCreate inflates the layout and binds the views with ButterKnife. initTitle
 * then wires the click handling, and initAction fills the card from the intent extra and the
 * stored user. Taps on the two share views go through onClick to share, which renders the card
 * layout into a bitmap and hands it to the Umeng ShareAction. The back view closes the screen, and
 * onDestroy releases the Unbinder kept from binding.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.Utils;
import basic.common.widget.image.CircularImage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.user.UserSXYInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import qiu.niorgai.StatusBarCompat;

/**
 * 成语听写分享
 */
public class IdiomDictationShareSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {


    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ci_icon)
    CircularImage mCircularImage;
    @BindView(R.id.tv_pass)
    TextView mTvPass;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_moments)
    TextView mTvMoments;
    @BindView(R.id.rl_share_content)
    RelativeLayout mRlShareContent;
    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which sets the bound
     * view fields back to null.
     */
    private Unbinder mUnbinder;
    private String mGameTitle;
    /**
     * Parts of mGameTitle split on "/": index 0 is shown as the game name, and index 1 must parse
     * as an integer level number.
     */
    private String[] mGameTitleStr;


    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_share);
        // Binding must happen before initTitle and initAction, since both use the bound view
        // fields.
        mUnbinder = ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        initTitle();
        initAction();
    }

    private void initAction() {
        mGameTitle = getIntent().getStringExtra("mGameTitle");
        // The extra must contain a "/" followed by a number; for example "X/3" splits into
        // {"X","3"}.
        mGameTitleStr = mGameTitle.split("/");
        UserSXYInfo userInfo = UserSXYModel.getUserInfo();
        // With no stored user the method returns early, so the name, avatar and level text stay as
        // the layout defines them.
        if (userInfo == null) {
            return;
        }
        mTvName.setText(userInfo.getUsername());
        // Loads the user's avatar URL into the circular view, passing the same mipmap for both
        // image arguments of showImg.
        GlideSXYImgManager.getInstance().showImg(this, mCircularImage, userInfo.getHeadurl(), R.mipmap
                .icon_dufuyuwen, R.mipmap.icon_dufuyuwen);
        Log.e("lc_content==", mGameTitleStr[0] + "," + mGameTitleStr[1]);
        // For {"X","3"}, Integer.valueOf gives 3 and the text becomes 完成 X - 第, then number2CN's
        // result for 3, then 关.
        mTvPass.setText("完成 " + mGameTitleStr[0] + " - 第" + Utils.number2CN(Integer.valueOf(mGameTitleStr[1]))
                + "关");
    }


    @Override
    protected boolean hasFragment() {
        return false;
    }

    private void initTitle() {
        mTvTitle.setText("分享");
        // The back view shows a close icon, and onClick finishes the screen when it is tapped.
        mIvback.setImageResource(R.mipmap.icon_comment_share_close);
        mIvback.setOnClickListener(this);
        mTvWechat.setOnClickListener(this);
        mTvMoments.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view references, and the binding throws if unbind is called a
        // second time.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initTitle send clicks here; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_moments:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    private void share(SHARE_MEDIA shareMedia) {
        // The snapshot is taken at tap time, so it contains the name, avatar and level text that
        // initAction set.
        Bitmap bitmap = Utils.view2Bitmap(mRlShareContent);
        UMImage image = new UMImage(IdiomDictationShareSXYActivity.this, bitmap);
        // The image is used as its own thumbnail.
        image.setThumb(image);
        // Shares fixed text plus the snapshot to the chosen platform once share() is called; every
        // listener method is empty, so start, result, error and cancel all leave the screen
        // unchanged.
        new ShareAction(this)
                .withText("示例学堂")
                .withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
}
