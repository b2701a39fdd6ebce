package basic.common.widget.view.jdaddressselector.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class Dev {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
