/*
 * Walks the clock-in flow. The page's right title button starts the result screen, which is then
 * built from that same intent. The result screen's explain button opens a popup. The test checks
 * that the popup's sure button is visible, that the result window is dimmed to half alpha while it
 * shows, and that alpha is back to 1 once the sure click detaches the popup.
 */
package com.mivavan.school.ui.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class ClockInPageSXYActivityTest extends AppTestBase {

    @Test
    public void counterOpensTheResultWhoseExplainShowsThePopup() {
        ClockInPageSXYActivity page = Robolectric.buildActivity(ClockInPageSXYActivity.class).setup().get();
        page.findViewById(R.id.simpleRightBtn).performClick();
        Intent intent = started(page);
        assertEquals(ClockInResultSXYActivity.class.getName(), intent.getComponent().getClassName());

        ClockInResultSXYActivity result = Robolectric.buildActivity(ClockInResultSXYActivity.class, intent).setup().get();
        result.findViewById(R.id.btnShowExplain).performClick();
        // Popup views sit outside the activity's own view tree, so the button is found through the
        // window manager's roots.
        View sure = popupView(result, R.id.btnSure);
        assertTrue(sure.isShown());
        assertEquals(0.5f, result.getWindow().getAttributes().alpha, 0.001f);

        sure.performClick();
        assertFalse(sure.isAttachedToWindow());
        assertEquals(1f, result.getWindow().getAttributes().alpha, 0.001f);
    }

    /**
     * Searches every root view held by Robolectric's window manager and returns the first view
     * with the id. If no root has it, an AssertionError fails the test.
     */
    private static View popupView(ClockInResultSXYActivity activity, int id) {
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf(activity.getWindowManager());
        for (View root : wm.getViews()) {
            View found = root.findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("popup not shown");
    }
}
