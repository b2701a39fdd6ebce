/*
 * Turns Chinese names into Latin-letter keys for sorting, grouping by initial and search. The ICU
 * transliterator is built on first use and then reused. getFA and getAllPinyin work on the key
 * that getSortKey returns.
 */
package basic.common.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音（排序、首字母、筛选）
 */
public class PinyinSXYUtil {
    private static Transliterator transliterator;

    /**
     * 排序键：每个字的拼音，以空格分隔
     */
    public static String getSortKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (transliterator == null) {
            // Han-Latin produces toned pinyin, and Latin-ASCII then strips the tone marks.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(name).trim();
    }

    /**
     * 首字母
     */
    public static String getFA(String sortKey) {
        // Takes only the first character, so "zhang san" gives "Z".
        return sortKey.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /**
     * 全拼（去掉空格）
     */
    public static String getAllPinyin(String sortKey) {
        // For example, "zhang san" becomes "zhangsan"; null gives an empty string.
        return sortKey == null ? "" : sortKey.replace(" ", "").toLowerCase(Locale.getDefault());
    }
}
