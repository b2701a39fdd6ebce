package com.mivavan.school.ui.homepage.recite.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.mivavan.school.R;

/**
 * 会员专享提示：非免费课文仅对会员开放
 */
public class MemberSXYDialog extends Dialog {

    public MemberSXYDialog(Activity activity) {
        super(activity, R.style.bottom_dialog);
        setContentView(R.layout.dialog_recite_member);
        findViewById(R.id.tv_member_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
