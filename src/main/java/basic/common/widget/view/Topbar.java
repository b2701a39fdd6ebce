/*
 * Title bar built in code with three parts: a left image button showing the back icon, a right
 * image button that starts hidden, and a title centred in the bar. Both button clicks go to one
 * TopBarListener set through setmListener; until one is set, clicks are ignored. showButtonImage
 * swaps either button's image and makes it visible.
 */
package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivavan.school.R;

/**
 * 标题栏：左按钮（默认返回图标）、居中标题、右按钮（默认隐藏）
 */
public class Topbar extends RelativeLayout {
    private final ImageView mButton1;
    private final ImageView mButton2;
    private final TextView mTitleView;
    private TopBarListener mListener;

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Buttons are 48 dp squares with a quarter of that as padding on each side. Example: at
        // density 2 a button is 96 px with 24 px padding, leaving a 48 px image area.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = size / 4;
        mButton1 = new ImageView(context);
        mButton1.setPadding(padding, padding, padding, padding);
        mButton1.setImageResource(R.mipmap.icon_topbar_back);
        LayoutParams lp1 = new LayoutParams(size, size);
        lp1.addRule(ALIGN_PARENT_LEFT);
        lp1.addRule(CENTER_VERTICAL);
        addView(mButton1, lp1);

        mButton2 = new ImageView(context);
        mButton2.setPadding(padding, padding, padding, padding);
        mButton2.setVisibility(GONE);
        LayoutParams lp2 = new LayoutParams(size, size);
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.addRule(CENTER_VERTICAL);
        addView(mButton2, lp2);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than between the buttons, so its position does not
        // change when the right button appears.
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(mTitleView, lpTitle);

        mButton1.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onButton1Click(v);
            }
        });
        mButton2.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onButton2Click(v);
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setTitleTextColor(int colorRes) {
        // Expects a colour resource id, which is resolved here, not a colour value.
        mTitleView.setTextColor(getResources().getColor(colorRes));
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * @param which 1 左按钮，2 右按钮
     */
    public void showButtonImage(int resId, int which) {
        // Any value other than 1 selects the right button, so 2 and 3 both change it.
        ImageView button = which == 1 ? mButton1 : mButton2;
        button.setImageResource(resId);
        // This is the only way the right button becomes visible.
        button.setVisibility(VISIBLE);
    }

    public void setmListener(TopBarListener listener) {
        this.mListener = listener;
    }

    public interface TopBarListener {
        void onButton1Click(View v);

        void onButton2Click(View v);

        /**
         * Topbar never calls this; the empty default lets implementers leave it out.
         */
        default void onButton3Click(View v) {
        }
    }
}
