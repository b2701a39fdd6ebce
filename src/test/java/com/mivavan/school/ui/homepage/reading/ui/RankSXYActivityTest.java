/*
 * Opens the ranking from the reading home's right button and checks two things. The bottom bar
 * shows the user's own work at rank 3, and the first tab's list holds three works ordered by
 * score.
 */
package com.mivavan.school.ui.homepage.reading.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RankSXYActivityTest extends AppTestBase {

    @Test
    public void ranksByScoreAndShowsMyRank() throws Exception {
        signIn("13900000003");
        ReadingHomeNewSXYActivity home = Robolectric.buildActivity(ReadingHomeNewSXYActivity.class).setup().get();
        // The right title button starts the ranking screen, and its intent builds the activity
        // below.
        home.findViewById(R.id.simpleRightBtn).performClick();
        Intent intent = started(home);
        assertEquals(RankSXYActivity.class.getName(), intent.getComponent().getClassName());

        RankSXYActivity rank = Robolectric.buildActivity(RankSXYActivity.class, intent).setup().get();
        View bottom = rank.findViewById(R.id.ll_bottom);
        // The bottom bar stays hidden until the user's own rank has loaded.
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        assertEquals("3.背影", ((TextView) bottom.findViewById(R.id.tv_title)).getText().toString());
        // The list belongs to the first fragment attached to the ranking screen.
        RecyclerView list = rank.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("1.静夜思", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        bottom.performClick();
    }
}
