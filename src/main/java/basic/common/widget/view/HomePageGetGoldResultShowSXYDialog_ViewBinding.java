/*
 * Binds HomePageGetGoldResultShowSXYDialog's confirm image and count text to the views with
 * matching ids in a root view, and clears both fields on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class HomePageGetGoldResultShowSXYDialog_ViewBinding implements Unbinder {
  private HomePageGetGoldResultShowSXYDialog target;

  public HomePageGetGoldResultShowSXYDialog_ViewBinding(HomePageGetGoldResultShowSXYDialog target) {
    // Searching from the decor view needs setContentView to have run, which the dialog's
    // constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageGetGoldResultShowSXYDialog_ViewBinding(HomePageGetGoldResultShowSXYDialog target,
      View source) {
    this.target = target;

    target.mIvGetGoldSure = Utils.findRequiredViewAsType(source, R.id.iv_get_gold_sure, "field 'mIvGetGoldSure'", ImageView.class);
    target.mTvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'mTvNumbers'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageGetGoldResultShowSXYDialog target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGetGoldSure = null;
    target.mTvNumbers = null;
  }
}
