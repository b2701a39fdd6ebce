/*
 * Shows a share screen for the test result: a fixed sentence with wider spacing, and five buttons
 * that share the same link, title and invitation text to different social targets through
 * ShareSXYUtil. Each share reports back to a single listener, which shows success, failure or
 * cancellation in a long toast. Activity results are passed on to the share library so that shares
 * which return from another app can reach that listener.
 */
package com.mivavan.school.ui.homepage.reading.mandarin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.ShareSXYUtil;
import basic.common.widget.view.ChangeTextViewSXYSpace;
import basic.common.widget.view.Topbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 结果分享
 */

public class ResultShareSXYActivity extends BaseDataSXYActivity {

    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.tv_content)
    ChangeTextViewSXYSpace tvContent;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_completion)
    LinearLayout llCompletion;
    @BindView(R.id.ll_fluency)
    LinearLayout llFluency;
    @BindView(R.id.ll_precision)
    LinearLayout llPrecision;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_moments)
    TextView tvMoments;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qq_space)
    TextView tvQqSpace;
    @BindView(R.id.tv_sina)
    TextView tvSina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_share);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Shows a close icon on button 1. Its click handler below finishes the screen.
        topbar.showButtonImage(R.mipmap.common_close_black_icon, 1);
        topbar.setTitle("分享");
        topbar.setTitleTextColor(R.color.top_bar_title);
        topbar.getTitleView().getPaint().setFakeBoldText(true);
        topbar.setmListener(new Topbar.TopBarListener() {
            @Override
            public void onButton1Click(View v) {
                ResultShareSXYActivity.this.finish();
            }

            @Override
            public void onButton2Click(View v) {

            }

            @Override
            public void onButton3Click(View v) {

            }
        });
        tvContent.setSpacing(7);
        tvContent.setText("历史对于旁观者是一段故事，对于亲历者是切身的喜悦和感伤。");
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Shared by all five share buttons. The start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(ResultShareSXYActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The failure toast appends the throwable's message to explain what went wrong.
            Toast.makeText(ResultShareSXYActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(ResultShareSXYActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shares that go out to another app come back through this method. Handing the result to
        // UMShareAPI lets the library deliver it to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The cases differ only in the SHARE_MEDIA target. The invitation text includes the current
     * user's name, read from UserSXYModel at click time.
     */
    @OnClick({R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qq_space, R.id.tv_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                ShareSXYUtil.shareUrl(ResultShareSXYActivity.this, SHARE_MEDIA.WEIXIN, shareListener, "https://www.baidu.com/", "示例学堂", "你的朋友" + UserSXYModel.getUserInfo().getUsername() + "邀请你一起语文知识PK");
                break;
            case R.id.tv_moments:
                ShareSXYUtil.shareUrl(ResultShareSXYActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener, "https://www.baidu.com/", "示例学堂", "你的朋友" + UserSXYModel.getUserInfo().getUsername() + "邀请你一起语文知识PK");
                break;
            case R.id.tv_qq:
                ShareSXYUtil.shareUrl(ResultShareSXYActivity.this, SHARE_MEDIA.QQ, shareListener, "https://www.baidu.com/", "示例学堂", "你的朋友" + UserSXYModel.getUserInfo().getUsername() + "邀请你一起语文知识PK");
                break;
            case R.id.tv_qq_space:
                ShareSXYUtil.shareUrl(ResultShareSXYActivity.this, SHARE_MEDIA.QZONE, shareListener, "https://www.baidu.com/", "示例学堂", "你的朋友" + UserSXYModel.getUserInfo().getUsername() + "邀请你一起语文知识PK");
                break;
            case R.id.tv_sina:
                ShareSXYUtil.shareUrl(ResultShareSXYActivity.this, SHARE_MEDIA.SINA, shareListener, "https://www.baidu.com/", "示例学堂", "你的朋友" + UserSXYModel.getUserInfo().getUsername() + "邀请你一起语文知识PK");
                break;
        }
    }
}
