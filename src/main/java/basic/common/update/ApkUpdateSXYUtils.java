/*
 * Offers two ways to update the app from a newer APK. checkVersion asks the server for version
 * info and, when the server's version code is above the running one, downloads the APK through
 * DownloadSXYHelper behind a progress dialog. download instead enqueues the file with the system
 * DownloadManager and keeps the task id in shared preferences, so a later call can reuse a
 * finished file or leave a running one alone. Both paths launch the installer only after compare
 * accepts the file.
 */
package basic.common.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import basic.common.config.ServerCodeSXYConfig;
import basic.common.config.VersionSXYConfig;
import basic.common.http.download.DownloadSXYHelper;
import basic.common.http.download.DownloadSXYListener;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.application.LXSXYApplication;
import basic.common.widget.view.DownloadProgressSXYDialog;

import com.mivavan.school.model.api.UserSXYApi;
import com.mivavan.school.model.mine.VersionInfoSXYBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkUpdateSXYUtils {
    public static final String TAG = ApkUpdateSXYUtils.class.getSimpleName();
    private final static String KEY_DOWNLOAD_ID = "downloadId";
    /**
     * Id read from the "down_apk" preferences by download. A value of 0 is taken to mean no
     * recorded download.
     */
    private static long downloadId;
    private static FileDownloadSXYManager fdm;
    private static BroadcastReceiver broadcastReceiver;

    /**
     * 检查更新：服务器上的版本比本机新时下载安装包并显示进度，下载完成后校验并安装；版本相同不做任何事
     */
    public static Disposable checkVersion(final Activity activity) {
        // The returned Disposable lets the caller cancel the request. The request runs on an I/O
        // thread and its result arrives on the main thread, where the dialog can be shown.
        return RetrofitSXYHelper.create(UserSXYApi.class).getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    VersionInfoSXYBean info = bean.getData();
                    // Needs a success code, non-null data and a strictly higher version code. For
                    // example, server 26 against local 25 downloads, while 25 against 25 does
                    // nothing. A failed request is only logged.
                    if (bean.getCode() == ServerCodeSXYConfig.SUCCESS_CODE_200 && info != null && info.getVersionCode() > VersionSXYConfig.getVersionCode()) {
                        downloadWithProgress(activity, info);
                    }
                }, e -> Log.d(TAG, "version check failed " + e));
    }

    /**
     * 下载新版本安装包，进度显示在 DownloadProgressSXYDialog 中
     */
    private static void downloadWithProgress(final Activity activity, VersionInfoSXYBean info) {
        // Shown before the download starts and dismissed on both finish and failure.
        final DownloadProgressSXYDialog dialog = new DownloadProgressSXYDialog(activity, info.getVersionName());
        dialog.show();
        new DownloadSXYHelper(new DownloadSXYListener() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onProgress(final int progress) {
                // 在下载线程回调，回到主线程更新进度
                activity.runOnUiThread(() -> dialog.updateProgressInfo(progress));
            }

            @Override
            public void onFinishDownload(File file) {
                dialog.dismiss();
                // A file that fails the check is left in place and nothing is installed.
                if (compare(getApkInfo(activity, file.getPath()), activity)) {
                    startInstall(activity, Uri.fromFile(file));
                }
            }

            @Override
            public void onFail(Throwable errorInfo) {
                dialog.dismiss();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        }).downloadFile(ImageUrlSXYUtil.formatPictureUrl(info.getDownloadUrl()),
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator,
                "lianggehuangli_" + info.getVersionName() + ".apk");
    }

    /**
     * 下载
     */
    public static void download(final Context context, String downLoadUrl, String desc) {
        downloadId = SharedPreferencesSXYUtils.getLong(context, "down_apk", KEY_DOWNLOAD_ID);
        fdm = FileDownloadSXYManager.getInstance(context);
        if (downloadId != 0) {
            // Branches on the recorded task's state. The cases are: finished; failed or gone (-1
            // means no row exists for the id); or still pending or running, where nothing new is
            // enqueued.
            int status = fdm.getDownloadStatus(downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {

                //检查下载完成之后文件的正确性
                Uri uri = fdm.getDownloadUri(downloadId);
                if (uri != null) {
                    if (compare(getApkInfo(context, uri.getPath()), context)) {
                        startInstall(context, uri);
                        return;
                    } else {
                        // Removing the task drops its rejected file before a fresh download is
                        // enqueued below.
                        fdm.getDm().remove(downloadId);
                    }
                }
                // Reached after a rejected file is removed, and also when the finished task has no
                // local URI recorded. In both cases the APK is downloaded again.
                Toast.makeText(LXSXYApplication.getInstance(), "开始下载", Toast.LENGTH_SHORT).show();
                //如果文件被误删，重新下载
                start(context, downLoadUrl, desc);

            } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
                Toast.makeText(LXSXYApplication.getInstance(), "开始下载", Toast.LENGTH_SHORT).show();
                start(context, downLoadUrl, desc);

            } else {
                Log.d(TAG, "apk is already downloading");
                Toast.makeText(LXSXYApplication.getInstance(), "开始下载", Toast.LENGTH_SHORT).show();
            }
        } else {
            start(context, downLoadUrl, desc);
            Toast.makeText(LXSXYApplication.getInstance(), "开始下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开始下载
     */
    private static void start(Context context, String downLoadUrl, String desc) {
        FileDownloadSXYManager manager = FileDownloadSXYManager.getInstance(context);
        // desc fills the version-name parameter, so it becomes part of the file name and title.
        // For example, desc "2.1" gives lianggehuangli_2.1.apk. The fixed text becomes the
        // notification description.
        long id = manager.startDownload(downLoadUrl, desc, "下载完成后点击打开");

        // Overwrites any earlier id, so the next download call checks this task.
        SharedPreferencesSXYUtils.put(context, "down_apk", KEY_DOWNLOAD_ID, id);
        Log.d(TAG, "apk start download " + id);
    }

    /**
     * 监听下载
     */
    private static void listener(final Context context, final long Id) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downLoadId == Id) {
                    Toast.makeText(context, "任务:" + Id + " 下载完成!", Toast.LENGTH_LONG).show();
                    Uri uri = fdm.getDownloadUri(Id);
                    if (uri != null && compare(getApkInfo(context, uri.getPath()), context)) {
                        startInstall(context, uri);
                    }

                }
            }
        };

        context.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 下载到本地后执行安装
     */
    private static void startInstall(Context context, Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from outside
        // an Activity requires a new task.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(uri.getPath());
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            //Granting Temporary Permissions to a URI
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        context.startActivity(install);
    }

    /**
     * 获取apk程序信息[packageName,versionName...]
     *
     * @param path    apk path
     */
    public static PackageInfo getApkInfo(Context context, String path) {
        // Parses the archive without installing it and returns null when it cannot be parsed,
        // which compare rejects. GET_SIGNATURES fills in the signatures that compare checks.
        PackageManager pm = context.getPackageManager();
        return pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
    }

    /**
     * 校验apk文件版本
     */
    public static boolean compare(PackageInfo apkInfo, Context context) {
        if (apkInfo == null) {
            return false;
        }
        // Accepts only an APK for this same package with a strictly higher version code and an
        // equal signature set. For example, with 25 installed, an APK at 26 from the same signer
        // passes, while one at 25 or from another signer fails.
        String localPackage = context.getPackageName();
        if (apkInfo.packageName.equals(localPackage)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackage, PackageManager.GET_SIGNATURES);
                if (apkInfo.versionCode > packageInfo.versionCode
                        && sameSignatures(apkInfo.signatures, packageInfo.signatures)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the running package cannot be looked up, the trace is printed and the APK is
                // rejected.
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean sameSignatures(Signature[] a, Signature[] b) {
        // Missing or empty signature arrays on either side count as a mismatch.
        if (a == null || b == null || a.length == 0 || b.length == 0) {
            return false;
        }
        // Set equality ignores order and repeats: {A,B} matches {B,A}, but {A} does not match
        // {A,B}.
        return new HashSet<Signature>(Arrays.asList(a)).equals(new HashSet<Signature>(Arrays.asList(b)));
    }

}
