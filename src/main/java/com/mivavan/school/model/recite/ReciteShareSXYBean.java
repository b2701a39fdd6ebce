/*
 * Holds the values for a recite result share: lesson and user names, a correct rate, a rank, a
 * beat percentage and an image path, all read-only.
 */
package com.mivavan.school.model.recite;

/**
 * 背诵分享数据
 */
public class ReciteShareSXYBean {

    private String lessonName;
    private String userName;
    /**
     * correctRate is a double while beatPercent is an int, so the two are formatted differently
     * when shown.
     */
    private double correctRate;
    private int ranking;//本课排名
    private int beatPercent;//击败了百分之几的同学
    private String smallImagePath;

    public String getLessonName() {
        return lessonName;
    }

    public String getUserName() {
        return userName;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public int getRanking() {
        return ranking;
    }

    public int getBeatPercent() {
        return beatPercent;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }
}
