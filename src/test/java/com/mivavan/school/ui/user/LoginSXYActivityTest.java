/*
 * Exercises SMS login against the test server. In the happy path the test asks for a code, reads
 * it back from the store and logs in; only after a school stage is picked from the dialog is the
 * user logged in and the main screen started. The other tests check the empty-field toasts and
 * that a wrong code leaves the user logged out.
 */
package com.mivavan.school.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.ui.common.MainSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginSXYActivityTest extends AppTestBase {

    @Test
    public void smsLoginPicksASchoolStageAndOpensMain() {
        LoginSXYActivity activity = Robolectric.buildActivity(LoginSXYActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13911110001");
        activity.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.store.smsCodes.containsKey("13911110001"));
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store.smsCodes.get("13911110001"));
        activity.findViewById(R.id.tv_login).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog stages = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("小学", stages.getListView().getAdapter().getItem(0));
        // A verified code alone does not log the user in; picking a stage completes the login.
        assertFalse(UserSXYModel.isLogin());
        // Position 1 is the entry after 小学, and the test expects that choice to store grade "7".
        stages.getListView().performItemClick(null, 1, 1);

        waitFor(UserSXYModel::isLogin);
        assertEquals("7", UserSXYModel.getUserInfo().getGrade());
        waitFor(() -> activity.isFinishing());
        assertEquals(MainSXYActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        LoginSXYActivity activity = Robolectric.buildActivity(LoginSXYActivity.class).setup().get();
        activity.findViewById(R.id.tv_get_code).performClick();
        // No waitFor here, because the empty-phone toast has already been shown by the time
        // performClick returns.
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13911110002");
        activity.findViewById(R.id.tv_login).performClick();
        assertTrue(ShadowToast.showedToast("请输入验证码"));
        assertNull(started(activity));
    }

    @Test
    public void wrongCodeStaysOnLogin() {
        LoginSXYActivity activity = Robolectric.buildActivity(LoginSXYActivity.class).setup().get();
        // A code is issued for this phone directly through the store. The login therefore reaches
        // the server's code check and fails there with 401, rather than on an empty field.
        server.store.sendCode("13911110003");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13911110003");
        ((EditText) activity.findViewById(R.id.et_code)).setText("wrong");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.showedToast("验证码错误//code==401"));
        assertFalse(UserSXYModel.isLogin());
    }
}
