package com.mivavan.school.ui.homepage.reading.bean;

/**
 * 热门阅读
 */
public class HotReadingSXYBean {
    private int id;
    private String title;
    private String author;
    private String coverImg;
    private int readCount;
    private int vipShow;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getVipShow() {
        return vipShow;
    }
}
