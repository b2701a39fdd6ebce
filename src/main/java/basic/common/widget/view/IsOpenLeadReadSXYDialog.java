/*
 * Bottom-styled prompt asking whether to turn on lead reading. Views are bound in onCreate, so the
 * buttons exist only once the dialog is created. Cancel just closes it. Confirm broadcasts a
 * message on the default EventBus and then closes, so any effect happens in subscribers for that
 * code rather than in this class.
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
 *
 * 是否开启领读的提示弹框
 */
public class IsOpenLeadReadSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private Unbinder mUnBinder;

    public IsOpenLeadReadSXYDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_leadread);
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
                // Subscribers match on the code OPEN_LEAD_READ_CLOSE_AUDIO. The post happens
                // before dismiss, and when subscribers receive it depends on their declared
                // EventBus thread mode.
                messageSXYEntity.setMessageCode(MessageSXYCode.OPEN_LEAD_READ_CLOSE_AUDIO);
                EventBus.getDefault().post(messageSXYEntity);
                dismiss();
                break;
            }
            default:
                break;
        }
    }
}
