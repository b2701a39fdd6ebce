/*
 * Bottom-styled prompt asking whether to finish reading aloud. The layout and views are set up in
 * onCreate, so the buttons are bound only after the dialog is first created. Cancel only closes
 * it. Confirm posts a message with code OVER_READING on the default EventBus and then closes,
 * leaving the actual ending of reading to subscribers of that code.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 是否结束朗读的提示弹框
 */
public class IsOverReadingSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private Unbinder mUnBinder;

    public IsOverReadingSXYDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_over_reading);
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
                break;
            }
            case R.id.tv_sure: {
                MessageSXYEntity messageSXYEntity = new MessageSXYEntity();
                // No field other than the code is set here before the message is posted.
                messageSXYEntity.setMessageCode(MessageSXYCode.OVER_READING);
                EventBus.getDefault().post(messageSXYEntity);
                dismiss();
                break;
            }
            default:
                break;
        }
    }
}
