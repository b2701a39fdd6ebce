package com.mivavan.school.ui.homepage.reading.bean;

import java.util.List;

/**
 * 热度（兴趣）、最新作品列表
 */
public class RankOrInterestSXYBean {
    private int totalCount;
    private List<UserWorkReadListBean> userWorkReadList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<UserWorkReadListBean> getUserWorkReadList() {
        return userWorkReadList;
    }

    /**
     * 与精彩朗读卡片是同一种作品记录
     */
    public static class UserWorkReadListBean extends WonderfulReadingSXYBean {
    }
}
