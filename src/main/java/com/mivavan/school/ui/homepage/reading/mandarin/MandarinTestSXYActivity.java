/*
 * Runs a read-aloud sentence test. A horizontal picker shows ten sample sentences, and holding the
 * microphone area records the user reading the selected sentence through a speech evaluator. While
 * the press lasts, a repeating runnable posts TRIGGERTIMER to MyHandler every eachProgressTime ms,
 * and each tick adds one to the ring progress bar. Releasing the press, or the bar reaching its
 * maximum, sends REMOVETIMER, which stops the evaluator and the ticking. The evaluator's last
 * result is parsed from XML and passed to MandarinResultSXYActivity. Storage and recording
 * permissions must both be granted before a press starts anything.
 */
package com.mivavan.school.ui.homepage.reading.mandarin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import basic.common.base.BaseDataSXYActivity;
import basic.common.controller.IPermissionSXYEnum;
import basic.common.util.LogSXYUtil;
import basic.common.util.UiUtil;
import basic.common.util.xfvoice.Result;
import basic.common.util.xfvoice.XmlResultSXYParser;
import basic.common.widget.view.CustomCircleSXYProgressBar;
import basic.common.widget.view.Topbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.mivavan.school.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通话测试
 */

public class MandarinTestSXYActivity extends BaseDataSXYActivity {
    /**
     * Log tag used by the activity and by the static MyHandler.
     */
    private static String TAG = MandarinTestSXYActivity.class.getSimpleName();
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.item_picker)
    DiscreteScrollView itemPicker;
    @BindView(R.id.progressbar)
    CustomCircleSXYProgressBar progressbar;
    @BindView(R.id.rl_microphone)
    RelativeLayout rlMicrophone;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;

    /**
     * Filled with ten entries in initView. The same list gives the picker its items and gives the
     * evaluator the text to read.
     */
    private List<String> courseVerticalList = new ArrayList<>();
    private BaseQuickAdapter courseVerticalAdapter;
    public static final int PERMISSION_REQUEST_CODE_SELECT_RECORD = 2001;
    /**
     * Milliseconds between progress ticks, computed in initView from recordTime and the bar's
     * maximum. It stays 0 until then.
     */
    private int eachProgressTime = 0;
    /**
     * Start position for the picker and the next button. scrollToNext wraps back to 0.
     */
    private int currentIndex = 1;
    /**
     * Seconds that a full ring of progress is meant to take.
     */
    private int recordTime = 20;

    // 评测语种
    private String language;
    // 评测题型
    private String category;
    // 结果等级
    private String result_level;
    // 语音评测对象
    private SpeechEvaluator mIse;
    // 评测结果
    private String mLastResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandarin_test);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each sentence has its index appended, so the ten entries are distinct strings.
        for (int i = 0; i < 10; i++) {
            courseVerticalList.add("历史对于旁观者是一段故事，对于亲历者是切身的喜悦和感伤。" + i);
        }
        topbar.setTitle("普通话测试");
        topbar.setTitleTextColor(R.color.top_bar_title);
        topbar.getTitleView().getPaint().setFakeBoldText(true);
        topbar.setmListener(new Topbar.TopBarListener() {
            @Override
            public void onButton1Click(View v) {
                finish();
            }

            @Override
            public void onButton2Click(View v) {

            }

            @Override
            public void onButton3Click(View v) {

            }
        });
        itemPicker.setSlideOnFling(true);
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.setItemTransitionTimeMillis(150);
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        courseVerticalAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mandarin_test, courseVerticalList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        itemPicker.setAdapter(courseVerticalAdapter);
        // Opens on the second sentence, matching the starting value of currentIndex.
        itemPicker.scrollToPosition(currentIndex);
        rlMicrophone.setOnTouchListener(onTouchListener);

        // 初始化语音评测
        mIse = SpeechEvaluator.createEvaluator(this, null);
        // Ticks per second is max divided by recordTime, and the interval is one second divided by
        // that. For example, a maximum of 100 gives 100 / 20 = 5 ticks per second, so each tick is
        // 200 ms and 100 ticks fill the ring in 20 s.
        eachProgressTime = 1000 / (progressbar.getMaxProgress() / recordTime);
    }

    /**
     * Press-and-hold drives recording: down starts it, and up or cancel stops it.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Recording needs the microphone, and the wav path set in setParams is on
                    // external storage, so both permissions are checked. If either is missing, the
                    // press only asks for them, and the user has to press again after granting.
                    if (hasPermission(IPermissionSXYEnum.PERMISSION.WRITE_EXTERNAL_STORAGE)
                            && hasPermission(IPermissionSXYEnum.PERMISSION.RECORD_AUDIO)) {
                        // Enlarges the ring from 86 dp to 100 dp while held. The release branch
                        // restores the smaller size and radius.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressbar.getLayoutParams();
                        params.width = UiUtil.dpToPx(100);
                        params.height = UiUtil.dpToPx(100);
                        progressbar.setLayoutParams(params);
                        progressbar.setOutsideRadius(UiUtil.dpToPx(47.5f));
                        ivMiddle.setVisibility(View.VISIBLE);
                        // The first tick comes one interval after the press. The runnable keeps
                        // itself going after that.
                        mHandler.postDelayed(oneSencondRunnable, eachProgressTime);
                        // Parameters are applied on every press, before startEvaluating is called.
                        setParams();
                        // The text comes from the picker's current item, not from currentIndex, so
                        // a swipe changes which sentence is read.
                        mIse.startEvaluating(courseVerticalList.get(itemPicker.getCurrentItem()), null, mEvaluatorListener);
                    } else {
                        requestPermissions();
                    }
                    break;
                // Runs even if the press was refused for permissions, and when the system cancels
                // the press. REMOVETIMER stops the evaluator only when one is running.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressbar.getLayoutParams();
                    params.width = UiUtil.dpToPx(86);
                    params.height = UiUtil.dpToPx(86);
                    progressbar.setLayoutParams(params);
                    progressbar.setOutsideRadius(UiUtil.dpToPx(40.5f));
                    ivMiddle.setVisibility(View.GONE);
                    // Cancels the next pending tick. Progress is reset even if the ring had
                    // already filled.
                    mHandler.removeCallbacks(oneSencondRunnable);
                    progressbar.setProgress(0);
                    mHandler.sendEmptyMessage(HANDlER.REMOVETIMER);
                    break;
            }
            // Returning true consumes every event, so the view's own click handling, including the
            // bound onViewClicked, does not run for presses on the microphone area.
            return true;
        }
    };

    /**
     * Created as a field initializer, so it exists before onCreate runs.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Sends a tick and then reposts itself. It keeps running until it is removed on release, by
     * REMOVETIMER or in onDestroy.
     */
    Runnable oneSencondRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(HANDlER.TRIGGERTIMER);
            mHandler.postDelayed(this, eachProgressTime);
        }
    };

    /**
     * 评测监听接口
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        // Only the final chunk is used. A parsed result opens the result screen with it. An empty
        // result string does nothing.
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            Log.d(TAG, "evaluator result :" + isLast);
            if (isLast) {
                // The builder only ever holds the single result string of the last chunk.
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                mLastResult = builder.toString();
                LogSXYUtil.d(TAG, "评测结束+/n" + builder.toString());
                if (!TextUtils.isEmpty(mLastResult)) {
                    XmlResultSXYParser resultParser = new XmlResultSXYParser();
                    Result mResult = resultParser.parse(mLastResult);
                    if (mResult != null) {
                        LogSXYUtil.v(TAG, mResult.toString());
                        // Returns right after opening the result screen, so no toast follows a
                        // successful parse.
                        startActivity(new Intent(MandarinTestSXYActivity.this, MandarinResultSXYActivity.class).putExtra("result", mResult));
                        return;
                    } else {
                        UiUtil.toast("解析结果为空");
                    }

                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // A null error is treated as the end of evaluation and only logged.
            if (error != null) {
                UiUtil.toast("error:" + error.getErrorCode() + "," + error.getErrorDescription());
            } else {
                Log.d(TAG, "evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG, "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG, "evaluator stoped");
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Both ids are bound, but only iv_next is handled. The microphone is handled by the touch
     * listener.
     */
    @OnClick({R.id.iv_next, R.id.rl_microphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                scrollToNext();
                break;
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

    /**
     * Advances and wraps around. With ten sentences, index 8 becomes 9, and 9 becomes 0.
     */
    private void scrollToNext() {
        if (currentIndex < courseVerticalList.size() - 1) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }
        itemPicker.smoothScrollToPosition(currentIndex);
    }

    @Override
    protected void onDestroy() {
        // 退出时释放连接
        mHandler.removeCallbacksAndMessages(null);
        // Clearing the handler first means a queued REMOVETIMER cannot reach mIse after it is
        // released and nulled here.
        if (mIse != null) {
            mIse.destroy();
            mIse = null;
        }
        super.onDestroy();
    }

    /**
     * 参数设置
     */
    private void setParams() {
        // 设置评测语言
        language = "zh_cn";

        // Sentence reading, matching the single sentences the picker shows.
        category = "read_sentence";
        // 设置结果等级
        result_level = "complete";

        mIse.setParameter("language", language);
        mIse.setParameter("category", category);
        mIse.setParameter("text_encoding",
                "utf-8");
        // 语音前端点超时，单位：ms
        mIse.setParameter("vad_bos", "5000");
        // 语音后端点超时，单位：ms
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        // 设置返回结果
        mIse.setParameter("result_level", result_level);

        mIse.setParameter("plev", "0");
        // 设置音频保存格式及路径
        mIse.setParameter("audio_format",
                "wav");
        // Every press uses the same fixed file path under external storage.
        mIse.setParameter(
                "ise_audio_path",
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/msc/mandarin.wav");
    }

    /**
     * Both permissions are asked for under one request code, which dealPermissionsRequest checks
     * to choose its toast.
     */
    private void requestPermissions() {
        requestPermission(PERMISSION_REQUEST_CODE_SELECT_RECORD, new IPermissionSXYEnum.PERMISSION[]{
                IPermissionSXYEnum.PERMISSION.WRITE_EXTERNAL_STORAGE, IPermissionSXYEnum.PERMISSION.RECORD_AUDIO});
    }

    /**
     * Every path returns true. For this screen's request code, a grant prompts the user to press
     * again, and a denial names the missing permissions. A denial for any other code shows a
     * generic toast.
     */
    @Override
    public boolean dealPermissionsRequest(int requestCode, IPermissionSXYEnum.PERMISSION[] permissions, boolean[] grantResults) {
        super.dealPermissionsRequest(requestCode, permissions, grantResults);
        if (isAllPermissionGranted(grantResults)) {
            if (requestCode == PERMISSION_REQUEST_CODE_SELECT_RECORD) {

                UiUtil.toast("请按下录音键，开始测试");

            }
            return true;
        } else {
            if (requestCode == PERMISSION_REQUEST_CODE_SELECT_RECORD) {
                UiUtil.toast("需要存储,录音等权限");
                return true;
            }
        }
        UiUtil.toast("需要权限");
        return true;
    }

    /**
     * Message codes handled by MyHandler.
     */
    interface HANDlER {
        int TRIGGERTIMER = 100;
        int REMOVETIMER = 101;
    }

    /**
     * Static, and holding the activity only weakly, so queued messages do not keep a finished
     * activity alive. Messages that arrive after the activity is collected are ignored.
     */
    static class MyHandler extends Handler {

        private WeakReference<MandarinTestSXYActivity> mOuter;

        public MyHandler(MandarinTestSXYActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MandarinTestSXYActivity outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case HANDlER.TRIGGERTIMER:// 进度加一
                        // For example, with a maximum of 100, a progress of 98 becomes 99 and is
                        // set. At 99 the next value, 100, reaches the maximum, so the bar is
                        // pinned full and stopping is queued.
                        int progress = outer.progressbar.getProgress() + 1;
                        LogSXYUtil.v(TAG, "" + progress);
                        if (progress < outer.progressbar.getMaxProgress()) {
                            outer.progressbar.setProgress(progress);
                        } else {
                            outer.progressbar.setProgress(outer.progressbar.getMaxProgress());
                            // The runnable has already reposted itself by now. REMOVETIMER's
                            // removeCallbacks cancels that pending run.
                            this.sendEmptyMessage(HANDlER.REMOVETIMER);
                        }
                        break;
                    case HANDlER.REMOVETIMER:// 停止计时
                        // 停止评测
                        if (outer.mIse.isEvaluating()) {
                            outer.mIse.stopEvaluating();
                        }
                        this.removeCallbacks(outer.oneSencondRunnable);
                        break;
                }
            }

        }
    }
}
