/*
 * Checks that tapping a row of the dictation ranking opens the user page for that row's user, and
 * that the page's back control finishes it. The test builds the ranking board from JSON with Gson
 * and hands it to DictationSXYRanking as the ActionKeySXY.DATA extra. It then clicks the first
 * adapter row and builds UserInformationSXYActivity from the exact intent the ranking started,
 * read back through the Robolectric shadow.
 */
package com.mivavan.school.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.homepage.DictationSXYUserInfo;
import com.mivavan.school.ui.homepage.dictation.DictationSXYRanking;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInformationSXYActivityTest extends AppTestBase {

    @Test
    public void aRankingRowOpensThatUsersPage() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            // Each pass writes one user whose fields follow i. For i = 4 that is userId 4, ranking
            // 4, name 用户4, level "2" (6 - 4), grade "3" and value 96, which is the user the
            // assertions below expect.
            rows.append(i > 1 ? "," : "").append("{\"userId\":").append(i).append(",\"ranking\":").append(i)
                    .append(",\"userName\":\"用户").append(i).append("\",\"level\":\"").append(6 - i)
                    .append("\",\"grade\":\"3\",\"value\":").append(100 - i).append("}");
        }
        DictationSXYUserInfo.RankingBoardBean board = new Gson().fromJson("{\"ranking\":[" + rows + "]}",
                DictationSXYUserInfo.RankingBoardBean.class);
        DictationSXYRanking ranking = Robolectric.buildActivity(DictationSXYRanking.class,
                new Intent().putExtra(ActionKeySXY.DATA, board)).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recycleView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        UserInformationSXYActivity page = Robolectric.buildActivity(UserInformationSXYActivity.class,
                shadowOf(ranking).getNextStartedActivity()).setup().get();
        assertEquals("用户4", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("三年级", ((TextView) page.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("2级", ((TextView) page.findViewById(R.id.tv_grade_total)).getText().toString());
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
        // ButterKnife 的防连点开关在主线程上恢复
        waitFor(() -> true);
    }
}
