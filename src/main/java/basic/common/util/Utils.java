/*
 * Groups a network connectivity check, Chinese numerals for small numbers, and rendering a view to
 * a bitmap.
 */
package basic.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import basic.common.widget.application.LXSXYApplication;

public class Utils {

    public static boolean isNetworkAvailable() {
        // Uses the application singleton, so LXSXYApplication.onCreate must already have run.
        ConnectivityManager manager = (ConnectivityManager) LXSXYApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 阿拉伯数字转中文数字（0~99），如 3 -> 三，10 -> 十，21 -> 二十一
     */
    public static String number2CN(int number) {
        if (number < 10) {
            return CN_DIGITS[number];
        }
        // The tens digit is written only from 20 up: 15 gives 十五, 20 gives 二十, and 21 gives 二十一.
        return (number >= 20 ? CN_DIGITS[number / 10] : "") + "十" + (number % 10 == 0 ? "" : CN_DIGITS[number % 10]);
    }

    /**
     * 把 View 当前显示的内容画成 Bitmap（用于截图分享）
     */
    public static Bitmap view2Bitmap(View view) {
        // Sizes are raised to at least 1 because createBitmap rejects zero, so a view that has not
        // been laid out yields a 1x1 blank bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // Draws the view's current state synchronously into a bitmap the caller then owns.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
