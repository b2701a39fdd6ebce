/*
 * Holds one recitation comparison result: user and lesson ids, score, correct rate, completion,
 * time used, a recording path, a thumbnail path, reward amounts and a nested list of per-section
 * texts. Every value is plain state set and read through accessors, and nothing is computed here.
 * The class implements Serializable so an instance can be passed whole. Serializing it also
 * requires the nested ReciteContentsBean and its section beans to be Serializable, and both are
 * declared that way.
 */
package com.mivavan.school.model.recite;

import java.io.Serializable;
import java.util.List;

/**
 * 背诵对比
 */
public class ReciteCompareSXYBean implements Serializable {

    private int userId;
    private String lessonId;
    private ReciteContentsBean reciteContents;
    /**
     * Score, correct rate and the finished value below are stored as doubles exactly as given; no
     * range is enforced, so any value is kept.
     */
    private double score;
    private double correctRate;
    private String reciteFile;
    private int userTime;
    private String smallImagePath;
    private double finished;//完成度
    private String createTime;//创建时间
    private long exp;
    private long coin;

    /**
     * isShow is not transient, so its value travels with a serialized copy; the isShow/setShow
     * pair gives it the JavaBean property name "show".
     */
    private boolean isShow;

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public ReciteContentsBean getReciteContents() {
        return reciteContents;
    }

    public void setReciteContents(ReciteContentsBean reciteContents) {
        this.reciteContents = reciteContents;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }

    public String getReciteFile() {
        return reciteFile;
    }

    public void setReciteFile(String reciteFile) {
        this.reciteFile = reciteFile;
    }

    public int getUserTime() {
        return userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public double getFinished() {
        return finished;
    }

    public void setFinished(double finished) {
        this.finished = finished;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Wraps the section list in its own Serializable type; the getter returns the list as stored,
     * which is null until setReciteSectionContents is called, so callers should check before
     * iterating.
     */
    public static class ReciteContentsBean implements Serializable {

        private List<ReciteSectionContentsBean> reciteSectionContents;

        public List<ReciteSectionContentsBean> getReciteSectionContents() {
            return reciteSectionContents;
        }

        public void setReciteSectionContents(List<ReciteSectionContentsBean> reciteSectionContents) {
            this.reciteSectionContents = reciteSectionContents;
        }

        /**
         * Pairs a section id with that section's recitation info and result info; all three
         * strings are stored unchanged and stay null until set.
         */
        public static class ReciteSectionContentsBean implements Serializable {

            private String sectionId;
            private String reciteSectionInfo;
            private String reciteResultInfo;


            public String getReciteSectionInfo() {
                return reciteSectionInfo;
            }

            public void setReciteSectionInfo(String reciteSectionInfo) {
                this.reciteSectionInfo = reciteSectionInfo;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getReciteResultInfo() {
                return reciteResultInfo;
            }

            public void setReciteResultInfo(String reciteResultInfo) {
                this.reciteResultInfo = reciteResultInfo;
            }
        }
    }
}
