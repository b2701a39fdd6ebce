/*
 * Exercises the dictation feature screen by screen against the test server. The path runs from
 * grade choice on the home screen, to the lesson list, to word checking, to the dictation web
 * page, and finally to the completion and ranking screens. The helpers check, start and finishRun
 * chain these steps, each building the next activity from the intent the previous one started. A
 * saved result therefore feeds the later list-completion and ranking assertions. Some tests also
 * cover a delayed launch that must not fire after the home screen is destroyed, and the JavaScript
 * bridge that closes all dictation screens.
 */
package com.mivavan.school.ui.homepage.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.util.ActivityManagerSXYUtil;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.homepage.DictationSXYUserInfo;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONTokener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class DictationSXYTest extends AppTestBase {

    /**
     * Reads a view's text by id; it throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView off screen has no children until measured and laid out, so getChildAt would
     * return null without this; width is fixed at 720 and height grows up to 1280.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
    }

    /** The word-check screen of a lesson, its words loaded. */
    private static DictationCheckSXYActivity check(String codding, String title) {
        DictationCheckSXYActivity check = Robolectric.buildActivity(DictationCheckSXYActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DictationCheckSXYActivity.class)
                        .putExtra(ActionKeySXY.CODDING, codding).putExtra(ActionKeySXY.TITLE, title)).setup().get();
        // Words load asynchronously, so the screen is only returned once the adapter holds at
        // least one item.
        waitFor(() -> ((RecyclerView) check.findViewById(R.id.recycleView)).getAdapter().getItemCount() > 0);
        return check;
    }

    /** The dictation screen as the word check opens it. */
    private static StartDictationSXYActivity start(String codding) {
        DictationCheckSXYActivity check = check(codding, "课文");
        // The right button starts the dictation screen, whose intent then builds the next
        // activity, so the extras come from the check screen's own logic.
        check.findViewById(R.id.simpleRightBtn).performClick();
        return Robolectric.buildActivity(StartDictationSXYActivity.class, started(check)).setup().get();
    }

    /** The H5 page reports the result; the complete screen it opens saves it and shows the score. */
    private static DictationCompleteSXYActivity finishRun(String codding, int wrong, String wrongWords) {
        StartDictationSXYActivity run = start(codding);
        ((StartDictationSXYActivity.WebHost) shadowOf(run.webview).getJavascriptInterface("js")).acllJs(wrong, wrongWords, "");
        // Reporting through the bridge finishes the run screen, and the complete screen is only
        // started once that has happened.
        waitFor(run::isFinishing);
        DictationCompleteSXYActivity complete = Robolectric.buildActivity(DictationCompleteSXYActivity.class, started(run)).setup().get();
        // The score stays empty until the saved result comes back, so waiting on it also waits for
        // the save.
        waitFor(() -> !text(complete, R.id.tv_score).isEmpty());
        return complete;
    }

    @Test
    public void homeGradePopupThenUpperBookListsItsLessons() throws Exception {
        signIn("13900000101");
        DictationHompageNewSXYActivity home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup().get();
        home.findViewById(R.id.tv_grade_type).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grades = pop.getContentView().findViewById(R.id.rv_grade);
        layout(grades);
        // The popup lists six grades; child 2 is the third, which the next lines expect as 三年级.
        assertEquals(6, grades.getChildCount());
        grades.getChildAt(2).findViewById(R.id.tv_item).performClick();
        assertEquals("三年级", text(home, R.id.tv_grade_type));

        home.findViewById(R.id.iv_grade_up).performClick();
        // The upper-book click starts the list only after a delay, so the looper is advanced 600
        // ms before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent intent = started(home);
        assertEquals("31", intent.getStringExtra(ActionKeySXY.GRADE));

        DictationListSXYActivity list = Robolectric.buildActivity(DictationListSXYActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Two rows are expected: a unit header in row 0 and its lesson in row 1, as the next
        // assertions read them.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("三年级上册", text(list, R.id.simpleTitle));
        layout(rows);
        assertEquals("第一单元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_unit)).getText().toString());
        assertEquals("1 大青树下的小学", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // the guide over the list, shown once
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());

        rows.getChildAt(1).performClick();
        Intent open = started(list);
        assertEquals(DictationCheckSXYActivity.class.getName(), open.getComponent().getClassName());
        // The lesson code is the grade code "31" plus the lesson number "01".
        assertEquals("31-01", open.getStringExtra(ActionKeySXY.CODDING));
    }

    @Test
    public void gradeBookTappedThenHomeLeftOpensNothing() throws Exception {
        signIn("13700010102");
        ActivityController<DictationHompageNewSXYActivity> home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup();
        home.get().findViewById(R.id.iv_grade_up).performClick();
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(started(home.get()));
    }

    @Test
    public void checkedWordsCountAndStartSendsAllWords() throws Exception {
        signIn("13900000102");
        DictationCheckSXYActivity check = check("11-01", "1 天地人");
        // The lesson has 8 words and none are checked yet.
        assertEquals("已检查 0/8", text(check, R.id.tv_completeness));

        RecyclerView words = check.findViewById(R.id.recycleView);
        layout(words);
        words.getChildAt(1).performClick();
        Dialog big = ShadowDialog.getLatestDialog();
        assertEquals("地", ((TextView) big.findViewById(R.id.tv_check_text)).getText().toString());
        // Closing the enlarged-word dialog by its root counts that word as checked, raising the
        // count to 1/8.
        big.findViewById(R.id.rl_root).performClick();
        assertEquals("已检查 1/8", text(check, R.id.tv_completeness));

        check.findViewById(R.id.simpleRightBtn).performClick();
        Intent intent = started(check);
        assertEquals(StartDictationSXYActivity.class.getName(), intent.getComponent().getClassName());
        // All 8 words are sent even though only one was checked, comma-joined with multi-character
        // words kept whole.
        assertEquals("天,地,人,你,我,他,天地,你我", intent.getStringExtra(ActionKeySXY.SELECT_CONTENT));
        // Pinyin follows the same order, with a space inside multi-character words such as "tiān
        // dì".
        assertEquals("tiān,dì,rén,nǐ,wǒ,tā,tiān dì,nǐ wǒ", intent.getStringExtra(ActionKeySXY.SELECT_PINYIN_CONTENT));
        assertEquals("8", intent.getStringExtra(ActionKeySXY.TOTAL_NUMBERS));
        assertEquals("11-01", intent.getStringExtra(ActionKeySXY.CODDING));
    }

    @Test
    public void runReportsTheResultWhichIsSavedAndScored() throws Exception {
        signIn("13900000103");
        DictationCompleteSXYActivity complete = finishRun("11-01", 2, "天地,你");
        // 8 words with 2 wrong leaves 6 right, and 6/8 gives 75.
        assertEquals("75分", text(complete, R.id.tv_score));
        assertEquals("共8个，写对6个，写错2个", text(complete, R.id.tv_result));

        // the lesson list shows the saved score as its completion
        DictationListSXYActivity list = Robolectric.buildActivity(DictationListSXYActivity.class,
                new Intent().putExtra(ActionKeySXY.GRADE, "11")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        // Row 1 is the lesson row under its unit header, and it shows the saved score as a
        // percentage.
        assertEquals("75%", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_degree)).getText().toString());
    }

    @Test
    public void pageComesOverHttpsGetsTheWordsIntactAndItsAlertsAnswered() throws Exception {
        signIn("13700010101");
        // The words hold a single quote, a comma and a backslash, the characters that would break
        // a naively built script string.
        String words = "他说'好',a\\b";
        StartDictationSXYActivity run = Robolectric.buildActivity(StartDictationSXYActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartDictationSXYActivity.class)
                        .putExtra(ActionKeySXY.SELECT_CONTENT, words).putExtra(ActionKeySXY.SELECT_PINYIN_CONTENT, "hǎo")
                        .putExtra(ActionKeySXY.TOTAL_NUMBERS, "2").putExtra(ActionKeySXY.CODDING, "11-01")).setup().get();
        ShadowWebView page = shadowOf(run.webview);
        assertTrue(page.getLastLoadedUrl().startsWith("https://"));
        page.getWebViewClient().onPageFinished(run.webview, page.getLastLoadedUrl());
        String call = page.getLastEvaluatedJavascript();
        assertTrue(call.startsWith("javascript:chanchu("));
        // The argument between "chanchu(" and the closing parenthesis must parse as a JSON value
        // equal to the original words, so quoting and escaping survived.
        assertEquals(words, new JSONTokener(call.substring("javascript:chanchu(".length(), call.length() - 1)).nextValue());
        // the page's alert is answered, so its script goes on
        boolean[] answered = new boolean[1];
        // onJsAlert must return true and confirm the JsResult; otherwise the page's script would
        // stay blocked on the alert.
        assertTrue(page.getWebChromeClient().onJsAlert(run.webview, page.getLastLoadedUrl(), "好", new JsResult(result -> answered[0] = true)));
        assertTrue(answered[0]);
    }

    @Test
    public void doTasksClosesTheDictationScreens() throws Exception {
        signIn("13900000104");
        // Clearing the tracked activity list leaves only the screens built here, so the finishing
        // checks below see just these.
        ActivityManagerSXYUtil.getActivityList().clear();
        DictationHompageNewSXYActivity home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup().get();
        DictationListSXYActivity list = Robolectric.buildActivity(DictationListSXYActivity.class,
                new Intent().putExtra(ActionKeySXY.GRADE, "12")).setup().get();
        StartDictationSXYActivity run = start("12-01");
        StartDictationSXYActivity.WebHost js = (StartDictationSXYActivity.WebHost) shadowOf(run.webview).getJavascriptInterface("js");
        js.playAudio("春风");
        js.dotasks();
        // The bridge calls may post their work to the main thread, so the looper is drained before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(list.isFinishing());
        assertTrue(run.isFinishing());
        // Removing the sticky event both reads it and keeps it from reaching later tests.
        MessageSXYEntity sticky = EventBus.getDefault().removeStickyEvent(MessageSXYEntity.class);
        assertEquals(MessageSXYCode.CHANGE_LEARNING_TASKS, sticky.getMessageCode());
    }

    @Test
    public void rankingIsComputedFromSavedResults() throws Exception {
        signIn("13900000105");
        // The first user saves three error-free runs and the second user saves one run with 4
        // wrong, so the first user should lead the board.
        finishRun("12-01", 0, "");
        finishRun("31-01", 0, "");
        finishRun("11-04", 0, "");
        // The first user's name is read from the server store before switching accounts, to
        // compare with the top of the board.
        String first = server.store.usersByPhone.get("13900000105").username;
        signIn("13900000106");
        finishRun("11-03", 4, "口耳目手");

        DictationHompageNewSXYActivity home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup().get();
        home.findViewById(R.id.tv_dictation_ranking).performClick();
        // The ranking screen is only started after its data is fetched, so the test waits for the
        // started intent.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = started(home);
        DictationSXYUserInfo.RankingBoardBean board = (DictationSXYUserInfo.RankingBoardBean) intent.getSerializableExtra(ActionKeySXY.DATA);
        assertNotNull(board.getUserRankingInfo());

        DictationSXYRanking ranking = Robolectric.buildActivity(DictationSXYRanking.class, intent).setup().get();
        assertEquals(first, text(ranking, R.id.tv_username));
        assertEquals("24", text(ranking, R.id.tv_over_number));
        assertEquals("2级", text(ranking, R.id.tv_over));
        assertEquals("1", text(ranking, R.id.tv_over_gold));
        assertEquals(String.valueOf(board.getUserRankingInfo().getRanking()), text(ranking, R.id.tv_ranking_number_owner));
        // The top three appear in their own views and the list holds the rest, never a negative
        // count.
        assertEquals(Math.max(0, board.getRanking().size() - 3), ((RecyclerView) ranking.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }
}
