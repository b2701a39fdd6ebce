/*
 * Full-screen guide dialog. When its root layout is tapped, it posts a DICTATION_LIST_CLOSE
 * message on the default EventBus and then dismisses itself. A listening page can react to the
 * guide closing this way.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 听写页的全屏引导：指出听写列表和听写进度，点任意处关闭
 */
public class DictationListDFDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.iv_dictation_list)
    TextView mTvDictationList;
    @BindView(R.id.iv_dictation_progress)
    TextView mTvDictationProgress;
    private Unbinder mUnBinder;

    public DictationListDFDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(View.inflate(context, R.layout.dialog_dictation_list, null));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // MATCH_PARENT on both axes makes the dialog cover the screen, so the root layout can
        // receive taps anywhere.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        mUnBinder = ButterKnife.bind(this);
        mRlRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only rl_root has this listener, and the message is posted before dismiss(). A back-key
        // cancel closes the guide without posting anything.
        if (view.getId() == R.id.rl_root) {
            MessageSXYEntity messageEntity = new MessageSXYEntity();
            messageEntity.setMessageCode(MessageSXYCode.DICTATION_LIST_CLOSE);
            EventBus.getDefault().post(messageEntity);
            dismiss();
        }
    }
}
