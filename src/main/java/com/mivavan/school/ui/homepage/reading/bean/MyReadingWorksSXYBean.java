package com.mivavan.school.ui.homepage.reading.bean;

import java.util.List;

/**
 * 我的作品
 */
public class MyReadingWorksSXYBean {
    private int totalCount;
    private List<UserWorkReadListBean> userWorkReadList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<UserWorkReadListBean> getUserWorkReadList() {
        return userWorkReadList;
    }

    public static class UserWorkReadListBean {
        private int id;
        private String userName;
        private String headurl;
        private String summary;
        private int score;
        private boolean issue;
        private String sueTime;
        private String createTime;
        private int commentCount;
        private int count;
        private int playCount;
        private int useCustomCover;
        private String coverImg;
        private String customCoverImg;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getSummary() {
            return summary;
        }

        public int getScore() {
            return score;
        }

        public boolean isIssue() {
            return issue;
        }

        public String getSueTime() {
            return sueTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getCount() {
            return count;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getUseCustomCover() {
            return useCustomCover;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCustomCoverImg() {
            return customCoverImg;
        }
    }
}
