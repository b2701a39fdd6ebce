/*
 * Wraps a PopupWindow that shows a caller-built view at its natural size and can dim the host
 * Activity while it is open. PopupWindowBuilder collects the settings, and create() hands them to
 * the private constructor, which configures the window once. showAtLocation lowers the Activity
 * window's alpha before showing, and the dismiss listener sets it back to 1, so dimming and
 * undimming stay paired however the popup closes.
 */
package basic.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 自定义弹窗：用 PopupWindowBuilder 设置内容、点外部是否关闭、背景是否变暗
 */
public class CustomSXYPopWindow {
    //背景变暗时的透明度
    private static final float DARK_ALPHA = 0.5f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    /**
     * Checked on both dim and restore, so a popup built without dimming never touches the Activity
     * window.
     */
    private final boolean mBackgroundDark;

    private CustomSXYPopWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mBackgroundDark = builder.backgroundDark;
        mPopupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(builder.outsideTouchableDismiss);
        // When outside taps must not close the popup, the interceptor consumes ACTION_OUTSIDE and
        // any ACTION_DOWN outside the content bounds, and PopupWindow's own outside handling never
        // sees them. Example: for a 200x100 view, a down at (-5, 40) has x < 0 and is swallowed,
        // while one at (50, 40) passes through.
        if (!builder.outsideTouchableDismiss) {
            //点外部不关闭：吞掉弹窗外的触摸
            mPopupWindow.setTouchInterceptor((v, event) -> {
                int x = (int) event.getX();
                int y = (int) event.getY();
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
            });
        }
        // Runs on every dismissal path, including the back key and dissmiss(). setBackgroundAlpha
        // returns early unless dimming is on and the context is an Activity.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mBackgroundDark) {
            setBackgroundAlpha(DARK_ALPHA);
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // Only an Activity's window alpha is changed here; any other context skips dimming without
        // error.
        if (!mBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Defaults to true, so popups close on outside taps unless this is turned off.
         */
        private boolean outsideTouchableDismiss = true;
        private boolean backgroundDark;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            this.outsideTouchableDismiss = enable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            this.backgroundDark = enable;
            return this;
        }

        public CustomSXYPopWindow create() {
            return new CustomSXYPopWindow(this);
        }
    }
}
