/*
 * Bottom-styled dialog that fills the screen, shows how many coins were received and passes a tap
 * on the confirm image to a registered listener. The constructor inflates the layout, sizes the
 * window, binds the views and fills in the count, so everything is ready before show. The listener
 * can be set or replaced at any time, because onClick reads it on each tap.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

/**
 *
 * 首页点击领取金币后显示的获取金币结果页面
 */
public class HomePageGetGoldResultShowSXYDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_get_gold_sure)
    ImageView mIvGetGoldSure;
    @BindView(R.id.tv_numbers)
    TextView mTvNumbers;
    private final View mRoot;
    private Unbinder mUnBinder;
    private int mCoins;
    private Context mContext;
    private getGoldSureListener getGoldListener;

    public HomePageGetGoldResultShowSXYDialog(Context context, int coins) {
        super(context, R.style.bottom_dialog);
        mRoot = View.inflate(context, R.layout.dialog_homepage_get_gold_result, null);
        setContentView(mRoot);
        this.mContext = context;
        this.mCoins = coins;
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Binding must follow setContentView, because the views are looked up in the window that
        // content creates; initAction then relies on the bound fields.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mIvGetGoldSure.setOnClickListener(this);
        mTvNumbers.setText(String.valueOf(mCoins));
    }

    @Override
    public void onClick(View v) {
        // This handler only notifies the listener and does not call dismiss itself; with no
        // listener set, the tap does nothing.
        if (v.getId() == R.id.iv_get_gold_sure) {
            if (getGoldListener != null) {
                getGoldListener.getGoldSure();
            }
        }
    }

    public getGoldSureListener getGetGoldListener() {
        return getGoldListener;
    }

    public void setGetGoldListener(getGoldSureListener getGoldListener) {
        this.getGoldListener = getGoldListener;
    }

    public interface getGoldSureListener {
        void getGoldSure();
    }
}
