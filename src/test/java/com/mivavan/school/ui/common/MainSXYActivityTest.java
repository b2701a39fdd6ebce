/*
 * Checks tab handling on the main screen for a signed-in user. There are four tabs, with the
 * homepage selected by default. goToMainTab starts main with a "tab" int extra. A main built from
 * that intent selects that tab alone, and clicking another tab moves the selection in place.
 */
package com.mivavan.school.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.helper.IntentSXYHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainSXYActivityTest extends AppTestBase {

    @Test
    public void goToMainTabOpensMainOnThatTab() throws Exception {
        signIn("13700000001");
        MainSXYActivity home = Robolectric.buildActivity(MainSXYActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.tab_view_main);
        assertEquals(4, tabs.getChildCount());
        assertTrue(tabs.getChildAt(IntentSXYHelper.INDEX_HOMEPAGE).isSelected());

        IntentSXYHelper.goToMainTab(home, IntentSXYHelper.INDEX_MINE);
        Intent intent = started(home);
        // The default of -1 makes a missing extra fail the comparison instead of matching tab 0.
        assertEquals(IntentSXYHelper.INDEX_MINE, intent.getIntExtra("tab", -1));
        MainSXYActivity mine = Robolectric.buildActivity(MainSXYActivity.class, intent).setup().get();
        tabs = mine.findViewById(R.id.tab_view_main);
        assertTrue(tabs.getChildAt(IntentSXYHelper.INDEX_MINE).isSelected());
        assertFalse(tabs.getChildAt(IntentSXYHelper.INDEX_HOMEPAGE).isSelected());

        // The click switches selection within the same activity, with no new intent.
        tabs.getChildAt(IntentSXYHelper.INDEX_COURSE).performClick();
        assertTrue(tabs.getChildAt(IntentSXYHelper.INDEX_COURSE).isSelected());
    }
}
