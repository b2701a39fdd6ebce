/*
 * Runs a dictation exercise in a WebView page and speaks text aloud through an AIUI agent when the
 * page asks for it. onCreate binds the web view. initView reads the word list, pinyin list,
 * totals, coding and title from the intent, configures the WebView, exposes WebHost to page
 * scripts under the name "js", and loads the page. initAction then creates the agent from an asset
 * config. When loading finishes, MyWebViewClient passes the pinyin and word strings to the page's
 * pinyin and chanchu functions. The page calls back through WebHost to play audio, to open the
 * completion screen, or to close.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import basic.common.base.BaseDataSXYActivity;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.util.ActivityManagerSXYUtil;
import basic.common.util.LogSXYUtil;
import basic.common.util.StatusBarSXYUtil;
import basic.common.widget.view.DictationSXYWebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.manager.UserSXYModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 开始听写
 */

public class StartDictationSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    private final String TAG = StartDictationSXYActivity.class.getSimpleName();
    @BindView(R.id.webview)
    DictationSXYWebView webview;
    private int mPercentForBuffering;
    private int mPercentForPlaying = 0;
    private String mListStr;
    private String mListPinYinStr;
    private String mTotalNumbers;
    private String mCodding;
    private String mTitle;
    String texts = "";
    /**
     * Holds the word string passed to the page's chanchu function; initView ends up setting it to
     * mListStr.
     */
    private String testString;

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

        // Initialises the map SDK with the application context before the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_start_dictation);
        ButterKnife.bind(this);
        // The loading indicator stays up until onPageFinished calls dismissLoading.
        showLoading(false, "");
        initView();
        // Creates mAIUIAgent, which playAIUIMyAudio uses directly whenever the page calls
        // playAudio.
        initAction();
        StatusBarCompat.translucentStatusBar(this, true);
    }

    private void initAction() {
        //初始化创建AIUI实例
        initAIUI();
    }

    //获取AIUI参数方法
    private String getAIUIParams(){
        // Stays empty if opening or reading the asset throws, because the IOException is only
        // printed.
        String params = "";
        AssetManager assetManager = getResources().getAssets();
        try {
            InputStream ins = assetManager.open( "cfg/aiui_phone.cfg" );
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            byte[] buffer = new byte[ins.available()];

            ins.read(buffer);
            ins.close();

            params = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    private AIUIAgent mAIUIAgent;
    private String mEngineType = "cloud";
    private String voicer = "xiaoyan";

    private void initAIUI(){
        // The agent reports its events to mAIUIListener; the same parameter string from the asset
        // config is used on every creation.
        mAIUIAgent = AIUIAgent.createAgent(this, getAIUIParams(), mAIUIListener);
    }


    private void initView() {
        mListStr = getIntent().getStringExtra(ActionKeySXY.SELECT_CONTENT);
        mListPinYinStr = getIntent().getStringExtra(ActionKeySXY.SELECT_PINYIN_CONTENT);
        mTotalNumbers = getIntent().getStringExtra(ActionKeySXY.TOTAL_NUMBERS);
        mCodding = getIntent().getStringExtra(ActionKeySXY.CODDING);
        mTitle = getIntent().getStringExtra(ActionKeySXY.TITLE);
        WebSettings mWebSettings = webview.getSettings();
        // JavaScript must be on both for the WebHost bridge and for the pinyin and chanchu calls
        // made in onPageFinished.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Cached resources are used whenever they are present, even if expired, and the network is
        // used only otherwise.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Page scripts reach WebHost as the object js, and only its @JavascriptInterface methods
        // can be called.
        webview.addJavascriptInterface(new WebHost(this), "js");
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts are confirmed at once, and returning true means the WebView shows no
                // dialog of its own.
                result.confirm();
                return true;
            }
        });
        Log.i("lv_user","http://203.0.113.10?name="+ mTitle +"&userid=" + UserSXYModel.getUserId()+ "&coin="+UserSXYModel.getUserInfo().getGold());
        // The title, user id and gold are added to the query as they are; getUserInfo is
        // dereferenced directly, so a stored user is needed at this point.
        webview.loadUrl("https://h5.example/collegeh5/tingxie/index.html?name="+ mTitle +"&userid=" + UserSXYModel.getUserId()+ "&coin="+UserSXYModel.getUserInfo().getGold());

        testString = "你好我是,中国人";
        // The earlier assignment is overwritten, so chanchu receives the word list from the
        // intent.
        testString = mListStr;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only runs if initAI created an agent; the field is set to null afterwards, so this block
        // acts at most once.
        if (null != mAIUIAgent) {
            //销毁当前AIUIAgent
            AIUIMessage stopMsg = new AIUIMessage(6, 0, 0, null, null);
            mAIUIAgent.sendMessage(stopMsg);

            mAIUIAgent.destroy();
            mAIUIAgent = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView, and returning true tells WebView
            // the load has been handled.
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
            LogSXYUtil.e(TAG, "loadfinish" + url);
            // Hides the loading shown in onCreate, then sets the status bar colour through
            // showAndroidView.
            dismissLoading(false);
            showAndroidView();
            int sdkVersion = Build.VERSION.SDK_INT;
            // evaluateJavascript is only available from KitKat on
            if (sdkVersion < Build.VERSION_CODES.KITKAT) {
                String call = "javascript:pinyin(" + JSONObject.quote(mListPinYinStr) + ")";
                view.loadUrl(call);
            } else {
                String call = "javascript:pinyin(" + JSONObject.quote(mListPinYinStr) + ")";
                view.evaluateJavascript(call, value -> {
                });
            }

            // The same two paths call chanchu, which runs after pinyin, so the page receives the
            // pinyin list before the words.
            if (sdkVersion < Build.VERSION_CODES.KITKAT) {
                String call = "javascript:chanchu(" + JSONObject.quote(testString) + ")";
                view.loadUrl(call);
            } else {
                String call = "javascript:chanchu(" + JSONObject.quote(testString) + ")";
                view.evaluateJavascript(call, value -> {
                });
            }

        }

    }

    /**
     * AIUIListener  事件监听
     */
    private AIUIListener mAIUIListener = new AIUIListener() {

        @Override
        public void onEvent(AIUIEvent event) {
            // Only events of type 15 are examined; all other event types are ignored.
            if (event.eventType == 15) {
                int arg1 = event.arg1;
            }
        }
    };

    /**
     * 构建WebHost对象，js与android交互
     */
    public class WebHost {
        /**
         * initView passes the activity itself as this context.
         */
        public Context context;

        public WebHost(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void acllJs(final int mCount,String mBackContent,final String mTotalContent) {
            Log.i("TAG_LC_total", mCount + "\n" + mBackContent + "\n" + mTotalContent);
            // Sleeps 2 seconds on a new thread, then opens DictationCompleteSXYActivity and
            // finishes this screen. The extras are the count as a string (8 becomes "8"), the
            // total content, the intent's total numbers and coding, and the error content.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);

                        StartDictationSXYActivity.this.startActivity(new Intent(StartDictationSXYActivity.this,DictationCompleteSXYActivity.class)
                                .putExtra(ActionKeySXY.COUNT,String.valueOf(mCount)).putExtra(ActionKeySXY.DATA,mTotalContent)
                                .putExtra(ActionKeySXY.TOTAL_COUNT,mTotalNumbers).putExtra(ActionKeySXY.CODDING,mCodding)
                                .putExtra(ActionKeySXY.ERRORCONTENT,mBackContent));
                        StartDictationSXYActivity.this.finish();
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the completion screen is not opened and
                        // this screen stays open.
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @JavascriptInterface
        public void playAudio(String mAudio) {
            Log.i("TAG_LC", mAudio);
            playAIUIMyAudio(mAudio);
        }

        @JavascriptInterface
        public void dotasks() {
            Log.i("TAG_LC_dotasks", "dotasks");
            // Removes the list and homepage dictation screens, finishes this one, then posts a
            // sticky CHANGE_LEARNING_TASKS message so that a subscriber registering later still
            // receives it.
            ActivityManagerSXYUtil.getInstance().removeActivity(DictationListSXYActivity.class);
            ActivityManagerSXYUtil.getInstance().removeActivity(DictationHompageNewSXYActivity.class);
            StartDictationSXYActivity.this.finish();
            MessageSXYEntity entity = new MessageSXYEntity();
            entity.setMessageCode(MessageSXYCode.CHANGE_LEARNING_TASKS);
            EventBus.getDefault().postSticky(entity);
        }

        //关闭webview
        @JavascriptInterface
        public void closeWindow (){
            StartDictationSXYActivity.this.finish();
        }
    }
    /**
     * Starts at 1 and is never reassigned in this class, so playAIUIMyAudio sends its first
     * message on every call.
     */
    private int mAIUIState = 1;
    private void showAndroidView() {
        StatusBarSXYUtil.setStatusBar(this, getResources().getColor(R.color.color_ff2993FF));
    }

    /**
     * 播放aiui tts 方法
     * @param mAudio 播放
     */
    private void playAIUIMyAudio(String mAudio) {
        try {
            if (3 != mAIUIState){
                AIUIMessage stopMsg = new AIUIMessage(7, 0, 0, "", null);
                mAIUIAgent.sendMessage( stopMsg );
            }
            // Sends the text as UTF-8 bytes, with a parameter string that sets the voice to
            // x_dangdang, speed, pitch and volume each to 50, and ent to xtts.
            byte[] audioData = ( mAudio).getBytes( "utf-8" );
            String params ="vcn=" + "x_dangdang" + ",speed=" + "50" + ",pitch=" + "50" + ",volume=" + "50" + ",ent=xtts";
            AIUIMessage writeMsg = new AIUIMessage(27, 1, 0, params , audioData);
            mAIUIAgent.sendMessage( writeMsg );
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this catch exists only because getBytes declares the
            // checked exception.
            e.printStackTrace();
        }
    }
}
