/*
 * Checks that the profile edit page saves the name and head image to the test server, and that the
 * name input page refuses an over-long name. Results between pages are delivered by hand. The
 * child activity's result is read through its shadow and passed to receiveResult on the edit page.
 * The picked image is served through a content URI registered on the shadow content resolver.
 */
package com.mivavan.school.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.manager.UserSXYModel;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MineInfoEditSXYActivityTest extends AppTestBase {

    @Test
    public void nameAndHeadImageAreSavedOnTheServer() throws Exception {
        signIn("13700000802");
        MineInfoEditSXYActivity edit = Robolectric.buildActivity(MineInfoEditSXYActivity.class).setup().get();
        TextView name = edit.findViewById(R.id.tv_name);
        assertEquals("用户0802", name.getText().toString());

        // 用户名：输入页校验后返回 NAME
        edit.findViewById(R.id.rl_name).performClick();
        Intent input = started(edit);
        UserNameInputSXYActivity nameInput = Robolectric.buildActivity(UserNameInputSXYActivity.class, input).setup().get();
        ((EditText) nameInput.findViewById(R.id.et_input_username)).setText("  小红  ");
        nameInput.findViewById(R.id.tv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(nameInput).getResultCode());
        // receiveResult hands the name page's result code and Intent to the edit page as if the
        // started activity had returned.
        shadowOf(edit).receiveResult(input, Activity.RESULT_OK, shadowOf(nameInput).getResultIntent());
        waitFor(() -> "小红".equals(name.getText().toString()));
        assertEquals("小红", server.store.usersByPhone.get("13700000802").username);

        // 头像：选择图片后上传
        edit.findViewById(R.id.rl_head).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_select_img).performClick();
        Intent pick = started(edit);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media/head/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 60 × 30 PNG is encoded with ImageIO on the JVM and registered under the URI, so
        // the app reads real image bytes when it opens it.
        ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> UserSXYModel.getUserInfo().getHeadurl() != null && !UserSXYModel.getUserInfo().getHeadurl().isEmpty());
        // The stored head URL must point under /upload/head/, showing the upload reached the
        // server and was saved there.
        assertTrue(server.store.usersByPhone.get("13700000802").headurl.startsWith("/upload/head/"));
        // 头像换成服务器上的这张 2:1 图片
        ImageView head = edit.findViewById(R.id.ci_icon);
        // The picture is 60 wide and 30 high, so a drawable whose width is twice its height is the
        // uploaded one and not some other image.
        waitFor(() -> head.getDrawable() != null && head.getDrawable().getIntrinsicWidth() == 2 * head.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void aTooLongNameIsNotReturned() throws Exception {
        // The page is built without sign-in or Intent because only its local check on the name is
        // exercised.
        UserNameInputSXYActivity nameInput = Robolectric.buildActivity(UserNameInputSXYActivity.class).setup().get();
        ((EditText) nameInput.findViewById(R.id.et_input_username)).setText("一二三四五六七八九十十二");
        nameInput.findViewById(R.id.tv_save).performClick();
        assertTrue(!nameInput.isFinishing());
    }
}
