/*
 * Holds a work's owner, title and cover image along with its scores, all read-only. There is one
 * int total and five float sub-scores, and each sub-score has its own getter.
 */
package com.mivavan.school.model.read;

/**
 * 作品详情（评分雷达用到的各项分数）
 */
public class ReadingPlayDetailsSXYBean {
    private int userId;
    private String title;
    private String coverImg;
    /**
     * The total is an int while the sub-scores are floats. Nothing here computes the total from
     * the sub-scores, so do not assume they add up to it.
     */
    private int score;
    private float integrityScore;
    private float phoneScore;
    private float toneScore;
    private float fluencyScore;
    private float emotionScore;

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getScore() {
        return score;
    }

    public float getIntegrityScore() {
        return integrityScore;
    }

    public float getPhoneScore() {
        return phoneScore;
    }

    public float getToneScore() {
        return toneScore;
    }

    public float getFluencyScore() {
        return fluencyScore;
    }

    public float getEmotionScore() {
        return emotionScore;
    }
}
