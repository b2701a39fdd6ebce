/*
 * Converts a dp value to pixels by delegating to UiUtil.dpToPx.
 */
package basic.common.widget.view.jdaddressselector.utils;

import android.content.Context;

import basic.common.util.UiUtil;

/**
 * 尺寸换算（同 UiUtil.dpToPx）
 */
public class Dev {

    public static int dp2px(Context context, int dp) {
        return UiUtil.dpToPx(dp);
    }
}
