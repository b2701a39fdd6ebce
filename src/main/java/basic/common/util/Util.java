package basic.common.util;

/**
 * 通用工具
 */
public class Util {
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "七年级", "八年级", "九年级", "高一", "高二", "高三"};

    /**
     * 年级显示文字：数字年级（1-12）换成名称，空值显示“未选择年级”
     */
    public static String getGrade(String grade) {
        if (StrSXYUtil.isEmpty(grade)) {
            return "未选择年级";
        }
        try {
            int g = Integer.parseInt(grade.trim());
            return g >= 1 && g <= GRADES.length ? GRADES[g - 1] : grade;
        } catch (NumberFormatException e) {
            return grade;
        }
    }
}
