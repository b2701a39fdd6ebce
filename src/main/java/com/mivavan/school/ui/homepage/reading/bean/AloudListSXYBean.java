package com.mivavan.school.ui.homepage.reading.bean;

import java.util.List;

/**
 * 为你精选列表
 */
public class AloudListSXYBean {
    private int totalCount;
    private List<ReadBankListBean> readBankList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ReadBankListBean> getReadBankList() {
        return readBankList;
    }

    public static class ReadBankListBean {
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
}
