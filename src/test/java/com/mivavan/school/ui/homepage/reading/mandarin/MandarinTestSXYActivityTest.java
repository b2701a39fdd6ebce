/*
 * Runs the Mandarin reading test from the home category grid through recording, scoring and
 * sharing. The first microphone press only requests permissions; once they are granted, a second
 * press records and leads to the result screen. The test first steps the sentence picker round to
 * sentence 0, so the result shows that sentence with its index digit appended. The expected score
 * and level depend on that sentence.
 */
package com.mivavan.school.ui.homepage.reading.mandarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.view.HomePageGetGoldSXYDialog;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.ui.common.MainSXYActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MandarinTestSXYActivityTest extends AppTestBase {

    @Test
    public void homeEntryEvaluatesTheShownSentenceAndTheResultLeadsToSharing() throws Exception {
        signIn("13900002601");
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.category_recyclerView);
        // The grid must hold all 8 categories and the gold dialog must be up before it is
        // dismissed, so it cannot cover the click on category 3.
        waitFor(() -> categories.getAdapter().getItemCount() == 8 && ShadowDialog.getLatestDialog() instanceof HomePageGetGoldSXYDialog);
        ShadowDialog.getLatestDialog().dismiss();
        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = started(main);
        assertEquals(MandarinTestSXYActivity.class.getName(), intent.getComponent().getClassName());
        MandarinTestSXYActivity test = Robolectric.buildActivity(MandarinTestSXYActivity.class, intent).setup().get();

        // without the permissions a press only asks for them
        View microphone = test.findViewById(R.id.rl_microphone);
        // A press and release at (0,0) is enough for the microphone's touch handling; no movement
        // is needed.
        microphone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        microphone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The permission request holds several entries, and recording audio is expected at index
        // 1.
        assertTrue(shadowOf(test).getLastRequestedPermission().requestedPermissions[1].equals(Manifest.permission.RECORD_AUDIO));
        // Both permissions are granted so that the second press records instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the picker starts at sentence 1; next goes round to sentence 0
        DiscreteScrollView picker = test.findViewById(R.id.item_picker);
        for (int i = 0; i < 9; i++) {
            test.findViewById(R.id.iv_next).performClick();
            // After each click the looper is allowed to run, so the picker settles before the next
            // step.
            waitFor(() -> true);
        }
        assertEquals(0, picker.getCurrentItem());

        microphone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        microphone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent resultIntent = started(test);
        MandarinResultSXYActivity result = Robolectric.buildActivity(MandarinResultSXYActivity.class, resultIntent).setup().get();
        assertEquals("历史对于旁观者是一段故事，对于亲历者是切身的喜悦和感伤。0",
                ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        // 26 characters read, the index digit not: integrity 96, total 91
        assertEquals("91", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        // A total of 91 maps to the level 二级甲等.
        assertEquals("二级甲等", ((TextView) result.findViewById(R.id.tv_grade)).getText().toString());

        result.findViewById(R.id.tv_share).performClick();
        ResultShareSXYActivity share = Robolectric.buildActivity(ResultShareSXYActivity.class, started(result)).setup().get();
        share.findViewById(R.id.tv_wechat).performClick();
        // Sharing to WeChat ends with the 分享成功 toast, which appears asynchronously.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
