/*
 * Bottom-gravity dialog that fills its parent and shows a word supplied by the caller. All setup
 * happens in the constructor: inflate and set the layout, size the window to match the parent,
 * bind the views, set the text and attach the root click listener. A tap anywhere on the root
 * posts a DICTATION_TEXT_CHECK_CLOSE message on the default EventBus and then dismisses the
 * dialog, so subscribers are told it closed.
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

public class DictationTextCheckSXYDialog extends Dialog implements View.OnClickListener {

    private Unbinder mUnBinder;
    private Context mContext;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.tv_check_text)
    TextView mTvCheckText;
    private String mWord;
    private final View mRoot;

    public DictationTextCheckSXYDialog(Context context, String word) {
        super(context, R.style.bottom_dialog);
        mRoot = View.inflate(context, R.layout.dialog_dictation_text_check, null);
        setContentView(mRoot);
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Binding must come after setContentView because the lookup searches the window's decor
        // view; before that, mTvCheckText could not be found.
        mUnBinder = ButterKnife.bind(this);
        mWord = word;
        mTvCheckText.setText(mWord);
        initAction();
    }

    private void initAction() {
        mRlRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only mRlRoot is given this listener, so this single case covers every click the dialog
        // receives.
        switch (view.getId()) {
            case R.id.rl_root:
                MessageSXYEntity messageEntity = new MessageSXYEntity();
                messageEntity.setMessageCode(MessageSXYCode.DICTATION_TEXT_CHECK_CLOSE);
                EventBus.getDefault().post(messageEntity);
                dismiss();
                break;
        }
    }

}
