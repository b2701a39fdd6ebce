/*
 * Shows the agreement layout in a dialog that back presses and outside taps cannot dismiss. Both
 * buttons call the same caller-supplied listener, which tells them apart by view id and must
 * dismiss the dialog itself.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mivavan.school.R;

/**
 * 用户协议与隐私政策弹框：不同意 / 同意 交给调用方处理
 */
public class AgreementSXYDialog extends Dialog {
    private final View.OnClickListener listener;

    public AgreementSXYDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.bottom_dialog);
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
        findViewById(R.id.tv_sure).setOnClickListener(listener);
    }
}
