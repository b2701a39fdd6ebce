/*
 * Checks that QrcodeSXYDialog, given a picture path the stub server has nothing for, toasts 保存失败
 * when its download button is tapped and stays open. waitFor keeps the looper running until that
 * toast appears.
 */
package basic.common.widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QrcodeSXYDialogTest extends AppTestBase {

    @Test
    public void aPictureThatCannotBeFetchedIsNotSaved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 课程 301 没有班级群二维码：服务器答 404
        QrcodeSXYDialog dialog = new QrcodeSXYDialog(activity, "files/qrcode/301.png");
        dialog.show();
        dialog.findViewById(R.id.iv_download).performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, dialog.isShowing());
    }
}
