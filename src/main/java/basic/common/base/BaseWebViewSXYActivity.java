/*
 * Base activity for web pages: subclasses supply their WebView through getWebView, and onDestroy
 * tears it down before the activity's own teardown runs. The order is fixed: detach the WebView
 * from its parent, destroy it, then call super.onDestroy.
 */
package basic.common.base;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页activity父类：页面销毁时释放子类的WebView
 */
public abstract class BaseWebViewSXYActivity extends BaseSXYActivity {

    /**
     * 子类的WebView；子类在创建它之前就结束时为null
     */
    public abstract WebView getWebView();

    @Override
    protected void onDestroy() {
        WebView webView = getWebView();
        if (webView != null) {
            // A WebView has to be out of the view hierarchy before destroy(); the instanceof check
            // also skips a WebView that was never attached.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 子类按需重写进度与标题回调
     */
    public class MyWebChromeClient extends WebChromeClient {
    }
}
