/*
 * Collects the keys shared by code that writes and reads intent extras or preferences, plus three
 * integer grade levels. A writer and its reader must use the same constant, because a mistyped
 * literal key would just miss the value without any error.
 */
package com.mivavan.school.config;

/**
 * Intent / SharedPreferences 的键
 */
public class ActionKeySXY {
    public static final String GRADE_SELECT = "grade_select";
    public static final String GRADE_SELECT_RECITE = "grade_select_recite";
    public static final String GRADE = "grade";
    /**
     * The three grade levels are the consecutive ints 1, 2 and 3, kept apart from the string keys
     * around them.
     */
    public static final int GRADE_PRIMARY = 1;
    public static final int GRADE_JUNIOR = 2;
    public static final int GRADE_SENIOR = 3;
    public static final String DATA = "data";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String COUNT = "count";
    public static final String CODDING = "codding";
    public static final String TOTAL_COUNT = "total_count";
    public static final String TOTAL_NUMBERS = "total_numbers";
    public static final String SELECT_CONTENT = "select_content";
    public static final String SELECT_PINYIN_CONTENT = "select_pinyin_content";
    public static final String ERRORCONTENT = "error_content";
}
