/*
 * Asks the user to confirm leaving without saving. The two TextViews are bound in onCreate, and
 * both then report clicks to this dialog. Cancel just closes it. Confirm broadcasts a
 * MessageSXYEntity with code BACK_NO_SAVE on the default EventBus and closes, leaving any
 * follow-up to subscribers.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

import org.greenrobot.eventbus.EventBus;

public class SaveSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    private LayoutInflater inflater;

    private Unbinder mUnBinder;

    public SaveSXYDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure_back);

        // ButterKnife must fill mTvCancel and mTvSure before initAction sets their click
        // listeners.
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
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // A new entity is created for each confirm tap and posted before dismiss, so
                // subscribers receive it while the dialog is still showing.
                MessageSXYEntity messageEntity = new MessageSXYEntity();
                messageEntity.setMessageCode(MessageSXYCode.BACK_NO_SAVE);
                EventBus.getDefault().post(messageEntity);
                dismiss();
        }
    }
}
