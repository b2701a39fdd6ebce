/*
 * Exercises the Mine tab of the main screen against the test server. It covers a club card
 * exchange that shows up as a bought course, a header refresh after an image-update message, the
 * collected filter and order entry, the error book fed by a wrong idiom answer, and the
 * customer-service dialog. Each test signs in its own user and opens MainSXYActivity with the tab
 * extra set to the Mine index. Row 0 of the list is the header holding the user's entries, and
 * later rows are courses.
 */
package com.mivavan.school.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.helper.IntentSXYHelper;
import com.mivavan.school.ui.common.MainSXYActivity;
import com.mivavan.school.ui.homepage.dictation.DictationIdiomContentSXYActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MineSXYFragmentNewTest extends AppTestBase {

    @Test
    public void mineTabShowsUserAndTheCourseACardWasExchangedFor() throws Exception {
        signIn("13700000801");
        // 俱乐部卡：兑换后课程进入“已购课程”
        ClubCardExchangeSXYActivity club = Robolectric.buildActivity(ClubCardExchangeSXYActivity.class).setup().get();
        LinearLayout cards = club.findViewById(R.id.ll_content);
        // This user has exactly one card; the tap exchanges it, and the row's text only gains 已兑换
        // once the server accepts.
        waitFor(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).performClick();
        waitFor(() -> ((TextView) cards.getChildAt(0)).getText().toString().contains("已兑换"));

        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class,
                new Intent().putExtra("tab", IntentSXYHelper.INDEX_MINE)).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleView);
        // Both counts must be 2, since the adapter can hold both items before the rows are laid
        // out as children.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("用户0801", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("VIP会员专享福利", ((TextView) list.getChildAt(0).findViewById(R.id.tv_vip_des)).getText().toString());
        assertEquals("小学语文阅读理解精讲", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.btn_reading).getVisibility());

        // 头像更新后只刷新头部：头部重新绑定时仍走头部分支
        server.store.usersByPhone.get("13700000801").username = "小明";
        MessageSXYEntity entity = new MessageSXYEntity();
        entity.setMessageCode(MessageSXYCode.ACTION_UPDATE_IMG);
        EventBus.getDefault().post(entity);
        waitFor(() -> "小明".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));

        // 已收藏：没有课程
        list.getChildAt(0).findViewById(R.id.tv_collected).performClick();
        // With the collected filter on and no collected courses, only the header row remains.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_order_manage).performClick();
        Intent orders = started(main);
        // The order entry must start the list page in MODE_ORDER; getIntExtra falls back to 0 when
        // the extra is absent.
        assertEquals(MineListSXYActivity.MODE_ORDER, orders.getIntExtra("mode", 0));
        // The empty view sits in the header row because no course row is left.
        assertTrue(list.getChildAt(0).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void errorBookListsTheIdiomsWrittenWrong() throws Exception {
        signIn("13700000806");
        // 成语听写第1关第1题：同一个字点四次，答错
        ActivityController<DictationIdiomContentSXYActivity> stage = Robolectric.buildActivity(DictationIdiomContentSXYActivity.class,
                new Intent().putExtra("gameId_stageid", "1#1").putExtra("game_title", "童生/1")).setup();
        RecyclerView options = stage.get().findViewById(R.id.recycleView);
        waitFor(() -> options.getChildCount() > 0);
        for (int i = 0; i < 4; i++) options.getChildAt(0).performClick();
        // Waiting for the stored idiom errors ensures the wrong answer reached the server before
        // the stage is destroyed.
        waitFor(() -> !server.store.usersByPhone.get("13700000806").idiomErrors.isEmpty());
        stage.destroy();

        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class,
                new Intent().putExtra("tab", IntentSXYHelper.INDEX_MINE)).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleView);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_error_book).performClick();
        MineListSXYActivity book = Robolectric.buildActivity(MineListSXYActivity.class, started(main)).setup().get();
        LinearLayout rows = book.findViewById(R.id.ll_content);
        waitFor(() -> rows.getChildCount() == 1);
        // The row joins the game name, the part of game_title before the slash, the stage from 1#1
        // and the count of one wrong question.
        assertEquals("成语听写 童生 第1关  错题1道", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void customerServiceShowsTheContactOfTheServer() throws Exception {
        signIn("13700000805");
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class,
                new Intent().putExtra("tab", IntentSXYHelper.INDEX_MINE)).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleView);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_kefu).performClick();
        // The contact is fetched before the dialog opens, so the wait needs the dialog both
        // created and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000\nservice@school-app.example",
                ((TextView) dialog.findViewById(R.id.tv_contact_way)).getText().toString());
    }
}
