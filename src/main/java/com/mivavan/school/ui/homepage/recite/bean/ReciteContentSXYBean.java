package com.mivavan.school.ui.homepage.recite.bean;

import com.mivavan.school.model.recite.ReciteSelectContentSXYBean;

import java.util.List;

/**
 * 背诵课文内容：段落、朗读音频、阅读/背诵人数和第一名
 */
public class ReciteContentSXYBean {

    private String caption;
    private String author;
    private String audioUrl;
    private int readCount;
    private int reciteCount;
    private TopRankBean topRank;
    private List<ReciteSelectContentSXYBean> sections;

    public String getCaption() {
        return caption;
    }

    public String getAuthor() {
        return author;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReciteCount() {
        return reciteCount;
    }

    public TopRankBean getTopRank() {
        return topRank;
    }

    public List<ReciteSelectContentSXYBean> getSections() {
        return sections;
    }

    public static class TopRankBean {
        private int userId;
        private String userName;
        private String headImage;
        private double correctRate;
        private int likeCount;
        private boolean like;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public double getCorrectRate() {
            return correctRate;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }
    }
}
