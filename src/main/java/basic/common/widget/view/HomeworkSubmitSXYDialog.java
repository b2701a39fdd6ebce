/*
 * Bottom sheet that asks the user to confirm a homework submission, with different wording when
 * questions are still unanswered. The constructor inflates the layout, stretches the window to
 * full width with content height at the bottom, binds the views and sets the prompt, so the dialog
 * is complete before show. Cancel only closes it; confirm notifies the registered submit listener
 * and then closes it.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

public class HomeworkSubmitSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.cancel)
    TextView mTvCancel;
    @BindView(R.id.done)
    TextView mTvSure;
    @BindView(R.id.tv_title)
    TextView mTvTitle;//显示提示的语句
    private LayoutInflater inflater;
    private Unbinder mUnBind;
    private onSubmitListener monSubmitListenerListener;
    /**
     * Read once during construction to choose the prompt text.
     */
    private boolean isNotSelect = false;//是否还有题目没有做完
    private Context mContext;

    public HomeworkSubmitSXYDialog(Context context, boolean isNotSelect) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        this.isNotSelect = isNotSelect;
        initParams(context);
    }

    /**
     * May be set after construction, since onClick reads it on each tap; without it, confirm just
     * closes the dialog.
     */
    public void setMonSubmitListenerListener(onSubmitListener monSubmitListenerListener) {
        this.monSubmitListenerListener = monSubmitListenerListener;
    }

    private void initParams(Context context) {
        inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_homework_submit, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        mUnBind = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        // True gives a prompt asking whether to submit while questions are still unfinished; false
        // asks the user to confirm submitting the homework.
        if (isNotSelect) {
            mTvTitle.setText("还有题目没做完就要提交了吗？");
        } else {
            mTvTitle.setText("确定要提交作业吗？");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: {
                dissmissSelf();
                break;
            }
            case R.id.done: {
                // The listener runs before dismiss, so the dialog is still showing while the
                // listener runs.
                if (monSubmitListenerListener != null) {
                    monSubmitListenerListener.onSubmit();
                }
                dissmissSelf();
                break;
            }
            default:
                break;
        }
    }

    private void dissmissSelf() {
        dismiss();
    }

    public interface onSubmitListener {
        void onSubmit();
    }
}
