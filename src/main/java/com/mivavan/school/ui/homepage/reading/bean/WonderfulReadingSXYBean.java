package com.mivavan.school.ui.homepage.reading.bean;

/**
 * 精彩朗读作品卡片
 */
public class WonderfulReadingSXYBean {
    private int id;
    private String userName;
    private String headurl;
    private String summary;
    private int count;
    private int userReadLevel;
    private int scoreCount;
    private boolean zan;
    private int useCustomCover;
    private String coverImg;
    private String customCoverImg;
    private int bgmDuration;
    private String audioUrl;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getSummary() {
        return summary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUserReadLevel() {
        return userReadLevel;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public int getUseCustomCover() {
        return useCustomCover;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCustomCoverImg() {
        return customCoverImg;
    }

    public int getBgmDuration() {
        return bgmDuration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
