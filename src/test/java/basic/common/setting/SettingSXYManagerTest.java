/*
 * Tests that SettingSXYManager.getInstance switches settings by account id and saves them through
 * SettingSaveMissionSXYQueue into a per-account file. It also checks that stored numbers come back
 * as whatever Number type the caller asks for. Saves run on the queue, so the tests wait for the
 * file to appear before relying on it.
 */
package basic.common.setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import basic.common.util.DFFileSXYUtil;

import com.mivavan.school.AppTestBase;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingSXYManagerTest extends AppTestBase {

    @Test
    public void settingsAreKeptPerAccount() {
        Context context = RuntimeEnvironment.getApplication();
        SettingSXYManager.getInstance(context, 1001).setProperty(context, "voice", true);
        // The save is asynchronous. Waiting for account 1001's file makes sure it is written
        // before the switch to another account.
        waitFor(() -> DFFileSXYUtil.getFileByAccountId(context, "settingManager_1", 1001) != null);

        // Account 2002 has its own settings, so the unset key returns the default false.
        assertEquals(false, SettingSXYManager.getInstance(context, 2002).getBooleanProperty("voice", false));
        assertEquals(true, SettingSXYManager.getInstance(context, 1001).getBooleanProperty("voice", false));
        // signed out, then the same account again
        SettingSXYManager.getInstance(context, 0);
        // Returning to 1001 after the switch to 0 must still give true, so the value survives the
        // account change.
        assertEquals(true, SettingSXYManager.getInstance(context, 1001).getBooleanProperty("voice", false));
    }

    @Test
    public void aSaveQueuedBeforeAnAccountSwitchGoesToItsAccount() {
        Context context = RuntimeEnvironment.getApplication();
        CountDownLatch hold = new CountDownLatch(1);
        // This mission blocks the queue, so the save for 4401 queued next cannot run until after
        // the switch to 4402.
        SettingSaveMissionSXYQueue.getInstance().pushMission(-4401, () -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        SettingSXYManager.getInstance(context, 4401).setProperty(context, "font", "large");
        SettingSXYManager.getInstance(context, 4402);
        hold.countDown();
        // Once released, the queued save must land in 4401's file and not in that of 4402, the
        // current account.
        waitFor(() -> DFFileSXYUtil.getFileByAccountId(context, "settingManager_1", 4401) != null);
        assertEquals("large", ((HashMap<?, ?>) DFFileSXYUtil.getFileByAccountId(context, "settingManager_1", 4401)).get("font"));
    }

    @Test
    public void numbersAreReadAsTheTypeAsked() {
        Context context = RuntimeEnvironment.getApplication();
        SettingSXYManager settings = SettingSXYManager.getInstance(context, 4403);
        // A missing key yields 0 and not null, so the unboxing below does not throw.
        Integer missing = settings.getNumberProperty("no such key", Integer.class);
        assertEquals(0, (int) missing);
        settings.setProperty(context, "speed", 111.1f);
        // 111.1f read as Long is cut down to 111.
        Long whole = settings.getNumberProperty("speed", Long.class);
        assertEquals(111L, (long) whole);
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. The Float read must still give 111.1, so
        // locale formatting must not break the conversion.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(111.1f, settings.getNumberProperty("speed", Float.class), 0.001f);
        } finally {
            // Restored in finally so later tests keep the original locale.
            Locale.setDefault(locale);
        }
    }
}
