package com.mivavan.school.ui.homepage.dictation;

import static org.junit.Assert.assertTrue;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class DictationSXYActivityTest extends AppTestBase {

    @Test
    public void handwritingIsSentSignedToTheOcrServer() throws Exception {
        signIn("13900000111");
        DictationHompageNewSXYActivity home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup().get();
        home.findViewById(R.id.tv_dictation_handwriting).performClick();
        DictationSXYActivity activity = Robolectric.buildActivity(DictationSXYActivity.class, started(home)).setup().get();
        activity.findViewById(R.id.btn_action).performClick();
        waitFor(() -> ShadowLog.getLogsForTag("Dictation").stream().anyMatch(l -> l.msg.startsWith("ocr handwriting success")));
        assertTrue(ShadowLog.getLogsForTag("Dictation").get(0).msg.contains("\"ret\":0"));
        // ButterKnife 的防连点开关在主线程上恢复
        waitFor(() -> true);
    }
}
