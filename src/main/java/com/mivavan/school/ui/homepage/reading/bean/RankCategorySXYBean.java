package com.mivavan.school.ui.homepage.reading.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 朗读排行榜
 */
public class RankCategorySXYBean {
    private UserWorkReadListBeanX userWorkReadList;
    //我的排名
    private UserWorkReadListBeanX.UserWorkReadListBean myRank;

    public UserWorkReadListBeanX getUserWorkReadList() {
        return userWorkReadList;
    }

    public UserWorkReadListBeanX.UserWorkReadListBean getMyRank() {
        return myRank;
    }

    public static class UserWorkReadListBeanX {
        private int totalCount;
        private List<UserWorkReadListBean> userWorkReadList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<UserWorkReadListBean> getUserWorkReadList() {
            return userWorkReadList;
        }

        /**
         * 第一名为 1（顶部大图），其余为 2（两列）
         */
        public static class UserWorkReadListBean implements MultiItemEntity {
            private int id;
            private int ranknum;
            private String rankimg;
            private String summary;
            private String userName;
            private String headurl;
            private int userReadLevel;
            private int scoreCount;
            private int useCustomCover;
            private String coverImg;
            private String customCoverImg;

            @Override
            public int getItemType() {
                return ranknum == 1 ? 1 : 2;
            }

            public int getId() {
                return id;
            }

            public int getRanknum() {
                return ranknum;
            }

            public String getRankimg() {
                return rankimg;
            }

            public String getSummary() {
                return summary;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadurl() {
                return headurl;
            }

            public int getUserReadLevel() {
                return userReadLevel;
            }

            public int getScoreCount() {
                return scoreCount;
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
}
