/*
 * Binds three image views of HomePageGetGoldSXYDialog, looked up by id in a given root view, onto
 * the dialog's fields. It nulls them on unbind, so the dialog no longer holds them.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class HomePageGetGoldSXYDialog_ViewBinding implements Unbinder {
  private HomePageGetGoldSXYDialog target;

  public HomePageGetGoldSXYDialog_ViewBinding(HomePageGetGoldSXYDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageGetGoldSXYDialog_ViewBinding(HomePageGetGoldSXYDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the root or the view is not an
    // ImageView, so a layout change shows up at bind time.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvGetGold = Utils.findRequiredViewAsType(source, R.id.iv_get_gold, "field 'mIvGetGold'", ImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageGetGoldSXYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvGetGold = null;
    target.mIvContent = null;
  }
}
