package com.mivavan.school.ui.homepage.recite.bean;

import java.util.List;

/**
 * 背诵排行榜
 */
public class ReciteRankSXYBean {

    private UserRankingInfoBean userRankingInfo;//我的排名
    private int yesterdayRanking;
    private List<UserRankingInfoBean> rankings;

    public UserRankingInfoBean getUserRankingInfo() {
        return userRankingInfo;
    }

    public int getYesterdayRanking() {
        return yesterdayRanking;
    }

    public List<UserRankingInfoBean> getRankings() {
        return rankings;
    }

    public static class UserRankingInfoBean {
        private int ranking;
        private String userName;
        private String headImage;
        private String level;
        private int reciteCount;//背诵篇数
        private double correctRate;

        public int getRanking() {
            return ranking;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getLevel() {
            return level;
        }

        public int getReciteCount() {
            return reciteCount;
        }

        public double getCorrectRate() {
            return correctRate;
        }
    }
}
