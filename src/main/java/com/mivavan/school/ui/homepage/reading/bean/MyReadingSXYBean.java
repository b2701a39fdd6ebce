package com.mivavan.school.ui.homepage.reading.bean;

/**
 * 我的朗读 个人中心
 */
public class MyReadingSXYBean {
    private String userName;
    private String headurl;
    private int level;
    private int scoreCount;
    private int workCount;
    private int zanCount;
    private int unreadCount;

    public String getUserName() {
        return userName;
    }

    public String getHeadurl() {
        return headurl;
    }

    public int getLevel() {
        return level;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
