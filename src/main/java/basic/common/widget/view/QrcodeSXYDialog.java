/*
 * Shows a QR image in a dialog with the bottom_dialog style and lets the user save it. onCreate
 * inflates the layout and binds the two ImageViews through ButterKnife, and only then does
 * initAction attach click handling and start loading the image. Tapping the QR image closes the
 * dialog. Tapping the download icon fetches the same formatted URL into the public Downloads
 * folder and, once the file is written, asks the media scanner to index it.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import basic.common.http.download.DownloadSXYHelper;
import basic.common.http.download.DownloadSXYListener;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.ToastSXYUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

import java.io.File;

public class QrcodeSXYDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_download)
    ImageView mIvDownLoad;
    private ClearCourseListener clearCourseListener;
    private LayoutInflater inflater;

    private Unbinder mUnBinder;
    private String mWxqrcode;

    public void setClearCourseListener(ClearCourseListener clearCourseListener) {
        this.clearCourseListener = clearCourseListener;
    }


    public QrcodeSXYDialog(Context context, String wxqrcode) {
        super(context, R.style.bottom_dialog);
        mWxqrcode = wxqrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode);

        // Binding has to run before initAction, because mIvQrcode and mIvDownLoad stay null until
        // ButterKnife assigns them. The returned Unbinder is kept in mUnBinder.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mIvQrcode.setOnClickListener(this);
        mIvDownLoad.setOnClickListener(this);
        // The raw mWxqrcode value goes through ImageUrlSXYUtil.formatPictureUrl before loading,
        // and the same loading icon is passed for both drawable arguments.
        GlideSXYImgManager.getInstance().showImg(getContext(), mIvQrcode,
                ImageUrlSXYUtil.formatPictureUrl(mWxqrcode), R.mipmap.icon_qrcode_loading, R.mipmap.icon_qrcode_loading);
    }

    private void downLoad() {
        DownloadSXYHelper downloadHelper = new DownloadSXYHelper(new DownloadSXYListener() {

            @Override
            public void onStartDownload() {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(File file) {
                // The callbacks only show toasts and trigger the scan; onStartDownload and
                // onProgress do nothing, so the dialog gives no feedback while the download runs.
                ToastSXYUtil.show("保存成功");
                // The scan broadcast lets gallery apps pick up the saved file without waiting for
                // a full media rescan.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .fromFile(new File(file.getPath()))));
            }

            @Override
            public void onFail(Throwable e) {
                ToastSXYUtil.show("保存失败");
            }
        });
        // The file name is fixed, so every download from this dialog targets the same path under
        // Downloads, with a separator appended to the directory.
        downloadHelper.downloadFile(ImageUrlSXYUtil.formatPictureUrl(mWxqrcode),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator, "dufu_qrcode.jpg");

    }

    @Override
    public void onClick(View v) {
        // A click from any other view id matches no case and is ignored.
        switch (v.getId()) {
            case R.id.iv_qrcode:
                dismiss();
                break;
            case R.id.iv_download:
                downLoad();
                break;
        }

    }

    public interface ClearCourseListener {
        void clearCourse();
    }
}
