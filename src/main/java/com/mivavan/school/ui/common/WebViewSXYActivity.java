/*
 * Opens a page whose address arrives as an intent extra, inside AdvancedSXYWebView, with a
 * progress bar, a header title and a JavaScript bridge. Through that bridge the page can open a
 * bottom share sheet. onCreate needs the URL extra and finishes at once without it. initView
 * configures settings, clients and the "js" bridge, and onCreate then loads the page only when the
 * network is available. Back walks the web history before closing the activity.
 */
package com.mivavan.school.ui.common;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import basic.common.base.BaseWebViewSXYActivity;
import basic.common.util.ShareSXYUtil;
import basic.common.util.StatusBarSXYUtil;
import basic.common.util.UiUtil;
import basic.common.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.ui.course.polyv.AdvancedSXYWebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import qiu.niorgai.StatusBarCompat;

public class WebViewSXYActivity extends BaseWebViewSXYActivity {
    /**
     * Intent extra keys; callers put the page address under URL and an optional header text under
     * TITLE.
     */
    public static final String HIDE_TITLE = "hide_title";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SHOW_SHARE = "show_share";
    /**
     * Shared text sent with every share target in showShareDialog.
     */
    String shareTitle = "新语文学习工具“两个黄鹂商学院”";
    String shareDes = "数十万用户好评的两个黄鹂商学院来了，这可能是最好用的小学生语文学习工具了，彻底解放家长，不用看着孩子学习语文了。";
    private AdvancedSXYWebView mWebView;
    private ProgressBar pb;
    private String title;
    private String url;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnBinder;

    @BindView(R.id.simpleTitle)
    TextView mTvTitle;

    @BindView(R.id.headerLayout)
    RelativeLayout mRlHeaderLayout;
    /**
     * Holds the title the loaded page reports through onReceivedTitle.
     */
    private String htmlTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(URL);
        // A missing or empty URL finishes right away; the return also skips setContentView and
        // everything below.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        title = getIntent().getStringExtra(TITLE);
        setContentView(R.layout.common_activity_webview);
        StatusBarCompat.translucentStatusBar(this,true);
        StatusBarCompat.changeToLightStatusBar(this);
        // Binding has to follow setContentView so the generated binding can find simpleTitle and
        // headerLayout in the decor view.
        mUnBinder = ButterKnife.bind(this);
        initView();
        // When offline nothing is loaded, and the header keeps the text and background the layout
        // gives it.
        if (!Utils.isNetworkAvailable()) {
            UiUtil.toast(R.string.no_net);
        } else {
            mWebView.loadUrl(url);

            mTvTitle.setText(title);
            mRlHeaderLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }

    public void initView() {
        setDefaultBack();
        pb = (ProgressBar) findViewById(R.id.pb);
        mWebView = (AdvancedSXYWebView) findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // Web database files go into the app-private "cache" directory.
        settings.setDatabasePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // LOAD_NO_CACHE makes every load come from the network, whatever the app cache settings
        // above allow.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setGeolocationEnabled(false);

        // The extra defaults to true when the caller leaves it out.
        mWebView.setMixedContentAllowed(getIntent().getBooleanExtra("isMixedContentAllowed", true));

        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);
        mWebView.setWebViewClient(new InsideWebViewClient());

        // setMediaPlaybackRequiresUserGesture exists only from API 17, so this lets media start
        // without a tap where it is supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // setMixedContentMode exists only from API 21; on that level and above, http resources may
        // load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar is hidden once a load reports 100 percent.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                htmlTitle = title;
            }
        });


        mWebView.setWebViewClient(new WebViewClient());
        // 设置js交互(分享)
        mWebView.addJavascriptInterface(new WebHost(this), "js");

    }

    private void showAndroidView() {
        StatusBarSXYUtil.setStatusBar(WebViewSXYActivity.this, getResources().getColor(R.color.color_ff2993FF));
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        Log.e("lc_user_e==", "https://a.app.qq.com/o/simple.jsp?pkgname=com.lianggehuangli.app");
        final View dialogView = View.inflate(this, R.layout.view_course_share_dialog, null);
        // The bottom_dialog style, BOTTOM gravity and MATCH_PARENT width set below together make a
        // full-width sheet at the screen bottom.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.bottom_dialog)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        // Each share button passes its own SHARE_MEDIA platform with the same link, title and
        // description. The dialog closes as soon as the request is made, and the outcome arrives
        // later in shareListener.
        dialogView.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
            ShareSXYUtil.shareUrl(this, SHARE_MEDIA.WEIXIN, shareListener,
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.lianggehuangli.app", shareTitle, shareDes);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_moments).setOnClickListener(v -> {
            ShareSXYUtil.shareUrl(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener,
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.lianggehuangli.app", shareTitle, shareDes);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_qq).setOnClickListener(v -> {
            ShareSXYUtil.shareUrl(this, SHARE_MEDIA.QQ, shareListener,
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.lianggehuangli.app", shareTitle, shareDes);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_qq_space).setOnClickListener(v -> {
            ShareSXYUtil.shareUrl(this, SHARE_MEDIA.QZONE, shareListener,
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.lianggehuangli.app", shareTitle, shareDes);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_sina).setOnClickListener(v -> {
            ShareSXYUtil.shareUrl(this, SHARE_MEDIA.SINA, shareListener,
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.lianggehuangli.app", shareTitle, shareDes);
            dialog.dismiss();
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The size is changed after show(), so it applies to the window as shown.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public class WebHost {

        public Context context;

        public WebHost(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void share() {
            // The page calls in on the bridge's own thread; the dialog needs the main one.
            runOnUiThread(() -> showShareDialog());
        }
    }

    /**
     * Reports the outcome of a share with a long toast: success, failure with the error message,
     * or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WebViewSXYActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewSXYActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewSXYActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    protected String getCustomTitle() {
        // Falls back to the WebView's current title when no TITLE extra was given.
        return TextUtils.isEmpty(title) ? mWebView.getTitle() : title;
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are stepped back one at a time; the activity closes
        // only when no history is left.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            // mUnBinder is still null when onCreate finished early for a missing URL, hence the
            // check.
            mUnBinder.unbind();
        }
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Keeps every followed link inside this WebView by loading it here and returning true.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load instead of going on past the certificate error.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

}
