/*
 * Bottom dialog with "select image" and "cancel" options. Choosing select calls the registered
 * OnSelectImgListener, and either choice closes the dialog. Views are inflated and bound in
 * onCreate, so they exist only once the dialog is first shown. The listener can be set at any time
 * before a tap.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

/**
 * 更换头像：从相册选择图片 / 取消
 */
public class HeadImgSelectSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_select_img)
    TextView mTvSelectImg;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private Unbinder mUnBinder;
    private OnSelectImgListener onSelectImgListener;

    public HeadImgSelectSXYDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public void setOnSelectImgListener(OnSelectImgListener onSelectImgListener) {
        this.onSelectImgListener = onSelectImgListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_head_img_select);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and content height, anchored to the bottom by the gravity set next.
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        mUnBinder = ButterKnife.bind(this);
        mTvSelectImg.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener is tolerated: select then only closes the dialog, the same as cancel.
        if (v.getId() == R.id.tv_select_img && onSelectImgListener != null) {
            onSelectImgListener.onSelectImg();
        }
        // Dismisses after the callback returns, for both options.
        dismiss();
    }

    public interface OnSelectImgListener {
        void onSelectImg();
    }
}
