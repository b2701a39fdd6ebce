package basic.common.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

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
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageSXYEntity entity) {
        codes.add(entity.getMessageCode());
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void leavingWithoutSavingIsPostedAndCloses() {
        SaveSXYDialog dialog = new SaveSXYDialog(activity());
        dialog.show();
        EventBus.getDefault().register(this);
        try {
            dialog.findViewById(R.id.tv_sure).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, codes.size());
        assertEquals(MessageSXYCode.BACK_NO_SAVE, (int) codes.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void idiomRightBadgeClosesItselfAfterASecond() {
        IdiomRightSXYDialog dialog = new IdiomRightSXYDialog(activity(), 3);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cooperationPickerWithNoWaysPicksNothing() {
        WaysOfCooperationBean[] picked = {new WaysOfCooperationBean()};
        WaysOfCooperationSelectSXYDialog dialog = new WaysOfCooperationSelectSXYDialog(activity(), new ArrayList<>());
        dialog.setMonCityPickedListener(member -> picked[0] = member);
        dialog.show();
        dialog.findViewById(R.id.done).performClick();
        assertNull(picked[0]);
        assertFalse(dialog.isShowing());
    }
}
