package com.mivavan.school.ui.homepage.reading.bean;

import java.util.List;

/**
 * 分类 banner
 */
public class ReadBannerSXYBeanNew {
    private List<BanklistBean> banklist;

    public List<BanklistBean> getBanklist() {
        return banklist;
    }

    public static class BanklistBean {
        private int id;
        private String title;
        private String coverImg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
