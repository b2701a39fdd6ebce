/*
 * Converts dp to pixels and maps grade numbers to Chinese grade names.
 */
package basic.common.util;

import android.content.Context;

/**
 * 常用工具
 */
public class Util {
    private static final String[] GRADE_NAMES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "七年级", "八年级", "九年级", "高一", "高二", "高三"};

    /**
     * dp 转 px（同 UiUtil.dpToPx）
     */
    public static int dip2px(Context context, float dpValue) {
        // The context argument is ignored.
        return UiUtil.dpToPx(dpValue);
    }

    /**
     * 年级编号 "1"~"12" 转为年级名称，其他返回空串
     */
    public static String getGrade(String grade) {
        try {
            // For example, " 10 " trims to 10, which is index 9 and gives 高一. "13" is out of
            // range, and null or non-numeric input is caught; both give an empty string.
            int index = Integer.parseInt(grade.trim()) - 1;
            if (index >= 0 && index < GRADE_NAMES.length) {
                return GRADE_NAMES[index];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
