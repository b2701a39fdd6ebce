/*
 * Assigns QrcodeSXYDialog's two ImageView fields by looking them up in a view tree, and nulls them
 * again when unbind is called.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class QrcodeSXYDialog_ViewBinding implements Unbinder {
  private QrcodeSXYDialog target;

  public QrcodeSXYDialog_ViewBinding(QrcodeSXYDialog target) {
    // The decor view is only filled after setContentView, so this constructor must run after the
    // dialog's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeSXYDialog_ViewBinding(QrcodeSXYDialog target, View source) {
    this.target = target;

    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mIvDownLoad = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mIvDownLoad'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrcodeSXYDialog target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mIvDownLoad = null;
  }
}
