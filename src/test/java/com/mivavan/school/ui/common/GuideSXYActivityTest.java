/*
 * Reaches the guide the way a first launch does, by agreeing in the start screen's consent dialog.
 * It then checks that the guide has five pages, that the open button stays hidden until the last
 * page, and that tapping it starts login.
 */
package com.mivavan.school.ui.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.ui.user.LoginSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GuideSXYActivityTest extends AppTestBase {

    @Test
    public void lastPageShowsTheButtonWhichOpensLogin() {
        // the first launch: the agreement's 同意 opens the guide
        StartSXYActivity start = Robolectric.buildActivity(StartSXYActivity.class).setup().get();
        // The agreement is the latest dialog. Its sure button starts the guide, and started(start)
        // hands that intent on to build it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        GuideSXYActivity activity = Robolectric.buildActivity(GuideSXYActivity.class, started(start)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View open = activity.findViewById(R.id.openBtn);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, open.getVisibility());

        // Index 4 is the last of the five pages, the only one expected to show the button.
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        assertEquals(LoginSXYActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
