/*
 * Covers the recite flow against the test server: the lesson list by grade, lesson text and
 * section choice, practice and playback, recording and scoring, the result and share pages, the
 * rank screen and the map entry. Small helpers read text, drawable resource ids and bound
 * RecyclerView rows. recite() chains the content, test and recording screens, so later tests can
 * start from a scored attempt. Timing is driven by advancing the main looper's virtual clock. One
 * test swaps RetrofitSXYHelper's static HTTP client by reflection and restores it in a finally
 * block.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.event.RankingSXYEvent;
import com.mivavan.school.event.ReciteSXYEvent;
import com.mivavan.school.event.SXYEvent;
import com.mivavan.school.model.recite.ReciteCompareSXYBean;
import com.mivavan.school.ui.homepage.recite.bean.ReciteRankSXYBean;

import basic.common.commonutil.JsonSXYUtils;
import basic.common.util.net.RetrofitSXYHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ReciteJobsTest extends AppTestBase {

    /**
     * Returns the shown text of the view with the given id; it throws ClassCastException if that
     * id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the ImageView's current drawable was created from, so icons can be
     * compared by mipmap id instead of by bitmap.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Lists fill after an asynchronous load, and findViewHolderForAdapterPosition returns null
     * until the position is bound, so this waits first.
     */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drawn down the view, as a pull to refresh. */
    private static void pullDown(View view) {
        // All three events share the down time t, as one gesture must; the finger moves from y 10
        // to y 300, 290 px downward, within 100 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** Lesson 1102 (静夜思, 2 x 12 characters) opened from its text page and recited for the given time. */
    private static Intent recite(long millis) throws Exception {
        ReciteContentSXYActivity content = Robolectric.buildActivity(ReciteContentSXYActivity.class,
                new Intent().putExtra("lessonId", "1102").putExtra("lessonName", "静夜思")).setup().get();
        RecyclerView sections = content.findViewById(R.id.recycleView);
        // The returned row is ignored; waiting for row 1 only ensures both sections are loaded
        // before the test button is pressed.
        row(sections, 1);
        content.findViewById(R.id.tv_test).performClick();
        Intent test = started(content);
        ReciteTestSXYActivity recording = Robolectric.buildActivity(ReciteTestSXYActivity.class, test).setup().get();
        // the first tap asks for the microphone; once the pupil allows it, the recording starts
        recording.findViewById(R.id.iv_mac).performClick();
        // Robolectric shows no system dialog, so the permission is granted in the shadow
        // application and the result is delivered by hand. It reuses the request code of the last
        // request so the activity recognizes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recording.onRequestPermissionsResult(shadowOf(recording).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The recording lasts millis of virtual time. Callers use 300 ms per character: 3600 ms
        // covers 12 of the 24 characters and 7200 ms covers all 24.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        recording.findViewById(R.id.iv_mac).performClick();
        // The second tap stops the recording; once the activity finishes, the Intent it started
        // for the result page is returned.
        waitFor(recording::isFinishing);
        return started(recording);
    }

    @Test
    public void homeListsLessonsOfTheGradeFreeOnesOpenOthersAskForMembership() throws Exception {
        signIn("13500000001");
        org.robolectric.android.controller.ActivityController<ToReciteSXYActivity> controller = Robolectric.buildActivity(ToReciteSXYActivity.class).setup();
        ToReciteSXYActivity home = controller.get();
        // 共3篇 appears only after the grade's lessons arrive from the server, so the wait marks the
        // end of loading.
        waitFor(() -> text(home, R.id.tv_count).equals("共3篇"));
        RecyclerView list = home.findViewById(R.id.recycleView);
        row(list, 1).performClick();
        Intent intent = started(home);
        assertEquals(ReciteContentSXYActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1102", intent.getStringExtra("lessonId"));

        // No activity may start from a lesson that needs membership; a dialog shows instead.
        row(list, 2).performClick();// 春晓, category 4
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, started(home));

        // 下册 of grade 1 is stored as "12" and shows its lessons
        home.findViewById(R.id.iv_grade_down).performClick();
        // Idling 600 ms lets whatever the grade tap posts run before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent again = started(home);
        assertEquals(ToReciteSXYActivity.class.getName(), again.getComponent().getClassName());
        // newIntent feeds the restarted Intent back to the same controller, so the same home
        // instance reloads and shows the 下册 count of 1.
        controller.newIntent(again);
        waitFor(() -> text(home, R.id.tv_count).equals("共1篇"));
    }

    @Test
    public void aLessonListRefreshThatFailsCanBePulledAgain() throws Exception {
        signIn("13700003101");
        ToReciteSXYActivity home = Robolectric.buildActivity(ToReciteSXYActivity.class).setup().get();
        waitFor(() -> text(home, R.id.tv_count).equals("共3篇"));
        View refresh = home.findViewById(R.id.refresh);
        // the network fails, then the server answers a code other than 200, then the list comes
        AtomicInteger asked = new AtomicInteger();
        // RetrofitSXYHelper keeps its OkHttpClient in a static field named client. The test saves
        // it and installs a copy with an interceptor.
        Field field = RetrofitSXYHelper.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        field.set(null, client.newBuilder().addInterceptor(chain -> {
            // Other paths pass straight through. Because of the short-circuit ||, asked counts
            // only lessons requests. Request 1 throws IOException, request 2 gets HTTP 200 whose
            // body carries code 410, and request 3 onward reaches the server.
            if (!chain.request().url().encodedPath().endsWith("/recite/lessons") || asked.incrementAndGet() > 2) {
                return chain.proceed(chain.request());
            }
            if (asked.get() == 1) throw new IOException("offline");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":410,\"message\":\"\"}")).build();
        }).build());
        try {
            // For n = 1..3 it keeps pulling until the nth lessons request has been sent. If a
            // failed refresh left the list unable to refresh again, no further request would come
            // and the wait would never end.
            for (int i = 1; i <= 3; i++) {
                int n = i;
                waitFor(() -> {
                    pullDown(refresh);
                    return asked.get() >= n;
                });
            }
        } finally {
            // The original client is put back even when a wait throws, so later tests talk to the
            // server normally.
            field.set(null, client);
        }
    }

    @Test
    public void lessonTextLeadsToPracticeWithTheChosenSections() throws Exception {
        signIn("13500000002");
        ReciteContentSXYActivity content = Robolectric.buildActivity(ReciteContentSXYActivity.class,
                new Intent().putExtra("lessonId", "1101").putExtra("lessonName", "咏鹅")).setup().get();
        RecyclerView sections = content.findViewById(R.id.recycleView);
        row(sections, 0).performClick();// only the second section stays chosen
        content.findViewById(R.id.tv_start).performClick();
        Intent details = started(content);
        assertEquals(ReciteDetailsSXYActivity.class.getName(), details.getComponent().getClassName());

        ReciteDetailsSXYActivity practice = Robolectric.buildActivity(ReciteDetailsSXYActivity.class, details).setup().get();
        // Only the second section's line reaches practice, led by full-width indent spaces and
        // ending in a newline.
        assertEquals("　　白毛浮绿水，红掌拨清波。\n", text(practice, R.id.tv_recite_content));
        practice.findViewById(R.id.iv_audio_play_pause).performClick();
        Intent play = started(practice);
        assertEquals(RecitePlaySXYActivity.class.getName(), play.getComponent().getClassName());
        RecitePlaySXYActivity player = Robolectric.buildActivity(RecitePlaySXYActivity.class, play).setup().get();
        assertEquals("　　白毛浮绿水，红掌拨清波。\n", text(player, R.id.tv_recite_content));
        // the section's audio, served by the server, plays for its 12 characters (3.6 s) and then stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(R.mipmap.icon_recite_over_audio_play, icon(player, R.id.iv_audio_start_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.mipmap.icon_recite_over_audio_pause, icon(player, R.id.iv_audio_start_play));
        // Calling onResume directly simulates returning to practice from the player page before
        // the recite button is tapped.
        practice.onResume();
        practice.findViewById(R.id.iv_recite).performClick();
        assertEquals(ReciteTestSXYActivity.class.getName(), started(practice).getComponent().getClassName());
    }

    @Test
    public void practiceShowsTheSectionsPicturesFromTheServer() throws Exception {
        signIn("13500000006");
        ReciteContentSXYActivity content = Robolectric.buildActivity(ReciteContentSXYActivity.class,
                new Intent().putExtra("lessonId", "1101").putExtra("lessonName", "咏鹅")).setup().get();
        // Waiting for row 1 ensures both sections are loaded, so practice starts with the lesson's
        // sections.
        row(content.findViewById(R.id.recycleView), 1);
        content.findViewById(R.id.tv_start).performClick();
        ReciteDetailsSXYActivity practice = Robolectric.buildActivity(ReciteDetailsSXYActivity.class, started(content)).setup().get();
        // section 110101's picture, as the server draws it
        ImageView picture = row(practice.findViewById(R.id.recycleView), 0).findViewById(R.id.iv_img);
        // The picture is fetched from the server after binding, so the drawable is awaited rather
        // than read at once.
        waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void recordingIsComparedWithTheTextAndTheResultSharesIt() throws Exception {
        signIn("13500000003");
        // 3600 ms at 300 ms per character covers 12 of 24 characters, which gives the 0.5 correct
        // rate checked below.
        Intent result = recite(3600);// half of the 24 characters
        assertEquals(ReciteOverWebSXYViewSXYActivity.class.getName(), result.getComponent().getClassName());
        // The result page receives the server's comparison as JSON in the audio_result extra.
        ReciteCompareSXYBean compare = JsonSXYUtils.fromJson(result.getStringExtra("audio_result"), ReciteCompareSXYBean.class);
        assertEquals(0.5, compare.getCorrectRate(), 1e-9);
        assertEquals("举头望明月，低头思故乡。", compare.getReciteContents().getReciteSectionContents().get(1).getReciteSectionInfo());

        ReciteOverWebSXYViewSXYActivity over = Robolectric.buildActivity(ReciteOverWebSXYViewSXYActivity.class, result).setup().get();
        // Building the result page posts a sticky ReciteSXYEvent carrying the lesson id and the
        // rate, which is read back from the default EventBus.
        ReciteSXYEvent<?, ?> event = EventBus.getDefault().getStickyEvent(ReciteSXYEvent.class);
        assertEquals("1102", event.getPosition());
        assertEquals(0.5, (Double) event.getData(), 1e-9);
        assertEquals("+5", text(over, R.id.tv_exp));
        // The accuracy text is checked only after 5 s of virtual time; 0.5 is shown with two
        // decimals as 50.00%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("正确率 50.00%", text(over, R.id.tv_smart_accuracy));
        // the uploaded recording plays for its own length to its end
        assertEquals(3600, ((SeekBar) over.findViewById(R.id.read_setting_sb_brightness)).getMax(), 50);
        over.findViewById(R.id.iv_pause_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3700));
        assertEquals(R.mipmap.icon_recite_over_audio_pause, icon(over, R.id.iv_pause_play));
        over.findViewById(R.id.tv_share_recite).performClick();
        Intent share = started(over);
        assertEquals(ReciteResultSXYActivity.class.getName(), share.getComponent().getClassName());

        ReciteResultSXYActivity shareScreen = Robolectric.buildActivity(ReciteResultSXYActivity.class, share).setup().get();
        waitFor(() -> text(shareScreen, R.id.tv_rate).equals("正确率 50.00%"));
        shareScreen.findViewById(R.id.tv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_wechat) != null);
    }

    @Test
    public void aTapOnPlayBeforeTheRecordingIsReadyDoesNotBreakIt() throws Exception {
        signIn("13700003103");
        // as on a device: the recording takes 5 s to prepare, and the player refuses start() before
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 5000));
        // ASSERT makes an invalid-state call such as start() before preparation throw, so a
        // premature start fails the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        String result = "{\"correctRate\":0.5,\"reciteFile\":\"/recite.wav\",\"reciteContents\":{\"reciteSectionContents\":[]}}";
        ReciteOverWebSXYViewSXYActivity over = Robolectric.buildActivity(ReciteOverWebSXYViewSXYActivity.class,
                new Intent().putExtra("audio_result", result).putExtra("mLessonId", "1102").putExtra("lessonName", "静夜思")).setup().get();
        // The first tap lands at 0 ms, before preparation ends at 5000 ms. After that idle, the
        // second tap must show the play icon.
        over.findViewById(R.id.iv_pause_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        over.findViewById(R.id.iv_pause_play).performClick();
        assertEquals(R.mipmap.icon_recite_over_audio_play, icon(over, R.id.iv_pause_play));
        // 2100 ms exceeds the 2000 ms duration, so playback has reached its end and the pause icon
        // is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(R.mipmap.icon_recite_over_audio_pause, icon(over, R.id.iv_pause_play));
    }

    @Test
    public void rankShowsMyRankAndTheBarScrollsToIt() throws Exception {
        signIn("13500000004");
        // 7200 ms covers all 24 characters at 300 ms each, so this pupil scores 100% and ranks
        // first.
        recite(7200);// the whole text
        ReciteRankSXYActivity rank = Robolectric.buildActivity(ReciteRankSXYActivity.class).setup().get();
        View bottom = rank.findViewById(R.id.ll_bottom);
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        assertEquals("1", text(rank, R.id.tv_rank));
        bottom.performClick();
        // Tapping the bar posts a sticky SXYEvent whose data is 1, the rank just shown.
        assertEquals(1, (int) EventBus.getDefault().getStickyEvent(SXYEvent.class).getData());

        // the lesson page now shows this pupil first, and the like is kept by the server
        ReciteContentSXYActivity content = Robolectric.buildActivity(ReciteContentSXYActivity.class,
                new Intent().putExtra("lessonId", "1102").putExtra("lessonName", "静夜思")).setup().get();
        waitFor(() -> content.findViewById(R.id.rl_rank).getVisibility() == View.VISIBLE);
        assertEquals("正确率 100.00%", text(content, R.id.tv_accuracy_rate));
        // the sections lie below the bar that holds the rank row, not under it
        View bar = content.findViewById(R.id.appbar);
        // The refresh view's top must not be above the app bar's bottom; the height check first
        // makes sure layout has run.
        waitFor(() -> bar.getHeight() > 0 && content.findViewById(R.id.refresh).getTop() >= bar.getBottom());
        content.findViewById(R.id.rl_zan).performClick();
        waitFor(() -> text(content, R.id.tv_zan_count).equals("1"));
    }

    @Test
    public void rankBarShowsTheShownTabAndClosingTheRankStopsLocating() throws Exception {
        signIn("13700003102");
        ActivityController<ReciteRankSXYActivity> controller = Robolectric.buildActivity(ReciteRankSXYActivity.class).setup();
        ReciteRankSXYActivity rank = controller.get();
        View bottom = rank.findViewById(R.id.ll_bottom);
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        assertEquals("1000+", text(rank, R.id.tv_rank));
        // the preloaded second tab posts its rank while the first is shown
        ReciteRankSXYBean second = JsonSXYUtils.fromJson("{\"userRankingInfo\":{\"ranking\":5},\"yesterdayRanking\":7}", ReciteRankSXYBean.class);
        EventBus.getDefault().postSticky(new RankingSXYEvent<>(7, 1, second));
        // The posted rank is for the second tab, so the bar keeps the first tab's 1000+ while that
        // tab shows.
        assertEquals("1000+", text(rank, R.id.tv_rank));
        bottom.performClick();
        // The bar tap posts 0 here, not the second tab's 5.
        assertEquals(0, (int) EventBus.getDefault().getStickyEvent(SXYEvent.class).getData());
        ((ViewPager) rank.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Once page 1 shows, the bar takes the sticky bean's ranking 5 and yesterdayRanking 7.
        assertEquals("5", text(rank, R.id.tv_rank));
        assertEquals("7", text(rank, R.id.tv_rank_yesterday));

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After destroy and 3 s of idling, no task is left scheduled on the main looper, so no
        // repeating locate task outlives the screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theRecitePagesMapEntryShowsTheMapView() throws Exception {
        signIn("13500000005");
        ToReciteSXYActivity home = Robolectric.buildActivity(ToReciteSXYActivity.class).setup().get();
        home.findViewById(R.id.tv_recite_map).performClick();
        MapTestSXYActivity map = Robolectric.buildActivity(MapTestSXYActivity.class, started(home)).setup().get();
        // The map entry opens MapTestSXYActivity, whose map_view must be the map library's
        // MapView.
        assertTrue(map.findViewById(R.id.map_view) instanceof com.baidu.mapapi.map.MapView);
    }
}
