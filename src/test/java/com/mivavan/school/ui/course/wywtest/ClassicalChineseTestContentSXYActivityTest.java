/*
 * Tests the classical Chinese quiz. The entry screen starts the quiz, and four questions are
 * answered by tapping options on pager pages found by their topic titles. Submitting through the
 * confirm dialog must show a full score and one recommended course. The skip test registers this
 * test object on the default EventBus to collect the message posted when the user skips. It checks
 * the message code, that the message object is the source extra the entry was opened with, and
 * that the entry screen finishes.
 */
package com.mivavan.school.ui.course.wywtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.widget.view.HomeworkSubmitSXYDialog;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ClassicalChineseTestContentSXYActivityTest extends AppTestBase {
    /**
     * Filled by onEvent while the test is registered. JUnit creates a new instance per test
     * method, so each test starts with an empty list.
     */
    private final List<MessageSXYEntity> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageSXYEntity entity) {
        // EventBus's default posting mode delivers on the posting thread, so the event is in the
        // list by the time the click returns.
        events.add(entity);
    }

    /** Taps option `index` on the shown page of the pager. */
    private static void choose(ViewPager pager, String title, int index) {
        // The page is matched by title because the pager's children also include off-screen
        // neighbours. The title fills in only after the question data loads, hence the wait.
        waitFor(() -> pageOf(pager, title) != null);
        RecyclerView options = pageOf(pager, title).findViewById(R.id.recycleView);
        // The option rows may not be bound yet, so the holder at index is awaited before clicking.
        waitFor(() -> options.findViewHolderForAdapterPosition(index) != null);
        options.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /**
     * Returns the child whose topic title equals the given text, or null when no child matches
     * yet. Every child must contain the title view.
     */
    private static View pageOf(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView topic = pager.getChildAt(i).findViewById(R.id.tv_topic_title);
            if (title.equals(topic.getText().toString())) return pager.getChildAt(i);
        }
        return null;
    }

    @Test
    public void allRightAnswersRecommendTheTopLevelCourse() throws Exception {
        signIn("13900006001");
        ClassicalChineseTestSXYActivity entry = Robolectric.buildActivity(ClassicalChineseTestSXYActivity.class).setup().get();
        entry.findViewById(R.id.tv_start_test).performClick();
        ClassicalChineseTestContentSXYActivity test = Robolectric
                .buildActivity(ClassicalChineseTestContentSXYActivity.class, started(entry)).setup().get();
        TextView page = test.findViewById(R.id.tv_page);
        waitFor(() -> "1/4".equals(page.getText().toString()));
        ViewPager pager = test.findViewById(R.id.view_pager);
        // The indices 1, 0, 2 and 3 are the answers the test server counts as right, which gives
        // the 4/4 result asserted below.
        choose(pager, "“学而时习之”中“习”的意思是", 1);
        // Waiting for 2/4 shows the choice advanced the pager. Later calls rely on choose()
        // waiting for their own page.
        waitFor(() -> "2/4".equals(page.getText().toString()));
        choose(pager, "“温故而知新”中“故”的意思是", 0);
        choose(pager, "“吾日三省吾身”中“省”读作", 2);
        choose(pager, "“两小儿辩日”中“辩”的意思是", 3);
        TextView next = test.findViewById(R.id.tv_next);
        // On the last question the next button reads 提交, the submit label, instead of moving on.
        assertEquals("提交", next.getText().toString());

        next.performClick();
        HomeworkSubmitSXYDialog confirm = (HomeworkSubmitSXYDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要提交作业吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.done).performClick();
        RecyclerView recommend = test.findViewById(R.id.rv_recommend);
        // The recommendations fill only after the submit reply.
        waitFor(() -> recommend.getAdapter().getItemCount() == 1);
        assertEquals("答对 4/4 题，为你推荐以下课程", ((TextView) test.findViewById(R.id.tv_result)).getText().toString());
        waitFor(() -> recommend.findViewHolderForAdapterPosition(0) != null);
        assertEquals("小学文言文精讲（高级）", ((TextView) recommend.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void skippingPostsItsSourceAndCloses() throws Exception {
        signIn("13900006002");
        // Unregistering in finally keeps this instance off the shared default bus even when an
        // assertion fails.
        EventBus.getDefault().register(this);
        try {
            ClassicalChineseTestSXYActivity entry = Robolectric.buildActivity(ClassicalChineseTestSXYActivity.class,
                    new android.content.Intent().putExtra("source", "homepage")).setup().get();
            entry.findViewById(R.id.tv_not_test).performClick();
            // The first posted message must be the open-quiz action.
            assertEquals(MessageSXYCode.ACTION_OPEN_WYWTEST, events.get(0).getMessageCode());
            assertEquals("homepage", events.get(0).getObject());
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
