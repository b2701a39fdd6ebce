/*
 * Tests location storage, cache-then-server data loading, countdown timers and per-account saving
 * of timers, all against one Robolectric application context. Tests whose code writes per-account
 * files or posts to the routes in AppRoutes sign an account in first. Posting, loading, ticking
 * and saving finish off the test thread, so each test polls with waitFor before asserting.
 */
package basic.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import basic.common.config.SXYConstants;
import basic.common.http.HttpSXYParameters;
import basic.common.location.LocationSXYHandler;
import basic.common.util.DFFileSXYUtil;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.model.manager.UserSXYModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppRoutes;

public class LegacySXYHandlersTest extends AppTestBase {
    /**
     * Shared by every test, and savedMissions reads files through it too.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aLocationIsKeptHereAndPostedForTheAccount() throws Exception {
        signIn("13900002082");
        // The location is stored locally, so the two reads below return at once, and it is also
        // posted for the signed-in account. The post finishes later, so the test waits for that
        // account's key in AppRoutes.locations.
        LocationSXYHandler.saveLocationData(context, 31.23, 121.47, "人民广场", "上海市", "上海市", "黄浦区", "人民大道", "200号");
        assertEquals("上海市", LocationSXYHandler.getLocationCity(context));
        assertEquals(31.23, LocationSXYHandler.getLocationLAT(context), 1e-9);
        waitFor(() -> AppRoutes.locations.containsKey("13900002082"));
        assertEquals("人民广场", AppRoutes.locations.get("13900002082").get("lbsAddress").getAsString());
        // The server side reads lng back as a string, so 121.47 must arrive as "121.47".
        assertEquals("121.47", AppRoutes.locations.get("13900002082").get("lng").getAsString());
    }

    @Test
    public void dataComesFromTheCacheThenFromTheServer() throws Exception {
        signIn("13900002083");
        long me = UserSXYModel.getUserId();
        // Seeds the cache under the same file name and account id that getData is given, so
        // onLocalSuccess should receive this list.
        DFFileSXYUtil.saveFileByAccountId(context, "friends.tx", me, new ArrayList<>(Arrays.asList("缓存的好友")));
        // A copy-on-write list, because callbacks may add from other threads while waitFor reads
        // the size.
        List<Object> heard = new CopyOnWriteArrayList<>();
        DataSXYHandler.getData(context, me, "friends.tx", SXYConstants.webDomain + "relation/getFriendList",
                new HttpSXYParameters(), DataSXYHandler.MODE_BOTH_ALWAYS, new DataSXYHandler.RequestListener() {
                    public void onLocalSuccess(Object data) { heard.add(data); }
                    public void onLocalFail(String data) { heard.add("no cache"); }
                    public void onGetOk(String data) { heard.add(data); }
                    public void onGetFailed(String data) { heard.add("failed"); }
                });
        // With MODE_BOTH_ALWAYS, a cache hit does not stop the request, so exactly two callbacks
        // are expected: the cached list first, then the raw server reply.
        waitFor(() -> heard.size() == 2);
        assertEquals(Arrays.asList("缓存的好友"), heard.get(0));
        JSONObject answer = new JSONObject((String) heard.get(1));
        assertEquals(200, answer.getInt("code"));
        // The newly signed-in account has no friends on the server, so the list is empty.
        assertEquals(0, answer.getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void aCountdownTicksDownToZero() {
        List<Long> left = new CopyOnWriteArrayList<>();
        // A 600 ms mission. The callback records the remaining milliseconds on each tick.
        TimerSXYManager.getInstance(context).startMission(context, "dictation_timer", 600, true, (key, ms) -> left.add(ms));
        waitFor(() -> !left.isEmpty() && left.get(left.size() - 1) == 0);
        // A first value above 400 and at least three values ending in 0 show the countdown moves
        // in steps and does not jump straight to zero.
        assertTrue(left.get(0) > 400);
        assertTrue(left.size() >= 3);
    }

    private HashMap<?, ?> savedMissions(long account) {
        // Reads the file that the timer manager saves for this account. If nothing is saved yet,
        // the null is turned into an empty map, so the predicate in waitFor never throws.
        HashMap<?, ?> saved = (HashMap<?, ?>) DFFileSXYUtil.getFileByAccountId(context, "timerManager_4", account);
        return saved == null ? new HashMap<>() : saved;
    }

    @Test
    public void missionsAreSavedForTheirAccountOnly() throws Exception {
        signIn("13700004404");
        long me = UserSXYModel.getUserId();
        TimerSXYManager timers = TimerSXYManager.getInstance(context);
        timers.startMission(context, "hD_long", 60000, true, null);
        timers.startMission(context, "hD_short", 300, true, null);
        timers.startMission(context, "hD_gone", 60000, true, null);
        timers.deleteMission(context, "hD_gone");
        // Only hD_long should stay in the saved file. hD_short runs out after 300 ms and hD_gone
        // was deleted, so both must drop out of it.
        waitFor(() -> savedMissions(me).keySet().equals(Collections.singleton("hD_long")));

        signIn("13700004405");
        // After switching to another account, the first account's mission is not visible, and the
        // unknown key reads as 0 ms left.
        assertEquals(0, TimerSXYManager.getInstance(context).getCurrentLeftTimeMs("hD_long"));
    }
}
