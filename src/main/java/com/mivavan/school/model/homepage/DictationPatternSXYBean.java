/*
 * Groups the lessons of one unit under its name and int code; each lesson has a title, a codding
 * string, a completion degree and a vipShow int. Only getters exist, and nothing here clamps
 * degreeOfCompletion to its 0 to 100 range.
 */
package com.mivavan.school.model.homepage;

import java.util.List;

/**
 * 听写课文列表：一个单元及其课文
 */
public class DictationPatternSXYBean {
    private String unitName;
    private int unitCode;
    private List<LessonBean> lessons;

    public String getUnitName() {
        return unitName;
    }

    public int getUnitCode() {
        return unitCode;
    }

    public List<LessonBean> getLessons() {
        return lessons;
    }

    public static class LessonBean {
        private String title;
        private String codding;
        /**
         * 听写完成度，0 到 100
         */
        private int degreeOfCompletion;
        private int vipShow;

        public String getTitle() {
            return title;
        }

        public String getCodding() {
            return codding;
        }

        public int getDegreeOfCompletion() {
            return degreeOfCompletion;
        }

        public int getVipShow() {
            return vipShow;
        }
    }
}
