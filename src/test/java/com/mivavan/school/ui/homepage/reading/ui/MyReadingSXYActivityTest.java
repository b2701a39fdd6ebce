/*
 * Opens the signed-in user's reading centre and waits for the work count and list to load. It then
 * deletes the newest work, which is unpublished and shows 删除 where a play count would be. The list
 * is expected to shrink to the single remaining work.
 */
package com.mivavan.school.ui.homepage.reading.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyReadingSXYActivityTest extends AppTestBase {

    @Test
    public void showsMyCenterAndDeletesAnUnpublishedWork() throws Exception {
        signIn("13900000001");
        MyReadingSXYActivity activity = Robolectric.buildActivity(MyReadingSXYActivity.class).setup().get();
        TextView works = activity.findViewById(R.id.tv_work_count);
        // The header count loads asynchronously, so the test waits for it to read "2 作品" before
        // checking the list.
        waitFor(() -> works.getText().toString().equals("2 作品"));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        waitFor(() -> list.getChildCount() == 2);

        // newest first: the unpublished 春晓 offers 删除 in place of the play count
        TextView delete = list.getChildAt(0).findViewById(R.id.tv_play_count);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Deleting goes through the server, so the adapter shrinks to one item only later.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView left = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("静夜思", left.getText().toString());
    }
}
