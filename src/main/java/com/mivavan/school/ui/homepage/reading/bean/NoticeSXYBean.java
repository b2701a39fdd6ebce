package com.mivavan.school.ui.homepage.reading.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 消息通知列表
 */
public class NoticeSXYBean {
    private int totalCount;
    private List<MyMsgListBean> myMsgList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MyMsgListBean> getMyMsgList() {
        return myMsgList;
    }

    /**
     * type：1 关注，2 点赞，3 评论，4/5 提交
     */
    public static class MyMsgListBean implements MultiItemEntity {
        private int type;
        private int workId;
        private String headurl;
        private int level;
        private int score;
        private String senddata;
        private String userName;
        private int isRead;
        private String msgImg;
        private int zancount;
        private String title;

        @Override
        public int getItemType() {
            return type;
        }

        public int getWorkId() {
            return workId;
        }

        public String getHeadurl() {
            return headurl;
        }

        public int getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }

        public String getSenddata() {
            return senddata;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getMsgImg() {
            return msgImg;
        }

        public int getZancount() {
            return zancount;
        }

        public String getTitle() {
            return title;
        }
    }
}
