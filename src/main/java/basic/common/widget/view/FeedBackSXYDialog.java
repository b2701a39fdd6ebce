/*
 * Dialog showing the feedback contact details held by a FeedbackSXYBean. The bean is stored by the
 * constructor and read only in onCreate, after the layout is set and the views are bound. Phone
 * and email are joined on two lines in the contact view, and tapping the confirm text dismisses
 * the dialog.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivavan.school.R;
import com.mivavan.school.model.mine.FeedbackSXYBean;

public class FeedBackSXYDialog extends Dialog implements View.OnClickListener {


    private FeedbackSXYBean mFeedbackDFBean;
    /**
     * 反馈结束
     */
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * 联系方式
     */
    @BindView(R.id.tv_contact_way)
    TextView mTvContactWay;

    public FeedBackSXYDialog(Context context, FeedbackSXYBean feedbackDFBean) {
        super(context, R.style.bottom_dialog);
        mFeedbackDFBean = feedbackDFBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
        initAction();
        // initData needs the bound mTvContactWay, so it must run after ButterKnife.bind.
        initData();
    }

    private void initData() {
        // A null bean throws NullPointerException here when the dialog is first created.
        String email = mFeedbackDFBean.getEmail();
        String phone = mFeedbackDFBean.getPhone();
        // For example, phone "123" and email "x" display as "123" with "x" on the next line; a
        // null value appears as the text "null" through string concatenation.
        mTvContactWay.setText(phone + "\n" + email);
    }

    private void initAction() {
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
