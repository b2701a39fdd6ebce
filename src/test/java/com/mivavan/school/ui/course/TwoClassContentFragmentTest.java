/*
 * Follows a course's class-group QR code from the course list to the downloads folder. The test
 * opens main on the course tab and walks down to the first category's course list. It reads the
 * first course's id from the adapter and clicks that row, which must show the QR dialog. Tapping
 * download must then toast success. The saved file is compared byte for byte with the PNG the
 * server serves for that id, and a direct API call checks the group flag for course 301.
 */
package com.mivavan.school.ui.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.QrcodeSXYDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.config.ConfigSXY;
import com.mivavan.school.helper.IntentSXYHelper;
import com.mivavan.school.model.api.CourseSXYApi;
import com.mivavan.school.model.course.CourseListBean;
import com.mivavan.school.ui.common.MainSXYActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TwoClassContentFragmentTest extends AppTestBase {

    @Test
    public void aCourseShowsItsWechatGroupQrWhichCanBeSaved() throws Exception {
        signIn("13900002081");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSXYActivity.class).putExtra("tab", IntentSXYHelper.INDEX_COURSE);
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class, intent).setup().get();
        // Each nested fragment level is created only after its data arrives, so every step down
        // waits on the level above.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content).getChildFragmentManager().getFragments().size() > 0);
        OneClassFragment first = (OneClassFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fl_main_content).getChildFragmentManager().getFragments().get(0);
        waitFor(() -> first.getChildFragmentManager().getFragments().size() >= 1);
        Fragment courses = first.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = courses.getView().findViewById(R.id.rv_course);
        waitFor(() -> list.getChildCount() > 0);
        // The id is taken from the adapter's bean, so the test follows whichever course the server
        // lists first.
        int courseId = ((CourseListBean.ListBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getId();

        list.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrcodeSXYDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_download).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        byte[] served;
        // The reference bytes are fetched from the server's QR path for this course id.
        try (InputStream in = new URL(ConfigSXY.BASE_URL + "files/qrcode/" + courseId + ".png").openStream()) {
            served = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
        // The file is expected under this one name in the public downloads directory, whatever the
        // course.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dufu_qrcode.jpg");
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // This keeps the byte comparison from passing with two empty or tiny files.
        assertEquals(true, served.length > 100);
        // 课程 301 没有班级群
        assertEquals(false, RetrofitSXYHelper.create(CourseSXYApi.class).getVideoList(301, 1).blockingFirst().getData().getWxstatus());
    }
}
