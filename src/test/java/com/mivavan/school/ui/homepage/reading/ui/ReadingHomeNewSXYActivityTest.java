/*
 * Drives the reading home screen through its three tabs in one signed-in session against the test
 * server, then recreates the activity as a rotation would. A like is clicked and the count is
 * awaited from the server. Card audio is played by advancing the main looper's virtual clock. Data
 * is swapped into the text adapter to check row reuse. Finally the restored fragments in the
 * content container are counted. Every step works on the same activity, so the tab clicks must
 * stay in this order: each later step looks up views that appear only after its tab has loaded.
 */
package com.mivavan.school.ui.homepage.reading.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.adapter.ReadClassifyContentSXYAdapter;
import com.mivavan.school.ui.homepage.reading.bean.ClassifyContentSXYBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReadingHomeNewSXYActivityTest extends AppTestBase {

    @Test
    public void threeTabsShowCardsTextsAndMyWorks() throws Exception {
        signIn("13900000005");
        ActivityController<ReadingHomeNewSXYActivity> controller = Robolectric.buildActivity(ReadingHomeNewSXYActivity.class).setup();
        ReadingHomeNewSXYActivity home = controller.get();

        // 精彩朗读: the most liked work first; a like counts on the server
        AdapterViewFlipper cards = home.findViewById(R.id.card_view);
        waitFor(() -> cards.getCurrentView() != null);
        View card = cards.getCurrentView();
        assertEquals("丑小鸭", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        TextView tvZan = card.findViewById(R.id.tv_zan);
        // The count is read before the click so the wait can compare against before + 1; for
        // example 12 must become 13, and a like that never reaches the server leaves the wait
        // unsatisfied.
        int before = Integer.parseInt(tvZan.getText().toString());
        card.findViewById(R.id.ll_zan).performClick();
        waitFor(() -> tvZan.getText().toString().equals(String.valueOf(before + 1)));
        // its audio, served by the server, plays along the card's bar for the work's 90 s, then stops
        card.findViewById(R.id.iv_play).performClick();
        SeekBar bar = card.findViewById(R.id.seekbar);
        // Idling advances Robolectric's virtual clock, not real time; after 60 s the bar should
        // sit near 60000 ms, and the 600 ms tolerance allows for the last progress update lagging
        // the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(60000, bar.getProgress(), 600);
        // 60 s + 31 s = 91 s, past the work's 90 s, so playback has ended and the bar is expected
        // back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(0, bar.getProgress());

        // 选择朗读: categories, the first category's texts, and the chosen list
        home.findViewById(R.id.tv_outside_class_title_img).performClick();
        waitFor(() -> home.findViewById(R.id.rv_content) != null);
        RecyclerView content = home.findViewById(R.id.rv_content);
        RecyclerView all = home.findViewById(R.id.rv_all);
        // Both lists fill asynchronously, so the wait checks both together: rv_content must hold 3
        // items and rv_all 9.
        waitFor(() -> content.getAdapter().getItemCount() == 3 && all.getAdapter().getItemCount() == 9);
        // a text with neither author nor title, bound on a reused row, leaves none of 静夜思's there
        ((ReadClassifyContentSXYAdapter) content.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(new ClassifyContentSXYBean.ReadBankListBean())));
        waitFor(() -> content.getChildCount() == 1);
        assertEquals("", ((TextView) content.getChildAt(0).findViewById(R.id.tv_author)).getText().toString());
        assertEquals("", ((TextView) content.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // 我的朗读: this user has no works yet
        home.findViewById(R.id.tv_mine_reading_title_img).performClick();
        waitFor(() -> mine(home) != null && mine(home).getView() != null);
        TextView empty = mine(home).getView().findViewById(R.id.tv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // a rotation: the restored tabs are taken up again, none is added twice and only the first shows
        ReadingHomeNewSXYActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0;
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_content) {
                tabs++;
                // For each tab in the container, being visible must equal being the
                // WonderfulReadingSXYFragment, so that one shows and the other two are hidden.
                assertEquals(f instanceof WonderfulReadingSXYFragment, !f.isHidden());
            }
        }
        // Exactly three tabs means the restored fragments were reused; adding them again would
        // push the count above three.
        assertEquals(3, tabs);
    }

    /**
     * Returns the first MineReadingSXYFragment in the manager, or null until that tab has been
     * added, which is why the caller's wait checks for null before reading its view.
     */
    private static Fragment mine(ReadingHomeNewSXYActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineReadingSXYFragment) {
                return f;
            }
        }
        return null;
    }
}
