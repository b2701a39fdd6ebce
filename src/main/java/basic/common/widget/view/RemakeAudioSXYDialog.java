/*
 * Confirmation dialog for re-recording. Confirm posts REMAKE_AUDIO on the default EventBus and
 * closes; cancel only closes. Layout and bindings are set up in onCreate, so the buttons are wired
 * once the dialog is first shown.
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
 * 是否重新录音的提示弹框
 */
public class RemakeAudioSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private Unbinder mUnBinder;

    public RemakeAudioSXYDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remake_audio);
        // Binding follows setContentView, and listeners are attached after binding, because the
        // fields are null until then.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            // 确认重录：通知录音页面
            MessageSXYEntity messageSXYEntity = new MessageSXYEntity();
            messageSXYEntity.setMessageCode(MessageSXYCode.REMAKE_AUDIO);
            EventBus.getDefault().post(messageSXYEntity);
        }
        // Both buttons dismiss; for confirm, this happens after the message is posted.
        dismiss();
    }
}
