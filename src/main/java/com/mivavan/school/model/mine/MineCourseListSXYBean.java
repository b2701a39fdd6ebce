/*
 * Holds the user's course list as a read-only model: one list of course rows, each with ids,
 * display text, a cover image, flags and time strings. Values are exposed only through getters,
 * and no setters or constructor appear here. The nested row type carries every value, and the
 * outer class just wraps the list.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 我的课程（已购 / 已收藏）
 */
public class MineCourseListSXYBean {
    /**
     * This field can be null when nothing filled it, so callers of the getter must check it before
     * iterating.
     */
    private List<MyCourseOrderCollectListBean> myCourseOrderCollectList;

    public List<MyCourseOrderCollectListBean> getMyCourseOrderCollectList() {
        return myCourseOrderCollectList;
    }

    public static class MyCourseOrderCollectListBean {
        private int id;
        private int cbid;
        private String title;
        private String exmsg;
        private String childIds;
        private String coverImg;
        /**
         * isRecord, isLive and isbuy are plain ints and are not checked against any range here.
         */
        private int isRecord;
        private int isLive; // 0 录播 1 正在直播 2 直播
        private int isbuy; // 1 已购买
        /**
         * This is the only boolean status in the row. The other status flags are ints compared
         * against codes.
         */
        private boolean visibleGoLearn;
        /**
         * All six time values stay as raw strings. Nothing here parses them or checks their
         * format, so comparing them is up to the caller.
         */
        private String payTime;
        private String expirationDate;
        private String liveStartTime;
        private String liveEndTime;
        private String courseStartTime;
        private String courseEndTime;

        public int getId() {
            return id;
        }

        public int getCbid() {
            return cbid;
        }

        public String getTitle() {
            return title;
        }

        public String getExmsg() {
            return exmsg;
        }

        public String getChildIds() {
            return childIds;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getIsRecord() {
            return isRecord;
        }

        public int getIsLive() {
            return isLive;
        }

        /**
         * Despite its is-prefix, this getter returns an int, not a boolean. Compare the result
         * with the code from the field comment instead of treating it as a condition.
         */
        public int isIsbuy() {
            return isbuy;
        }

        public boolean isVisibleGoLearn() {
            return visibleGoLearn;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public String getCourseEndTime() {
            return courseEndTime;
        }
    }
}
