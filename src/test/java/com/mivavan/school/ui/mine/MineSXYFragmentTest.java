package com.mivavan.school.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MineSXYFragmentTest extends AppTestBase {

    @Test
    public void customerServiceShowsTheContactOfTheServer() throws Exception {
        signIn("13700000805");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineSXYFragment mine = new MineSXYFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertEquals("用户0805", ((TextView) mine.getView().findViewById(R.id.tv_logined)).getText().toString());
        mine.getView().findViewById(R.id.rl_service).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000\nservice@school-app.example",
                ((TextView) dialog.findViewById(R.id.tv_contact_way)).getText().toString());
    }
}
