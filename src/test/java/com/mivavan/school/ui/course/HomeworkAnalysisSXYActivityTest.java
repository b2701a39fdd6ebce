/*
 * Opens the course list in course mode for course 301 and clicks its single lesson. It builds the
 * exercise screen from the intent that click started. The screen must show a 1/2 page counter and
 * the lesson's title, show 2/2 once the pager moves, and finish when back is tapped.
 */
package com.mivavan.school.ui.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.ui.mine.MineListSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeworkAnalysisSXYActivityTest extends AppTestBase {

    @Test
    public void aCourseLessonOpensItsExercisesWithTheirCount() throws Exception {
        signIn("13900005001");
        MineListSXYActivity course = Robolectric.buildActivity(MineListSXYActivity.class, new Intent()
                .putExtra("mode", MineListSXYActivity.MODE_COURSE).putExtra("courseId", 301)).setup().get();
        LinearLayout lessons = course.findViewById(R.id.ll_lessons);
        // The lesson rows are added after the course reply, and exactly one is expected for this
        // course.
        waitFor(() -> lessons.getChildCount() == 1);
        lessons.getChildAt(0).performClick();

        HomeworkAnalysisSXYActivity activity = Robolectric.buildActivity(HomeworkAnalysisSXYActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        TextView page = activity.findViewById(R.id.tv_page);
        waitFor(() -> "1/2".equals(page.getText().toString()));
        assertEquals("小学语文阅读理解精讲 第1讲", ((TextView) activity.findViewById(R.id.simpleTitle)).getText().toString());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Asserted without waiting, so the counter must update on the page change itself, not on
        // later work.
        assertEquals("2/2", page.getText().toString());
        // waitFor also runs the debounce reset that the click posts (a static flag in butterknife)
        activity.findViewById(R.id.simpleBack).performClick();
        waitFor(activity::isFinishing);
    }
}
