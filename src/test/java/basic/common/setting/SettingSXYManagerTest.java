package basic.common.setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import basic.common.util.DFFileSXYUtil;

import com.mivavan.school.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingSXYManagerTest extends AppTestBase {

    @Test
    public void settingsAreKeptPerAccount() {
        Context context = RuntimeEnvironment.getApplication();
        SettingSXYManager.getInstance(context, 1001).setProperty(context, "voice", true);
        waitFor(() -> DFFileSXYUtil.getFileByAccountId(context, "settingManager_1", 1001) != null);

        assertEquals(false, SettingSXYManager.getInstance(context, 2002).getBooleanProperty("voice", false));
        assertEquals(true, SettingSXYManager.getInstance(context, 1001).getBooleanProperty("voice", false));
    }
}
