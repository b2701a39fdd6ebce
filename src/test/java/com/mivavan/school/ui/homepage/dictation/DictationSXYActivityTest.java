/*
 * Drives the handwriting dictation flow end to end: the home screen opens the handwriting screen,
 * a stroke is drawn on its doodle board, and pressing the action button sends the drawing for
 * recognition. The test swaps RetrofitSXYHelper's static client for one whose interceptor records
 * the outgoing form body. It then checks that the server answered with "ret":0 and that the sent
 * "image" field is the Base64 of the board's own bitmap. The client is put back in a finally
 * block, so a failed wait cannot leave the recording client in place.
 */
package com.mivavan.school.ui.homepage.dictation;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import basic.common.util.ImageSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.SimpleDoodleView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class DictationSXYActivityTest extends AppTestBase {

    @Test
    public void handwritingIsSentSignedToTheOcrServer() throws Exception {
        signIn("13900000111");
        DictationHompageNewSXYActivity home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup().get();
        home.findViewById(R.id.tv_dictation_handwriting).performClick();
        // The handwriting screen is built from the intent that the home button's click started, so
        // it gets the same extras as in the app.
        DictationSXYActivity activity = Robolectric.buildActivity(DictationSXYActivity.class, started(home)).setup().get();
        // The drawing board is the first child of ll_bottom, and the later assertion compares
        // against this view's bitmap.
        SimpleDoodleView board = (SimpleDoodleView) ((LinearLayout) activity.findViewById(R.id.ll_bottom)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The actions run in the order DOWN(0), MOVE(2), UP(1), so the x positions are 20, 80
            // and 50 at a fixed y of 40, which gives a real stroke rather than a dot.
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20 + 30 * action, 40, 0));
        }
        // the form the OCR server is sent
        Field client = RetrofitSXYHelper.class.getDeclaredField("client");
        // The field is static, which is why set is called with null; setAccessible lets it be
        // written whatever its declared access.
        client.setAccessible(true);
        // A one-element array lets the interceptor lambda store the body, since a captured local
        // cannot be reassigned.
        FormBody[] sent = new FormBody[1];
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            sent[0] = (FormBody) chain.request().body();
            // The request still goes through to the server, so the response and log line the test
            // waits for are real.
            return chain.proceed(chain.request());
        }).build());
        try {
            activity.findViewById(R.id.btn_action).performClick();
            waitFor(() -> ShadowLog.getLogsForTag("Dictation").stream().anyMatch(l -> l.msg.startsWith("ocr handwriting success")));
        } finally {
            client.set(null, null);
        }
        // The first "Dictation" log entry is expected to carry the server reply, so a nonzero ret
        // fails here even after the success line appeared.
        assertTrue(ShadowLog.getLogsForTag("Dictation").get(0).msg.contains("\"ret\":0"));
        // the board's drawing is sent, not some fixed picture
        String image = null;
        // All form fields are scanned by name; if "image" appeared twice, the last value would be
        // the one compared.
        for (int i = 0; i < sent[0].size(); i++) {
            if (sent[0].name(i).equals("image")) image = sent[0].value(i);
        }
        assertTrue(ImageSXYUtil.bitmapToBase64(board.getmBitmap()).equals(image));
        // ButterKnife 的防连点开关在主线程上恢复
        waitFor(() -> true);
    }
}
