/*
 * Opens the main screen on the mission tab for a freshly signed-in user and checks task claiming
 * end to end. It waits for the task list and expects the daily sign-in task to be claimable and
 * the gift task still to be done. After both are clicked, it expects 5 gold on screen and in the
 * store, and the sign-in row marked as claimed.
 */
package com.mivavan.school.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.helper.IntentSXYHelper;
import com.mivavan.school.ui.common.MainSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MissionSXYFragmentTest extends AppTestBase {

    @Test
    public void doneTaskIsClaimedOnceAndAddsItsGold() throws Exception {
        signIn("13900003001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSXYActivity.class).putExtra("tab", IntentSXYHelper.INDEX_MISSION);
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class, intent).setup().get();
        RecyclerView tasks = main.findViewById(R.id.rv_task);
        // 每日任务: 每日登录, 领取首页金币礼包; 成长任务: 完成文言文水平测试
        waitFor(() -> tasks.getAdapter().getItemCount() == 5);
        TextView signInTask = tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_btn);
        TextView giftTask = tasks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_task_btn);
        assertEquals("领取", signInTask.getText().toString());
        assertEquals("去完成", giftTask.getText().toString());

        giftTask.performClick();
        signInTask.performClick();
        TextView gold = main.findViewById(R.id.tv_gold);
        waitFor(() -> "5".equals(gold.getText().toString()));
        assertEquals(5, server.store.usersByPhone.get("13900003001").gold);
        // The holder for position 1 is fetched again instead of reusing signInTask, so the check
        // reads whichever view holds that row now.
        TextView claimed = tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_btn);
        assertEquals("已领取", claimed.getText().toString());
    }
}
