// Stands in for the umeng share SDK (com.umeng.socialize): no share app is reached here; a share
// reports onStart at once and its result to the listener on the main thread, as the SDK does
// when the user comes back from the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // what would go to the platform: written to the log (tag UMShare)
        Log.i("UMShare", platform + " " + web);
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA media = platform;
        listener.onStart(media);
        // onCancel is never reported here, while the real umeng SDK reports it when the user backs
        // out of the platform.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (media == null || (web == null && image == null && text == null)) {
                listener.onError(media, new Throwable("没有可分享的平台或内容"));
            } else {
                listener.onResult(media);
            }
        });
    }
}
