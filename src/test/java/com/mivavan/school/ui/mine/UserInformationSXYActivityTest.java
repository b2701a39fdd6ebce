package com.mivavan.school.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInformationSXYActivityTest extends AppTestBase {

    @Test
    public void showsTheUserItIsOpenedFor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserInformationSXYActivity.start(from, 7, "小刚", "", "3", 5);
        UserInformationSXYActivity page = Robolectric.buildActivity(UserInformationSXYActivity.class, started(from)).setup().get();
        assertEquals("小刚", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("三年级", ((TextView) page.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("5级", ((TextView) page.findViewById(R.id.tv_grade_total)).getText().toString());
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
        // ButterKnife 的防连点开关在主线程上恢复
        waitFor(() -> true);
    }
}
