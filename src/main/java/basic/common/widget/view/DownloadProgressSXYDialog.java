/*
 * Dialog that reports the download progress of a new app version. Unlike the constructor-built
 * dialogs, its views are created and bound in onCreate, which runs when the dialog is first shown.
 * initAction then sets the title with the version name, shows 0% and gives the bar a range of 0 to
 * 100. updateProgressInfo may be called before that happens, and its null checks make it do
 * nothing while the views are unbound.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

public class DownloadProgressSXYDialog extends Dialog {

    private Unbinder mUnBinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.progress_bar_horizon)
    ProgressBar mProgressBar;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    private Context mContext;
    private String versionName;

    public DownloadProgressSXYDialog(Context context, String versionName) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        this.versionName = versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        // The title text is a fixed prefix followed directly by versionName.
        mTvTitle.setText("正在下载新版本" + versionName);
        mTvProgress.setText("已完成0%");
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
    }

    /**
     * progress is read as a percentage against the bar maximum of 100: 42 shows "42%" and puts the
     * bar at 42. ProgressBar clamps values outside 0 to 100, but the text shows the raw number.
     */
    public void updateProgressInfo(int progress) {
        if (mTvProgress != null) {
            mTvProgress.setText("已完成" + progress + "%");
        }

        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

}
