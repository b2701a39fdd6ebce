/*
 * Wraps a ranking board holding the ranked entries, the current user's own entry and yesterday's
 * rank. The board and its entries implement Serializable, so they can travel in an Intent or
 * Bundle. The outer class does not, so pass getRankingBoard() rather than the whole object.
 */
package com.mivavan.school.model.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * 听写用户信息与排行榜
 */
public class DictationSXYUserInfo {
    private RankingBoardBean rankingBoard;

    public RankingBoardBean getRankingBoard() {
        return rankingBoard;
    }

    public static class RankingBoardBean implements Serializable {
        private List<RankingBean> ranking;
        private UserRankingInfoBean userRankingInfo;
        /**
         * yesterdayRanking is a primitive int, so an absent value reads as 0.
         */
        private int yesterdayRanking;

        public List<RankingBean> getRanking() {
            return ranking;
        }

        public UserRankingInfoBean getUserRankingInfo() {
            return userRankingInfo;
        }

        public int getYesterdayRanking() {
            return yesterdayRanking;
        }

        public static class RankingBean implements Serializable {
            /**
             * userId is a boxed Integer, so it can be null. Comparing two ids with == compares
             * references outside the small cached range, so use equals.
             */
            private Integer userId;
            private int ranking;
            private String userName;
            private String level;
            private int value;
            private String headImage;
            private String grade;

            public Integer getUserId() {
                return userId;
            }

            public int getRanking() {
                return ranking;
            }

            public String getUserName() {
                return userName;
            }

            public String getLevel() {
                return level;
            }

            public int getValue() {
                return value;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getGrade() {
                return grade;
            }
        }

        /**
         * Inherits every field and getter of RankingBean and adds none, so the user's own entry
         * reads exactly like a list entry.
         */
        public static class UserRankingInfoBean extends RankingBean {
        }
    }
}
