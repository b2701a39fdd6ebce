/*
 * Tests the update flow. checkVersion fetches the release from AppRoutes. When that release is
 * newer, it shows a DownloadProgressSXYDialog and downloads the APK into the app's external
 * downloads directory; when it is the same version, it does nothing. download() remembers its
 * request id under down_apk/downloadId. When that request has finished with an installable
 * package, download() opens the installer instead of enqueuing again. Robolectric shadows stand in
 * for dialogs, DownloadManager and PackageManager.
 */
package basic.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import basic.common.config.VersionSXYConfig;
import basic.common.util.SharedPreferencesSXYUtils;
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
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.AppRoutes;

public class ApkUpdateSXYUtilsTest extends AppTestBase {

    @Test
    public void aNewerVersionIsDownloadedWithItsProgressAndTheSameVersionDoesNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApkUpdateSXYUtils.checkVersion(activity);
        // The dialog appears only after the asynchronous check answers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadProgressSXYDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("正在下载新版本1.0.6", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView progress = dialog.findViewById(R.id.tv_progress);
        // The dialog closes itself when the download ends, by which point the progress text reads
        // 100%.
        waitFor(() -> !dialog.isShowing());
        assertEquals("已完成100%", progress.getText().toString());
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lianggehuangli_1.0.6.apk");
        // The saved file must be exactly as long as the APK the server serves.
        assertEquals(Files.size(Paths.get("stubs/server/data/app/school_1.0.6.apk")), apk.length());

        // the server offers the version this app already is: nothing happens
        JsonObject published = AppRoutes.release;
        // A copy is edited so the original object stays intact and is put back in finally for
        // other tests.
        AppRoutes.release = published.deepCopy();
        // Setting versionCode to the app's own value makes the release not newer.
        AppRoutes.release.addProperty("versionCode", VersionSXYConfig.getVersionCode());
        try {
            Disposable check = ApkUpdateSXYUtils.checkVersion(activity);
            // The returned Disposable is disposed once the check completes, so any dialog would
            // already exist after this wait.
            waitFor(check::isDisposed);
            // The latest dialog is still the old, hidden one, so no new dialog was shown.
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertFalse(dialog.isShowing());
        } finally {
            AppRoutes.release = published;
        }
    }

    @Test
    public void aFinishedDownloadIsInstalledInsteadOfDownloadedAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // the stand-in's ids start at 0, which download() takes for none: an earlier download takes it
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:1/a")));
        // This first call enqueues the download and stores its id under down_apk/downloadId, which
        // is read back below.
        ApkUpdateSXYUtils.download(activity, "http://127.0.0.1:1/app/school_1.0.6.apk", "1.0.6");
        ShadowDownloadManager dm = shadowOf(manager);
        long id = SharedPreferencesSXYUtils.getLong(activity, "down_apk", "downloadId");
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(id));
        // the download service finished it: a valid, newer package signed as this app
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        File apk = new File(request.getDestination().getPath());
        Files.copy(Paths.get("stubs/server/data/app/school_1.0.6.apk"), apk.toPath());
        Signature signature = new Signature("0a0b0c");
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        installed.signatures = new Signature[]{signature};
        PackageInfo archived = new PackageInfo();
        archived.packageName = activity.getPackageName();
        // The archive's versionCode is one above the installed one, so it counts as newer. Both
        // packages also carry the same signature bytes.
        archived.versionCode = installed.versionCode + 1;
        archived.signatures = new Signature[]{signature};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archived);

        // Same URL and version again, now with the earlier download complete.
        ApkUpdateSXYUtils.download(activity, "http://127.0.0.1:1/app/school_1.0.6.apk", "1.0.6");
        // The started intent must view the APK through the app's file-provider authority.
        Intent install = started(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.mivavan.school.fileProvider", install.getData().getAuthority());
        // Two requests in total, the one enqueued at the start and the first download, so the
        // second call did not enqueue another.
        assertEquals(2, dm.getRequestCount());
        // The stored id is unchanged, so the finished request is still the one on record.
        assertEquals(id, SharedPreferencesSXYUtils.getLong(activity, "down_apk", "downloadId"));
    }
}
