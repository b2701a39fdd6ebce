/*
 * Checks that shareReadingUrl builds a link share from its arguments and reports start, then
 * result, to the listener. The share content is read back from the first log line under the tag
 * "UMShare".
 */
package basic.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mivavan.school.AppTestBase;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class ShareSXYUtilTest extends AppTestBase {

    @Test
    public void aReadingShareCarriesItsTextLinkAndPictureAndTheListenerHearsTheResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        UMShareListener listener = new UMShareListener() {
            public void onStart(SHARE_MEDIA p) { heard.add("start " + p); }
            public void onResult(SHARE_MEDIA p) { heard.add("result " + p); }
            public void onError(SHARE_MEDIA p, Throwable t) { heard.add("error " + p); }
            public void onCancel(SHARE_MEDIA p) { heard.add("cancel " + p); }
        };
        ShareSXYUtil.shareReadingUrl(activity, SHARE_MEDIA.WEIXIN_CIRCLE, listener, "http://h5.example/read?id=5",
                "春晓", "http://img.example/read/5.png", "", "小明");
        // The listener callbacks are posted to the main looper, so idling it runs them before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("start WEIXIN_CIRCLE", "result WEIXIN_CIRCLE"), heard);
        // The title becomes 《春晓》 followed by a line naming 小明 as the reader. The description
        // repeats that line, and link and thumb pass through unchanged.
        assertEquals("WEIXIN_CIRCLE link=http://h5.example/read?id=5 title=《春晓》\n你的朋友小明 邀请你听他读的作品《春晓》"
                        + " description=你的朋友小明 邀请你听他读的作品《春晓》 thumb=http://img.example/read/5.png",
                ShadowLog.getLogsForTag("UMShare").get(0).msg);
    }
}
