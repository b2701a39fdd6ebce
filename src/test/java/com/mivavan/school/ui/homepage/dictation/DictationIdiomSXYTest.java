/*
 * Tests the idiom dictation game from start to finish. The first test reaches the levels screen
 * from both the dictation home and the home page grid. It checks that paging the level pager does
 * not keep adding pool threads, opens the gold rules, and then plays the first stage. A right
 * idiom shows a badge that hides after about a second, and a wrong one shows the demonstration
 * dialog. After the last answer, the screen finishes with a 2/3 pass, five gold stored on the
 * server and a share screen started. The level page moves on to the next stage. The second test
 * checks the share card's text and buttons.
 */
package com.mivavan.school.ui.homepage.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import basic.common.widget.view.IdiomDemonstrationSXYDialog;
import basic.common.widget.view.IdiomRightSXYDialog;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.ui.common.MainSXYActivity;
import com.mivavan.school.ui.mine.MyGoldRuleSXYActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DictationIdiomSXYTest extends AppTestBase {

    /**
     * Reads the text of the view with this id, which must be a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the option characters of the stage screen, one by one. */
    private static void write(Activity content, String idiom) {
        // The option grid is measured and laid out by hand, 720 wide, so its children exist before
        // they are searched.
        RecyclerView options = content.findViewById(R.id.recycleView);
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 720, options.getMeasuredHeight());
        // Each character taps the first child whose text equals it, in order. A character with no
        // matching option taps nothing, and a repeated character taps the same first match again.
        for (char c : idiom.toCharArray()) {
            for (int i = 0; i < options.getChildCount(); i++) {
                TextView tv = options.getChildAt(i).findViewById(R.id.tv_item);
                if (tv.getText().toString().equals(String.valueOf(c))) {
                    options.getChildAt(i).performClick();
                    break;
                }
            }
        }
    }

    /** Threads of the plain thread pools (Executors' default names). */
    private static long poolThreads() {
        // Counts every live thread in the JVM, so threads with this prefix from elsewhere are
        // included too. Only the change between two counts is meaningful.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    @Test
    public void idiomStageClearedAddsGoldMovesLevelAndOpensShare() throws Exception {
        signIn("13900000501");
        // the dictation home's 成语听写 and the home page's 成语闯关 both open the levels
        DictationHompageNewSXYActivity home = Robolectric.buildActivity(DictationHompageNewSXYActivity.class).setup().get();
        home.findViewById(R.id.tv_dictation_idiom).performClick();
        // A one-slot array lets the waitFor lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] open = new Intent[1];
        waitFor(() -> (open[0] = started(home)) != null);
        assertEquals(DictationIdiomHomepageSXYActivity.class.getName(), open[0].getComponent().getClassName());
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.category_recyclerView);
        waitFor(() -> categories.getAdapter().getItemCount() == 8);
        // Grid entry 4 is the home page's idiom entry. Its intent replaces the one from the
        // dictation home and is the one used to build the levels screen.
        categories.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(() -> (open[0] = started(main)) != null);

        DictationIdiomHomepageSXYActivity levels = Robolectric.buildActivity(DictationIdiomHomepageSXYActivity.class, open[0]).setup().get();
        assertEquals(3, ((ViewPager) levels.findViewById(R.id.vp)).getAdapter().getCount());
        // swiping through the passes starts no thread pool per swipe
        long pools = poolThreads();
        // Visiting 1, 2, 1 and 0 covers every page and comes back. Idling after each swipe runs
        // any work the swipe posted before threads are counted.
        for (int page : new int[]{1, 2, 1, 0}) {
            ((ViewPager) levels.findViewById(R.id.vp)).setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fewer than four new pool threads across four swipes means the swipes did not each start
        // a pool.
        assertTrue(poolThreads() - pools < 4);
        assertEquals("童生特权", text(levels, R.id.tv_privilege_info));
        assertTrue(levels.findViewById(R.id.view_challenge).isEnabled());
        levels.findViewById(R.id.simpleRightBtn).performClick();
        MyGoldRuleSXYActivity rule = Robolectric.buildActivity(MyGoldRuleSXYActivity.class, started(levels)).setup().get();
        waitFor(() -> text(rule, R.id.simpleTitle).equals("金币规则"));

        levels.findViewById(R.id.view_challenge).performClick();
        Intent challenge = started(levels);
        // The extra reads 1#1 here and 1#2 after the stage is cleared, so its second number is the
        // stage that advances.
        assertEquals("1#1", challenge.getStringExtra("gameId_stageid"));
        // The controller is kept so the content activity can be destroyed when the test ends.
        ActivityController<DictationIdiomContentSXYActivity> controller = Robolectric.buildActivity(DictationIdiomContentSXYActivity.class, challenge).setup();
        DictationIdiomContentSXYActivity content = controller.get();
        waitFor(() -> text(content, R.id.tv_progress).equals("第1/3题"));

        write(content, "画龙点睛");
        Dialog badge = ShadowDialog.getLatestDialog();
        assertTrue(badge instanceof IdiomRightSXYDialog && badge.isShowing());
        // Idling the main looper for 1100 ms lets the badge's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(badge.isShowing());

        assertEquals("第2/3题", text(content, R.id.tv_progress));
        write(content, "亡羊补牢");
        Dialog demo = ShadowDialog.getLatestDialog();
        assertTrue(demo instanceof IdiomDemonstrationSXYDialog);
        // Closing the demonstration is what moves the game on to the third question.
        demo.findViewById(R.id.iv_close).performClick();

        assertEquals("第3/3题", text(content, R.id.tv_progress));
        // This answer is right for the third question. With the second one wrong, the tally is two
        // of three, which is reported as a pass.
        write(content, "亡羊补牢");
        waitFor(content::isFinishing);
        assertEquals("答对2/3，过关，经验+4", text(content, R.id.tv_result));
        // The server's stored gold for this user is checked, not only what the screen shows.
        assertEquals(5, server.store.usersByPhone.get("13900000501").gold);
        Intent share = started(content);
        assertEquals(IdiomDictationShareSXYActivity.class.getName(), share.getComponent().getClassName());
        // The share title is rank and stage number joined by a slash. The share card test shows
        // how such a title becomes pass text.
        assertEquals("童生/1", share.getStringExtra("mGameTitle"));
        // the level page stepped on to the next stage
        assertEquals(10, ((SeekBar) levels.findViewById(R.id.read_setting_sb_brightness)).getProgress());
        levels.findViewById(R.id.view_challenge).performClick();
        assertEquals("1#2", started(levels).getStringExtra("gameId_stageid"));
        controller.destroy();
    }

    @Test
    public void shareCardShowsPassAndShares() throws Exception {
        signIn("13900000502");
        IdiomDictationShareSXYActivity share = Robolectric.buildActivity(IdiomDictationShareSXYActivity.class,
                new Intent().putExtra("mGameTitle", "秀才/3")).setup().visible().get();
        // The stage number 3 in the title is rendered as 第三关.
        assertEquals("完成 秀才 - 第三关", text(share, R.id.tv_pass));
        assertEquals("用户0502", text(share, R.id.tv_name));
        share.findViewById(R.id.tv_wechat).performClick();
        share.findViewById(R.id.tv_moments).performClick();
        // The share clicks may post work. Idling runs that work before back is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.simpleBack).performClick();
        assertTrue(share.isFinishing());
    }
}
