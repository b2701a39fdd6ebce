package com.mivavan.school.ui.homepage.recite.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.ToastSXYUtil;
import basic.common.widget.view.ChangeTextViewSXYSpace;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivavan.school.R;
import com.mivavan.school.model.recite.ReciteSelectContentSXYBean;

import java.util.List;

/**
 * 听课文：显示选中段落的原文，依次播放各段朗读音频
 */
public class RecitePlaySXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    @BindView(R.id.iv_audio_play_pause)
    ImageView mIvAudioPlayPause;
    @BindView(R.id.iv_audio_start_play)
    ImageView mIvAudioStartPlay;
    @BindView(R.id.rl_cloud)
    CardView mRlCloud;
    @BindView(R.id.iv_cloud_top)
    ImageView mIvCloudTop;
    @BindView(R.id.iv_cloud_bottom)
    ImageView mIvCloudBottom;
    @BindView(R.id.iv_eavesdrop)
    ImageView mIvEavesdrop;
    @BindView(R.id.iv_recite_eavesdrop)
    TextView mTvReciteEavesdrop;
    @BindView(R.id.iv_recite)
    TextView mTvRecite;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleBack)
    ImageView mIvBack;
    @BindView(R.id.img_record_volume)
    ImageView mImgRecordVolume;
    @BindView(R.id.llayout_recording_root)
    RelativeLayout mRlayoutRecordingRoot;
    @BindView(R.id.tv_recite_content)
    ChangeTextViewSXYSpace mTvReciteContent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_open_close)
    TextView mTvOpenClose;
    @BindView(R.id.iv_recite_text_up)
    ImageView mIvReciteTextUp;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_play_img)
    FrameLayout mFlPlayImg;
    @BindView(R.id.cardview_img)
    CardView mCardViewImg;

    private Unbinder mUnBinder;
    private String mSelectContent;
    private String mLessonId;
    private String mLessonName;
    private List<ReciteSelectContentSXYBean> mSelectList;
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private int mPlayIndex = 0;//正在播放的段落
    private boolean mPrepared = false;

    public static void start(Activity activity, String selectContent, String lessonId, String lessonName) {
        Intent intent = new Intent(activity, RecitePlaySXYActivity.class);
        intent.putExtra("selectContent", selectContent);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonName", lessonName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_play);
        mUnBinder = ButterKnife.bind(this);
        mSelectContent = getIntent().getStringExtra("selectContent");
        mLessonId = getIntent().getStringExtra("lessonId");
        mLessonName = getIntent().getStringExtra("lessonName");
        mTvTitle.setText(mLessonName);
        mSelectList = new Gson().fromJson(mSelectContent, new TypeToken<List<ReciteSelectContentSXYBean>>() {
        }.getType());
        mTvReciteContent.setText(ReciteSelectContentSXYBean.text(mSelectList));
        mIvBack.setOnClickListener(this);
        mIvAudioStartPlay.setOnClickListener(this);
        mTvRecite.setOnClickListener(this);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.start();
        });
        //一段放完接着放下一段
        mMediaPlayer.setOnCompletionListener(mp -> {
            mPlayIndex++;
            if (mPlayIndex < mSelectList.size()) {
                playSection();
            } else {
                mPlayIndex = 0;
                mPrepared = false;
                mIvAudioStartPlay.setImageResource(R.mipmap.icon_recite_over_audio_pause);
            }
        });
        playSection();
    }

    private void playSection() {
        try {
            mPrepared = false;
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mSelectList.get(mPlayIndex).getAudioUrl());
            mMediaPlayer.prepareAsync();
            mIvAudioStartPlay.setImageResource(R.mipmap.icon_recite_over_audio_play);
        } catch (Exception e) {
            e.printStackTrace();
            ToastSXYUtil.show("音频播放失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
            case R.id.iv_audio_start_play:
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mIvAudioStartPlay.setImageResource(R.mipmap.icon_recite_over_audio_pause);
                } else if (mPrepared) {
                    mMediaPlayer.start();
                    mIvAudioStartPlay.setImageResource(R.mipmap.icon_recite_over_audio_play);
                } else {
                    playSection();
                }
                break;
            case R.id.iv_recite://去背诵
                ReciteTestSXYActivity.start(this, mSelectContent, mLessonId, mLessonName);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
