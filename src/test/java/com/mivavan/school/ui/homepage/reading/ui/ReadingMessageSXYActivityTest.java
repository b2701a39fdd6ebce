/*
 * Follows a like and an existing comment through to the work owner's message list, the detail page
 * and a new reply. One reader likes work 1 directly through the API, then the owner signs in. Each
 * later screen is built from the Intent the previous one started, so the activities run in the
 * same order as real navigation.
 */
package com.mivavan.school.ui.homepage.reading.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.util.net.RetrofitSXYHelper;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.model.api.ReadSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReadingMessageSXYActivityTest extends AppTestBase {

    @Test
    public void likeAndCommentReachTheOwnerAndACommentIsSent() throws Exception {
        // another reader likes 小明's 静夜思 (work 1), which already has a comment
        signIn("13900000008");
        // blockingFirst waits for the like request to finish before the next sign-in switches
        // user, so the like is stored under this reader's id.
        RetrofitSXYHelper.create(ReadSXYApi.class).clickZan(UserSXYModel.getUserId(), 1, 1).blockingFirst();

        signIn("13900000001");
        MyReadingSXYActivity mine = Robolectric.buildActivity(MyReadingSXYActivity.class).setup().get();
        mine.findViewById(R.id.tv_message).performClick();
        Intent intent = started(mine);
        ReadingMessageSXYActivity messages = Robolectric.buildActivity(ReadingMessageSXYActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycleView);
        // Two rows are expected: the like just posted and the comment already on the work.
        waitFor(() -> list.getChildCount() == 2);
        // newest first: the like, then the comment
        assertEquals("用户0008", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("读得真有感情！", ((TextView) list.getChildAt(1).findViewById(R.id.tv_comment)).getText().toString());

        // Tapping the comment row opens the detail page, and its Intent must carry workId 1; the
        // default of 0 would show the extra is missing.
        list.getChildAt(1).findViewById(R.id.ll_root).performClick();
        Intent detailIntent = started(messages);
        assertEquals(1, detailIntent.getIntExtra("workId", 0));
        MessageDetailSXYActivity detail = Robolectric.buildActivity(MessageDetailSXYActivity.class, detailIntent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycleView_item);
        // Before the reply the detail list has 3 rows, with row 1 showing the comment count.
        // Sending adds one row, making 4, and the new reply appears at index 2, prefixed with the
        // sender's display name.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("1 条评论", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("我会继续加油");
        detail.findViewById(R.id.tv_share).performClick();
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("用户0001：我会继续加油", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
    }
}
