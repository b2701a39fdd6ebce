/*
 * A Dialog using the bottom_dialog style that sets no content or listeners of its own.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;

import com.mivavan.school.R;

/**
 * 通用分享弹框
 */
public class SelfCommonShareSXYDialog extends Dialog {

    public SelfCommonShareSXYDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }
}
