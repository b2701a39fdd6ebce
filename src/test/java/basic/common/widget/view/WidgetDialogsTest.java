/*
 * Exercises small dialogs through their own buttons, each inside a bare Robolectric activity. The
 * test object registers itself on the default EventBus, so onEvent records each MessageSXYEntity
 * code in codes and a test can compare the posted codes, in order, with the dialogs it tapped.
 * Timing is driven by idling the main looper for set durations. The cooperation picker is checked
 * through the listener it is given, once with an empty list and once after a touch on one of its
 * wheel rows.
 */
package basic.common.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.model.mine.WaysOfCooperationBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetDialogsTest extends AppTestBase {
    /**
     * Filled by onEvent only while this object is registered; JUnit makes a new instance for each
     * test method, so the list starts empty every time.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageSXYEntity entity) {
        codes.add(entity.getMessageCode());
    }

    /**
     * Each call builds a new activity through create, start and resume, which gives every dialog a
     * live window to show in.
     */
    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachConfirmDialogPostsItsCodeOnSureAndCloses() {
        Activity activity = activity();
        Dialog[] dialogs = {new SaveSXYDialog(activity), new IsOpenLeadReadSXYDialog(activity),
                new IsOverReadingSXYDialog(activity), new RemakeAudioSXYDialog(activity)};
        int[] expected = {MessageSXYCode.BACK_NO_SAVE, MessageSXYCode.OPEN_LEAD_READ_CLOSE_AUDIO,
                MessageSXYCode.OVER_READING, MessageSXYCode.REMAKE_AUDIO};
        // Registration covers only the loop and is undone in finally, so a failed assertion cannot
        // leave this object subscribed on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            for (int i = 0; i < dialogs.length; i++) {
                dialogs[i].show();
                dialogs[i].findViewById(R.id.tv_sure).performClick();
                // The count must grow by exactly one per tap, so a dialog that posts twice or not
                // at all fails here before its code is compared.
                assertEquals(i + 1, codes.size());
                assertEquals(expected[i], (int) codes.get(i));
                assertFalse(dialogs[i].isShowing());
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void idiomRightBadgeClosesItselfAfterASecond() {
        IdiomRightSXYDialog dialog = new IdiomRightSXYDialog(activity(), 3);
        dialog.show();
        // At 900 ms the badge must still show and at 1100 ms in total it must be gone, which
        // brackets a close at about one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cooperationPickerWithNoWaysPicksNothing() {
        // Seeded with a non-null bean, so the null check proves that the listener was called with
        // null and not skipped.
        WaysOfCooperationBean[] picked = {new WaysOfCooperationBean()};
        WaysOfCooperationSelectSXYDialog dialog = new WaysOfCooperationSelectSXYDialog(activity(), new ArrayList<>());
        dialog.setMonCityPickedListener(member -> picked[0] = member);
        dialog.show();
        dialog.findViewById(R.id.done).performClick();
        assertNull(picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cooperationPickerHandsTheTappedWayToItsListener() {
        // Gson's fromJson reads leniently, which accepts the unquoted keys and single-quoted
        // values.
        List<WaysOfCooperationBean> ways = new Gson().fromJson(
                "[{id:'1',name:'线下代理'},{id:'2',name:'学校合作'},{id:'3',name:'线上推广'}]",
                new TypeToken<List<WaysOfCooperationBean>>() {}.getType());
        WaysOfCooperationBean[] picked = {null};
        WaysOfCooperationSelectSXYDialog dialog = new WaysOfCooperationSelectSXYDialog(activity(), ways);
        dialog.setMonCityPickedListener(member -> picked[0] = member);
        dialog.show();
        // Runs the pending main-thread work after show, so the wheel's rows have positions before
        // the touch.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup wheel = dialog.findViewById(R.id.ways_of_cooperation);
        // The rows are found by an integer tag; tag 1 is expected to be the second way, 学校合作.
        View second = wheel.findViewWithTag(1);
        // The tap goes to the vertical middle of that row at x 10, as a down and an up 50 ms apart
        // with no move between them.
        float y = (second.getTop() + second.getBottom()) / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        dialog.findViewById(R.id.done).performClick();
        assertEquals("学校合作", picked[0].getName());
        assertFalse(dialog.isShowing());
    }
}
