package com.mivavan.school.ui.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeworkAnalysisSXYActivityTest extends AppTestBase {

    @Test
    public void pagesTheLessonExercisesWithTheirCount() throws Exception {
        signIn("13900005001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkAnalysisSXYActivity.class)
                .putExtra("courseId", 201).putExtra("courseChildId", 1);
        HomeworkAnalysisSXYActivity activity = Robolectric.buildActivity(HomeworkAnalysisSXYActivity.class, intent).setup().get();
        TextView page = activity.findViewById(R.id.tv_page);
        waitFor(() -> "1/3".equals(page.getText().toString()));
        assertEquals("小学文言文精讲（基础）第1课", ((TextView) activity.findViewById(R.id.simpleTitle)).getText().toString());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("3/3", page.getText().toString());
        // waitFor also runs the debounce reset that the click posts (a static flag in butterknife)
        activity.findViewById(R.id.simpleBack).performClick();
        waitFor(activity::isFinishing);
    }
}
