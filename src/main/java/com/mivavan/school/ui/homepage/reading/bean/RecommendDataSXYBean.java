package com.mivavan.school.ui.homepage.reading.bean;

import java.util.List;

/**
 * 朗读首页数据
 */
public class RecommendDataSXYBean {
    private List<HotReadingSXYBean> hotList;

    public List<HotReadingSXYBean> getHotList() {
        return hotList;
    }
}
