/*
 * Opens main on the course tab and waits for the category pager to hold the two categories from
 * the test server. It then reaches through the fragment managers to the first category's fragment
 * and its child pager. That pager's second page is built off screen and must show the course count
 * of its own sub-category, so each page loads its own list rather than sharing one.
 */
package com.mivavan.school.ui.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.helper.IntentSXYHelper;
import com.mivavan.school.ui.common.MainSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CourseCenterSXYFragmentTest extends AppTestBase {

    @Test
    public void courseTabPagesCategoriesAndEachSubCategoryListsItsOwnCourses() throws Exception {
        signIn("13900002001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSXYActivity.class).putExtra("tab", IntentSXYHelper.INDEX_COURSE);
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class, intent).setup().get();
        ViewPager categories = main.findViewById(R.id.vp_course);
        // The adapter exists only after the category reply arrives, so it is null-checked inside
        // the wait.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        assertEquals("大语文", categories.getAdapter().getPageTitle(1));

        // the first category's pager holds 一年级 and 二年级 (offscreen page); each names its own sub-category
        OneClassFragment first = (OneClassFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fl_main_content).getChildFragmentManager().getFragments().get(0);
        // ViewPager keeps one neighbour page by default, so the second child fragment appears
        // without swiping.
        waitFor(() -> first.getChildFragmentManager().getFragments().size() >= 2);
        Fragment second = first.getChildFragmentManager().getFragments().get(1);
        TextView count = second.getView().findViewById(R.id.tv_count);
        // The count text is empty until that page's own request returns.
        waitFor(() -> count.getText().length() > 0);
        assertEquals("二年级 共 3 门课程", count.getText().toString());
    }
}
