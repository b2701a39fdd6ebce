/*
 * Bottom-styled dialog that shows one of five images for a correct idiom-chain answer and closes
 * itself shortly after. Views are bound only in onCreate, so mIvRightType is null until the dialog
 * is first created, as when it is shown.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

/**
 *
 * 成语接龙正确对话框
 */
public class IdiomRightSXYDialog extends Dialog {
    @BindView(R.id.iv_right_type)
    ImageView mIvRightType;
    private int mType;
    private Context mContext;
    private Unbinder mUnBinder;

    public IdiomRightSXYDialog(Context context, int type) {
        super(context, R.style.bottom_dialog);
        this.mType = type;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_right);
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        // mType picks the image: values 1 to 5 map to the first through fifth icons, and any other
        // value keeps whatever image the layout sets.
        if (mType == 1) {
            mIvRightType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_idiom_right_first));
        } else if (mType == 2) {
            mIvRightType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_idiom_right_second));
        } else if (mType == 3) {
            mIvRightType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_idiom_right_third));
        } else if (mType == 4) {
            mIvRightType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_idiom_right_fourth));
        } else if (mType == 5) {
            mIvRightType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_idiom_right_fifth));
        }

        //等待一秒后关闭
        mIvRightType.postDelayed(this::dismiss, 1000);
    }
}
