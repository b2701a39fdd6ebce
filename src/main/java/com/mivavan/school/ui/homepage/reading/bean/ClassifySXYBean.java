package com.mivavan.school.ui.homepage.reading.bean;

import java.util.List;

/**
 * 朗读分类
 */
public class ClassifySXYBean {
    private List<CategoryTopListBean> categoryTopList;

    public List<CategoryTopListBean> getCategoryTopList() {
        return categoryTopList;
    }

    public static class CategoryTopListBean {
        private String id;
        private String categoryName;
        private String covserImg;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCovserImg() {
            return covserImg;
        }
    }
}
