/*
 * Holds one home page section as an int type, a title and a list of items. The same ListBean
 * serves every type, so which fields carry data depends on the type. type is not range-checked,
 * and an unlisted value passes through unchanged for callers to handle.
 */
package com.mivavan.school.model.homepage;

import java.util.List;

/**
 * 首页的一个模块：type 1 轮播图，2 分类入口，3 公告标题，4 热门课程，5 直播课程，6 推荐课程
 */
public class HomePageDataSXYNew {
    private int type;
    private String title;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 模块里的一项：轮播图、分类入口或课程；url 为跳转地址（分类入口为模块名），grade 为课程所属年级
     */
    public static class ListBean {
        private int id;
        private String name;
        private String img;
        private String url;
        private String grade;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getGrade() {
            return grade;
        }
    }
}
