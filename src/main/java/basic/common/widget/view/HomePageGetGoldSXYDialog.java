/*
 * Full-screen dialog that loads an event image from a URL into its content view and offers close
 * and claim buttons. Claim calls the registered OnGetGoldListener, so the caller does the claiming
 * and shows any result. Both buttons dismiss right after. Everything is inflated and bound in the
 * constructor, so the image starts loading when the dialog is created, before show().
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

/**
 * 首页领取金币的活动弹框：显示活动图片，点“领取”交给调用方领取并显示结果
 */
public class HomePageGetGoldSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_get_gold)
    ImageView mIvGetGold;
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    private Unbinder mUnBinder;
    private OnGetGoldListener onGetGoldListener;

    public HomePageGetGoldSXYDialog(Context context, String imgUrl) {
        super(context, R.style.bottom_dialog);
        setContentView(View.inflate(context, R.layout.dialog_homepage_get_gold, null));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        mUnBinder = ButterKnife.bind(this);
        mIvClose.setOnClickListener(this);
        mIvGetGold.setOnClickListener(this);
        // The raw URL goes through ImageUrlSXYUtil.formatPictureUrl first, and the same mipmap is
        // passed for both drawable arguments.
        GlideSXYImgManager.getInstance().showImg(context, mIvContent, ImageUrlSXYUtil.formatPictureUrl(imgUrl),
                R.mipmap.icon_get_gold_loading, R.mipmap.icon_get_gold_loading);
    }

    public void setOnGetGoldListener(OnGetGoldListener onGetGoldListener) {
        this.onGetGoldListener = onGetGoldListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, claim behaves exactly like close.
        if (v.getId() == R.id.iv_get_gold && onGetGoldListener != null) {
            onGetGoldListener.onGetGold();
        }
        dismiss();
    }

    public interface OnGetGoldListener {
        void onGetGold();
    }
}
