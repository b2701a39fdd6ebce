package basic.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import basic.common.config.VersionSXYConfig;
import basic.common.widget.view.DownloadProgressSXYDialog;

import com.google.gson.JsonObject;
import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppRoutes;

public class ApkUpdateSXYUtilsTest extends AppTestBase {

    @Test
    public void aNewerVersionIsDownloadedWithItsProgressAndTheSameVersionDoesNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApkUpdateSXYUtils.checkVersion(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadProgressSXYDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("正在下载新版本1.0.6", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView progress = dialog.findViewById(R.id.tv_progress);
        waitFor(() -> !dialog.isShowing());
        assertEquals("已完成100%", progress.getText().toString());
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lianggehuangli_1.0.6.apk");
        assertEquals(Files.size(Paths.get("stubs/server/data/app/school_1.0.6.apk")), apk.length());

        // the server offers the version this app already is: nothing happens
        JsonObject published = AppRoutes.release;
        AppRoutes.release = published.deepCopy();
        AppRoutes.release.addProperty("versionCode", VersionSXYConfig.getVersionCode());
        try {
            Disposable check = ApkUpdateSXYUtils.checkVersion(activity);
            waitFor(check::isDisposed);
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertFalse(dialog.isShowing());
        } finally {
            AppRoutes.release = published;
        }
    }
}
