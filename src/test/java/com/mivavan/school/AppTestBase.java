/*
 * Serves as the base for these tests. Before each test it starts the stub server the first time
 * only, points school.api at it, calls Device.speaker and clears the session fields of
 * UserSXYModel, so that one test's sign-in cannot leak into the next. Subclasses use waitFor to
 * poll for results from other threads, started to read the activities a screen launched, and
 * signIn to put a signed-in phone in place directly through the server's store.
 */
package com.mivavan.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import basic.common.commonutil.AppSharePreferenceSXYMgr;

import com.mivavan.school.model.manager.UserSXYModel;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Starts the stub server in-process (once) and points the app at it, with the device's stand-ins; helpers to wait and to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Device.Microphone.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // server is static, so one instance and one port serve every test class in the JVM, and
        // the property is set only once with it.
        if (server == null) {
            server = new StubServer(Paths.get("stubs/server/data"));
            System.setProperty("school.api", "http://127.0.0.1:" + server.start(0));
        }
        Device.speaker();
        // the session is cached in static fields, which outlive each test's application
        for (String name : new String[]{"token", "userinfo"}) {
            Field field = UserSXYModel.class.getDeclaredField(name);
            field.setAccessible(true);
            // These are static fields, so null is passed as the target.
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows ten seconds of wall time. The condition is checked after each idle, so a
        // condition that already holds returns after a single idle, which is how waitFor(() ->
        // true) is used.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // getNextStartedActivity consumes the intent it returns, so each start is handed out once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs a new phone in on the server, as the login screen does, with a school stage. */
    protected static void signIn(String phone) throws Exception {
        AppSharePreferenceSXYMgr.put(RuntimeEnvironment.getApplication(), "user_pravicy_agreement", "Y");
        // Goes through the store's sendCode and login, then sets isFirstCollege to 1 and grade to
        // "1" on the stored user.
        String token = server.store.login(phone, server.store.sendCode(phone));
        server.store.tokens.get(token).isFirstCollege = 1;
        server.store.tokens.get(token).grade = "1";
        UserSXYModel.setToken(token);
        // The stored user is round-tripped through StubServer's Gson into the app's UserSXYInfo,
        // so the app holds its own new object with the fields serialised from the store.
        UserSXYModel.setUserInfo(StubServer.GSON.fromJson(StubServer.GSON.toJson(server.store.tokens.get(token)),
                com.mivavan.school.model.user.UserSXYInfo.class));
    }
}
