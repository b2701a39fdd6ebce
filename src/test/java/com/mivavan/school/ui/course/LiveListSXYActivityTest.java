/*
 * Signs in, opens the live list and waits until the three lessons from the server are listed, with
 * a title pager of three pages. The first row is expected to be the earliest session and must show
 * its title, date and time. Clicking that row must start the live player.
 */
package com.mivavan.school.ui.course;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveListSXYActivityTest extends AppTestBase {

    @Test
    public void liveRowsComeInTimeOrderAndARowOpensThePlayer() throws Exception {
        signIn("13900004001");
        LiveListSXYActivity activity = Robolectric.buildActivity(LiveListSXYActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_live);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp_live_title)).getAdapter().getCount());
        // Position 0 must hold the earliest lesson, which is what makes the time ordering visible.
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals("拼音总复习", ((TextView) first.itemView.findViewById(R.id.tv_title_live)).getText().toString());
        assertEquals("2024-09-10", ((TextView) first.itemView.findViewById(R.id.tv_date_live)).getText().toString());
        assertEquals("19:00", ((TextView) first.itemView.findViewById(R.id.tv_time_live)).getText().toString());

        first.itemView.performClick();
        assertEquals(LivePlaySXYActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
