/*
 * Binds the title, the progress text, the horizontal progress bar and the root layout of a
 * DownloadProgressSXYDialog by id. Each lookup fails with an exception naming the field if the
 * view is absent or of another type. unbind clears all four fields; after that, the null checks in
 * updateProgressInfo skip them.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DownloadProgressSXYDialog_ViewBinding implements Unbinder {
  private DownloadProgressSXYDialog target;

  public DownloadProgressSXYDialog_ViewBinding(DownloadProgressSXYDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadProgressSXYDialog_ViewBinding(DownloadProgressSXYDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizon, "field 'mProgressBar'", ProgressBar.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadProgressSXYDialog target = this.target;
    // target is cleared before the fields so that a repeat call fails at the check above rather
    // than working on a dialog that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvProgress = null;
    target.mProgressBar = null;
    target.mRlRoot = null;
  }
}
