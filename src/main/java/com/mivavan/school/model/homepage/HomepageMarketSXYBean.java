/*
 * Read-only holder of a String id, an image string and an int gold amount, with no setters.
 */
package com.mivavan.school.model.homepage;

/**
 * 首页领金币活动
 */
public class HomepageMarketSXYBean {
    private String id;
    private String img;
    private int gold;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getGold() {
        return gold;
    }
}
