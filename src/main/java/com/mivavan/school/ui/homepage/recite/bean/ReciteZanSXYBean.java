package com.mivavan.school.ui.homepage.recite.bean;

/**
 * 点赞结果
 */
public class ReciteZanSXYBean {

    private int likeCount;
    private boolean like;

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLike() {
        return like;
    }
}
