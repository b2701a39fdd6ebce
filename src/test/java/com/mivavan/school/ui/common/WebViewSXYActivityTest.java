/*
 * Tests the web page screen, fed intents built by page(). When online, the URL is loaded and the
 * title is shown. A share call made through the JavaScript interface registered as "js", from a
 * thread of its own, brings up a share sheet. Picking moments in that sheet closes it and shows a
 * success toast. When offline, the screen toasts the no-net string and loads nothing. Without a
 * URL, it finishes during create.
 */
package com.mivavan.school.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WebViewSXYActivityTest extends AppTestBase {

    /**
     * Either extra may be null. The null-URL case checks that the screen finishes.
     */
    private static Intent page(String url, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewSXYActivity.class)
                .putExtra(WebViewSXYActivity.URL, url).putExtra(WebViewSXYActivity.TITLE, title);
    }

    @Test
    public void opensThePageAndItsShareButtonSharesThroughTheSheet() throws Exception {
        WebViewSXYActivity activity = Robolectric.buildActivity(WebViewSXYActivity.class,
                page("http://h5.example/share.html", "活动")).setup().get();
        assertEquals("http://h5.example/share.html", shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.simpleTitle)).getText().toString());

        // the page's JavaScript calls js.share(), on the bridge's own thread
        Thread bridge = new Thread(((WebViewSXYActivity.WebHost) shadowOf(activity.getWebView()).getJavascriptInterface("js"))::share);
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_moments).performClick();
        // Choosing moments finishes through posted work, so the looper is idled again before the
        // sheet and toast are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineToastsNoNetAndWithoutUrlFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewSXYActivity activity = Robolectric.buildActivity(WebViewSXYActivity.class,
                page("http://h5.example/a.html", "活动")).setup().get();
        assertEquals(activity.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        // Null here means no load was ever started.
        assertEquals(null, shadowOf(activity.getWebView()).getLastLoadedUrl());

        // Only create() runs, which is enough for a missing URL to make the activity finish.
        assertTrue(Robolectric.buildActivity(WebViewSXYActivity.class, page(null, "活动")).create().get().isFinishing());
    }
}
