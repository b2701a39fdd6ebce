/*
 * A WebView subclass with one-call switches for geolocation, mixed content and cookies. Each
 * switch forwards to either this view's WebSettings or the shared CookieManager.
 */
package com.mivavan.school.ui.course.polyv;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 带定位、混合内容与Cookie开关的WebView
 */
public class AdvancedSXYWebView extends WebView {

    public AdvancedSXYWebView(Context context) {
        super(context);
    }

    public AdvancedSXYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    /**
     * 是否允许https页面加载http内容
     */
    public void setMixedContentAllowed(boolean allowed) {
        // Only the two extreme modes are used: true always lets an https page load http content,
        // and false never does. The compatibility mode in between is never set here.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager.getInstance() is a single shared manager, so this switch applies to every
        // WebView in the app, not just this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike the general cookie switch, this setting is tied to the view passed in, which is
        // this instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }
}
