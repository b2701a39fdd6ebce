/*
 * Covers the three start paths. With no stored consent, the agreement dialog shows. Agreeing
 * stores Y under the privacy key, starts the guide and finishes the screen. Refusing kills the
 * process. Once a user is signed in, no dialog shows, and main is started only after the delayed
 * route has run. The test checks this by idling the main looper just short of three seconds and
 * then past it.
 */
package com.mivavan.school.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;

import basic.common.commonutil.AppSharePreferenceSXYMgr;
import basic.common.widget.view.AgreementSXYDialog;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class StartSXYActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensTheGuide() {
        StartSXYActivity activity = Robolectric.buildActivity(StartSXYActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementSXYDialog);

        dialog.findViewById(R.id.tv_sure).performClick();

        // The default N would come back only if agreeing stored nothing.
        assertEquals("Y", AppSharePreferenceSXYMgr.get(activity, "user_pravicy_agreement", "N"));
        assertEquals(GuideSXYActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingEndsTheProcess() {
        Robolectric.buildActivity(StartSXYActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // ShadowProcess records the kill request, so the test JVM keeps running and can check it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndRoutesToMainAfterThreeSeconds() throws Exception {
        signIn("13800000001");
        StartSXYActivity activity = Robolectric.buildActivity(StartSXYActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // 2900 ms is still before the delay. The further 200 ms takes the clock to 3100 ms, past
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainSXYActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
