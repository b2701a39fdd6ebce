/*
 * Shows the result screen after a recitation. initAction reads the lesson, task and JSON result
 * from the launching Intent and fills the large result card, and initLeadRead prepares the
 * recording for playback. Three main-thread runnables then drive the screen. mGifRunnable waits
 * three seconds and swaps the animated picture for a static one. mLToS then shrinks and fades that
 * card in five 50 ms steps and swaps in a compact card. runnable ticks the seek bar once a second
 * while audio plays. The WebView page is loaded twice: first with only a width, then, after the
 * compact card is measured, with a height as well. Only after that second load does the share
 * button open the next screen.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.commonutil.JsonSXYUtils;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.ToastSXYUtil;
import basic.common.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.event.EventBusSXYUtil;
import com.mivavan.school.event.EventSXYCode;
import com.mivavan.school.event.ReciteSXYEvent;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.recite.ReciteCompareSXYBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import qiu.niorgai.StatusBarCompat;

public class ReciteOverWebSXYViewSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    @BindView(R.id.simpleBack)
    ImageView mIvBack;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.recite_over_gif)
    ImageView mIvReciteOverGif;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.tv_exp)
    TextView mTvExp;
    @BindView(R.id.tv_gold)
    TextView mTvGold;
    @BindView(R.id.tv_again_recite)
    TextView mTvAgainRecite;
    @BindView(R.id.tv_share_recite)
    TextView mTvShareRecite;
    @BindView(R.id.iv_pause_play)
    ImageView mIvPausePlay;

    @BindView(R.id.read_setting_sb_brightness)
    SeekBar mSeekBar;
    @BindView(R.id.tv_start_time)
    TextView mStartTime;
    @BindView(R.id.tv_duration)
    TextView mDuration;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.smart_card_view)
    CardView  mSmartCardView;
    @BindView(R.id.recite_smart_over_gif)
    ImageView mIvReciteSmartOverGif;
    @BindView(R.id.tv_smart_accuracy)
    TextView mTvSmartAccuracy;
    @BindView(R.id.tv_exp_smart)
    TextView  mTvExpSmart;
    @BindView(R.id.tv_gold_smart)
    TextView  mTvGoldSmart;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Counts shrink steps for mLToS. It rises by 40 per step, so it reaches 200 after five steps
     * and the sixth run takes the final branch.
     */
    private int mTimeCount;
    /**
     * Never assigned here; the length shown comes from MediaPlayer.getDuration instead.
     */
    private int mAudioLength;
    private String mAudioResult, mDiscernContent;
    private String mLessonId, mLessonName, mTaskId;

    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Formats millisecond offsets as minutes and seconds. initLeadRead sets it to GMT so the
     * offset is not shifted by the device zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Height in px of the compact card, measured once after it becomes visible in the last mLToS
     * run.
     */
    private int heightSamll = 0;
    /**
     * Height in px of the large card, measured after the second shrink step, before the compact
     * card replaces it.
     */
    private int heightBig = 0;
    /**
     * WebView height in px from its first layout. The second page load asks for heightWeb +
     * heightBig - heightSamll.
     */
    private int heightWeb  = 0;
    /**
     * WebView width in dp minus 40. Both page loads pass this value.
     */
    private int widthWeb = 0;
    private String mSelectContent;
    /**
     * Becomes true only after the page is reloaded with its final height. Until then the share
     * button shows a loading toast.
     */
    private boolean mIsCanNext = false;
    /**
     * Set when async preparation ends. The play button stays disabled until then; if preparation
     * never ends, it stays disabled.
     */
    private boolean mIsPrepared = false;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_over);
        // Views must be bound before initAction, because it writes to the title, text and image
        // views at once.
        mUnBinder = ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        initAction();
        // Runs after initAction so mLessonId and mTaskId are already read when the layout listener
        // builds the page address.
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // Scripts must run, because onPageFinished calls the page function taskId and the page can
        // raise alerts.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms every JavaScript alert at once and returns true, so no dialog is shown
                // and the page script goes on.
                result.confirm();
                return true;
            }
        });
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters first so the page loads only on the first layout pass; later passes
                // would otherwise reload it.
                mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //计算布局参数
                heightWeb = mWebView.getHeight();
                float scale = getResources().getDisplayMetrics().density;
                // Converts the pixel width to dp and subtracts 40. Example: 1080 px at density 3
                // gives 360 - 40 = 320.
                widthWeb = (int) (mWebView.getWidth()/scale)-40;
                mWebView.loadUrl("http://res.school-app.example/collegeh5/recitewords/index.html?userid="+ UserSXYModel.getUserId()+"&lessonid="+mLessonId+"&taskid="+mTaskId+"&width="+widthWeb);
            }
        });
    }
    /**
     * Keeps every navigation inside this WebView and, after each page load, hands the user, task
     * and lesson ids to the page script.
     */
    private  class  MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the new address in the same view and returns true, so no outside browser is
            // opened.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // evaluateJavascript exists only from KitKat on; older devices run the same call
            // through a javascript: URL.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // The three ids are joined with commas into one quoted string argument, e.g.
                // taskId('u,t,l'). The page has to split it itself.
                view.loadUrl("javascript:taskId('"+ UserSXYModel.getUserId()+","+mTaskId+","+mLessonId+"')");
            } else {
                view.evaluateJavascript("javascript:taskId('"+UserSXYModel.getUserId()+","+mTaskId+","+mLessonId+"')", value -> {
                    //此处为 js 返回的结果
                });
            }
        }
    }
    /**
     * Counts the accuracy text up from 0 to score. The score is a fraction, and each frame is
     * shown times 100 with two decimals. A score above 0 and at most 50 runs for one second, one
     * above 50 and at most 100 for two. Any other value leaves the duration at 0. Example: 0.85
     * animates for 1000 ms and ends at "正确率 85.00%". Float.valueOf throws on text that is not a
     * number.
     */
    private void showDigit(final TextView textView, String score) {
        Float aFloat = Float.valueOf(score);
        int duration = 0;
        if(aFloat>0&&aFloat<=50){
            duration = 1000;
        }else if(aFloat>50&&aFloat<=100){
            duration = 2000;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0,Float.valueOf(score));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float aFloat = (Float) animation.getAnimatedValue();
                textView.setText("正确率 "+decimalFormat.format(aFloat*100)+"%");
            }
        });
        animator.start();
    }
    /**
     * Integer version of showDigit for the exp and coin figures, drawn with a leading plus sign.
     * Example: 80 counts from +0 to +80 over 2000 ms, while 150 gets duration 0.
     */
    private void showDigitGoldExp(final TextView textView, String score) {
        int value = Integer.valueOf(score);
        int duration = 0;
        if(value>0&&value<=50){
            duration = 1000;
        }else if(value>50&&value<=100){
            duration = 2000;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(0,Integer.valueOf(score));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                textView.setText("+"+value);
            }
        });
        animator.start();
    }
    /**
     * Pulls the Intent extras and parses audio_result into reciteCompareBean, which every later
     * step and runnable reads. If parsing gives null, the method returns early. Then no click
     * listeners are set, no playback is prepared and the animation chain never starts.
     */
    private void initAction() {
        mAudioResult = getIntent().getStringExtra("audio_result");
        mSelectContent = getIntent().getStringExtra("mSelectContent");
        mLessonId = getIntent().getStringExtra("mLessonId");
        mLessonName = getIntent().getStringExtra("lessonName");
        mTaskId = getIntent().getStringExtra("taskId");
        mTvTitle.setText(mLessonName);
        reciteCompareBean = JsonSXYUtils.fromJson(mAudioResult, ReciteCompareSXYBean.class);
        if (reciteCompareBean == null) {
            return;
        }
        //根据是否完美显示gif
        if(reciteCompareBean.getFinished()==1){
            GlideSXYImgManager.getInstance().showImg(this, mIvReciteOverGif, ImageUrlSXYUtil.formatPictureUrl("http://res.school-app.example/recite/img/rs-01.gif"), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        }else{
            GlideSXYImgManager.getInstance().showImg(this, mIvReciteOverGif, ImageUrlSXYUtil.formatPictureUrl("http://res.school-app.example/recite/img/rs-03.gif"), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
        }
        //数字从小渐变到指定位置
        showDigit(mTvAccuracy,String.valueOf(reciteCompareBean.getCorrectRate()));
        // Sends the accuracy for this lesson as a sticky event, so a subscriber that registers
        // later still receives it.
        EventBusSXYUtil.postSticky(new ReciteSXYEvent<>(EventSXYCode.RECITE_LIST_ACCRARY,mLessonId,reciteCompareBean.getCorrectRate()));
        if(reciteCompareBean.isShow()){
            // The plain text is set before the count-up starts, so the final value is there even
            // if the animation has zero duration.
            mTvExp.setText("+"+reciteCompareBean.getExp());
            mTvGold.setText("+"+reciteCompareBean.getCoin());
            mTvExp.setVisibility(View.VISIBLE);
            mTvGold.setVisibility(View.VISIBLE);
            showDigitGoldExp(mTvExp,String.valueOf(reciteCompareBean.getExp()));
            showDigitGoldExp(mTvGold,String.valueOf(reciteCompareBean.getCoin()));
        }else{
            mTvExp.setVisibility(View.GONE);
            mTvGold.setVisibility(View.GONE);
        }
        // Starts the chain: after 3 s mGifRunnable shows the static picture and hands off to
        // mLToS.
        mHandler.postDelayed(mGifRunnable,3000);

        List<ReciteCompareSXYBean.ReciteContentsBean.ReciteSectionContentsBean> reciteSectionContents =
                reciteCompareBean.getReciteContents().getReciteSectionContents();
        StringBuffer buffer = new StringBuffer();
        buffer.setLength(0);
        for (int i = 0; i < reciteSectionContents.size(); i++) {
            buffer.append("    "+ reciteSectionContents.get(i).getReciteResultInfo() + "\n");
        }
        mTvAgainRecite.setOnClickListener(this);
        mTvShareRecite.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvPausePlay.setOnClickListener(this);

        // Runs last, once reciteCompareBean is known to be non-null, because it reads the
        // recording path from it.
        initLeadRead();
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    /**
     * Prepares the recording on a background step and connects the seek bar, the time labels and
     * the progress runnable to the player. Any exception while setting the source is caught and
     * printed. mIsPrepared then stays false.
     */
    private void initLeadRead() {//准备录音的播放
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));//时长不随时区偏移
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(reciteCompareBean.getReciteFile());
            // Preparation is asynchronous; the play button may start the player only after
            // onPrepared sets mIsPrepared.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    mIsPrepared = true;
                    //获得录音的长度并赋值给SeekBar的最大值
                    mSeekBar.setMax(mMediaPlayer.getDuration());
                    mSeekBar.setProgress(0);
                    mStartTime.setText("00:00");
                    // Example: a duration of 75000 ms prints as "01:15".
                    mDuration.setText(simpleDateFormat.format(new Date(mMediaPlayer.getDuration())));
                }
            });
           mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Returns the bar and the time label to the start, shows the paused icon and
                    // stops the one-second ticks.
                    mSeekBar.setProgress(0);
                    mStartTime.setText("00:00");
                    mIvPausePlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_recite_over_audio_pause));
                    handler.removeCallbacks(runnable);
                }
            });
           mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                   // Seeks only on user drags. The programmatic setProgress calls from runnable
                   // come with fromUser false, so they cause no seek.
                   if(fromUser) {
                       mMediaPlayer.seekTo(progress);
                   }
               }
               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }
               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
               }
           });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets and releases the player, then nulls the field so a second call does nothing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mUnBinder!=null){
            mUnBinder.unbind();
        }
        releaseMediaPlayer();
        // All three handlers are cleared so no pending runnable touches views after destruction.
        handler.removeCallbacks(runnable);
        mLToSHandler.removeCallbacks(mLToS);
        mHandler.removeCallbacks(mGifRunnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_again_recite: //再练一次
                // Starts a new recitation of the same lesson and closes this screen.
                ReciteContentSXYActivity.start(this,mLessonId,mLessonName);
                finish();
                break;

            case R.id.tv_share_recite: //分享结果
                // Opens the next screen only after the final page load has started. Before that it
                // shows a toast.
                if(mIsCanNext){
                    startActivity(new Intent(this, ReciteResultSXYActivity.class)
                            .putExtra("taskId",mTaskId)
                            .putExtra("headImg",reciteCompareBean.getSmallImagePath())
                            .putExtra("mLessonId",mLessonId));
                }else{
                    ToastSXYUtil.show("加载中，请稍后");
                }
                break;

            case R.id.simpleBack:
                finish();
                break;

            case R.id.iv_pause_play:
                if (!mIsPrepared) {//录音还未准备好
                    ToastSXYUtil.show("加载中，请稍后");
                } else if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                    handler.post(runnable);
                    mIvPausePlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_recite_over_audio_play));
                } else {
                    mMediaPlayer.pause();
                    handler.removeCallbacks(runnable);
                    mIvPausePlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_recite_over_audio_pause));
                }
                break;
        }
    }

    private Handler mHandler = new Handler();
    /**
     * Runs once, 3 s after initAction. It replaces the animated picture with a static one matching
     * finished, then runs mLToS at once.
     */
    private Runnable mGifRunnable = new Runnable() {
        @Override
        public void run() {
            //换成静态结束图，然后开始收缩动画
            if(reciteCompareBean.getFinished()==1){
                mIvReciteOverGif.setImageDrawable(getResources().getDrawable(R.mipmap.icon_recite_over));
            }else{
                mIvReciteOverGif.setImageDrawable(getResources().getDrawable(R.mipmap.icon_recite_no_over));
            }
            mLToSHandler.postDelayed(mLToS,0);
        }
    };

    private Handler  mLToSHandler = new Handler() ;
    /**
     * Shrinking height in dp, reduced by 30 before each use. Over five steps it goes 289, 259,
     * 229, 199, 169.
     */
    private int height = 319;
    /**
     * Decreases by 0.5 per step. It is exactly 0 only after the second step, so the block that
     * tests for 0 runs once.
     */
    private float mAlpha= 1;
    /**
     * Reposts itself every 50 ms. Each pass shrinks the picture and card, lowers alpha and adds 40
     * to mTimeCount. When the count reaches 200, the large views are hidden and the compact card
     * is shown and filled.
     */
    private Runnable mLToS = new Runnable() {
        @Override
        public void run() {
            //停止滚动
            if(mTimeCount==200){
                mLToSHandler.removeCallbacks(mLToS);
                mIvReciteOverGif.setVisibility(View.INVISIBLE);
                mTvAccuracy.setVisibility(View.INVISIBLE);
                mSmartCardView.setVisibility(View.VISIBLE);
                // The compact card's height is known only after layout. The page is therefore
                // reloaded from this listener, and sharing is enabled there too.
                mSmartCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mSmartCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //计算布局参数
                        heightSamll = mSmartCardView.getHeight();
                        // Example: heightWeb 1200, heightBig 600 and heightSamll 300 give
                        // height=1500.
                        mWebView.loadUrl("http://res.school-app.example/collegeh5/recitewords/index.html?userid="+ UserSXYModel.getUserId()+"&lessonid="+mLessonId+"&taskid="+mTaskId+"&height="+(heightWeb+heightBig-heightSamll)+"&width="+widthWeb);
                        mIsCanNext = true;
                    }
                });
                // Only the exact text "1" gets the fixed "100%" label; every other value is
                // multiplied by 100 and formatted with two decimals.
                if(String.valueOf(reciteCompareBean.getCorrectRate()).equals("1")){
                    mTvSmartAccuracy.setText("正确率 100%");
                }else{
                    mTvSmartAccuracy.setText("正确率 "+decimalFormat.format(reciteCompareBean.getCorrectRate()*100) +"%");
                }
                //判断是否有积分金币数据
                if(reciteCompareBean.isShow()){
                    mTvExpSmart.setText("+"+reciteCompareBean.getExp());
                    mTvGoldSmart.setText("+"+reciteCompareBean.getCoin());
                    mTvExpSmart.setVisibility(View.VISIBLE);
                    mTvGoldSmart.setVisibility(View.VISIBLE);
                }else{
                    mTvExpSmart.setVisibility(View.GONE);
                    mTvGoldSmart.setVisibility(View.GONE);
                }
            }else{
                mTimeCount += 40;
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)mIvReciteOverGif.getLayoutParams();
                linearParams.height = Util.dip2px(getApplicationContext(), height-=30);// 每次把高度减少30dp
                linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mIvReciteOverGif.setLayoutParams(linearParams);
                // Both views get the same LayoutParams object, so the card shrinks by the same dp
                // step as the picture.
                mCardView.setLayoutParams(linearParams);
                mAlpha -= .5f;
                if(mAlpha==0){
                    // At the second step the large card is hidden and the compact card's animated
                    // picture starts loading, chosen by finished.
                    mCardView.setVisibility(View.INVISIBLE);
                    if(reciteCompareBean.getFinished()==1){
                        GlideSXYImgManager.getInstance().showImg(getApplicationContext(), mIvReciteSmartOverGif, ImageUrlSXYUtil.formatPictureUrl("http://res.school-app.example/recite/img/rs-02.gif"), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
                    }else{
                        GlideSXYImgManager.getInstance().showImg(getApplicationContext(), mIvReciteSmartOverGif, ImageUrlSXYUtil.formatPictureUrl("http://res.school-app.example/recite/img/rs-04.gif"), R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
                    }
                    // Measures the hidden card's height on its next layout. The value is used
                    // later in the reload height.
                    mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            //计算布局参数
                            heightBig = mCardView.getHeight();
                        }
                    });
                }
                mIvReciteOverGif.setAlpha(mAlpha);
                mLToSHandler.postDelayed(mLToS,50);
            }
        }
    };

    private Handler handler = new Handler();
    private ReciteCompareSXYBean reciteCompareBean;

    /**
     * Ticks every 1000 ms once posted. It moves the bar and start label only while playing and
     * keeps reposting until removeCallbacks stops it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 获得录音现在播放位置并设置成播放进度条的值
            if (mMediaPlayer.isPlaying()) {
                long position = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress((int) position);
                mStartTime.setText(simpleDateFormat.format(new Date(position)));
            }
            handler.postDelayed(this, 1000);
        }
    };

}
