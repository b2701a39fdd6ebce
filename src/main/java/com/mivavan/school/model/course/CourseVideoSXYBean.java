/*
 * Holds one page of course items as plain mutable data, with no logic beyond getters and setters.
 * The outer bean carries the paging counters, a QR code string with its status flag, and the item
 * list. Each item carries lesson, timing and progress fields, and may point to one
 * UserChildProgess record. All three classes implement Serializable, so an instance can be written
 * as one object graph. That only works if the list stored in courseItemList is itself a
 * serializable List implementation; otherwise Java serialization throws NotSerializableException.
 * Unset fields keep Java defaults: null for strings, lists and objects, 0 or 0.0 for numbers, and
 * false for booleans.
 */
package com.mivavan.school.model.course;

import java.io.Serializable;
import java.util.List;

public class CourseVideoSXYBean implements Serializable {
    private String wxqrcode;
    private boolean wxstatus;
    /**
     * The paging fields are set one at a time through setters, so nothing keeps them consistent;
     * for example pageIndex 3, pageSize 20 and totalCount 10 are accepted as they are.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * totalCount is stored as given and is not derived from courseItemList, so it can differ from
     * the list's size.
     */
    private int totalCount;
    /**
     * getCourseItemList returns this same list reference and setCourseItemList stores the caller's
     * list, so changes made through either side show up in the bean; the field stays null until
     * set.
     */
    private List<CourseItemListBean> courseItemList;

    public String getWxqrcode() {
        return wxqrcode;
    }

    public void setWxqrcode(String wxqrcode) {
        this.wxqrcode = wxqrcode;
    }

    public boolean getWxstatus() {
        return wxstatus;
    }

    public void setWxstatus(boolean wxstatus) {
        this.wxstatus = wxstatus;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CourseItemListBean> getCourseItemList() {
        return courseItemList;
    }

    public void setCourseItemList(List<CourseItemListBean> courseItemList) {
        this.courseItemList = courseItemList;
    }

    /**
     * Declared static, so an item holds no reference to an enclosing CourseVideoSXYBean and can be
     * created and serialized on its own.
     */
    public static class CourseItemListBean implements Serializable {
        private int id;
        private int courseId;
        private int courseChildId;
        private int courseUserItemId;
        private String itemId;
        private String childName;
        private String childTeacher;
        private int childType;
        /**
         * childStartTime and childEndTime are kept as raw strings; no parsing or ordering check
         * happens here.
         */
        private String childStartTime;
        private String childEndTime;
        private int childTimeLength;
        private int childDurationTime;
        /**
         * alreadyDone and totalDone are independent ints, and nothing here checks that alreadyDone
         * stays between 0 and totalDone.
         */
        private int alreadyDone;
        private int totalDone;
        private int childSort;
        private String lessonNum;
        private String childTimestr;
        /**
         * childProgress and progress are two separate doubles that no method here computes or
         * links to each other or to the done counts.
         */
        private double childProgress;
        private double progress;
        private String childCode;
        /**
         * Null until setUserChildProgess is called, so readers should check it before use.
         */
        private UserChildProgess userChildProgess;

        public String getChildCode() {
            return childCode;
        }

        public void setChildCode(String childCode) {
            this.childCode = childCode;
        }

        public UserChildProgess getUserChildProgess() {
            return userChildProgess;
        }

        public void setUserChildProgess(UserChildProgess userChildProgess) {
            this.userChildProgess = userChildProgess;
        }

        public double getChildProgress() {
            return childProgress;
        }

        public void setChildProgress(double childProgress) {
            this.childProgress = childProgress;
        }

        public String getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(String lessonNum) {
            this.lessonNum = lessonNum;
        }

        public String getChildTimestr() {
            return childTimestr;
        }

        public void setChildTimestr(String childTimestr) {
            this.childTimestr = childTimestr;
        }

        public double getProgress() {
            return progress;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }

        public int getCourseUserItemId() {
            return courseUserItemId;
        }

        public void setCourseUserItemId(int courseUserItemId) {
            this.courseUserItemId = courseUserItemId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseChildId() {
            return courseChildId;
        }

        public void setCourseChildId(int courseChildId) {
            this.courseChildId = courseChildId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getChildTeacher() {
            return childTeacher;
        }

        public void setChildTeacher(String childTeacher) {
            this.childTeacher = childTeacher;
        }

        public int getChildType() {
            return childType;
        }

        public void setChildType(int childType) {
            this.childType = childType;
        }

        public String getChildStartTime() {
            return childStartTime;
        }

        public void setChildStartTime(String childStartTime) {
            this.childStartTime = childStartTime;
        }

        public String getChildEndTime() {
            return childEndTime;
        }

        public void setChildEndTime(String childEndTime) {
            this.childEndTime = childEndTime;
        }

        public int getChildTimeLength() {
            return childTimeLength;
        }

        public void setChildTimeLength(int childTimeLength) {
            this.childTimeLength = childTimeLength;
        }

        public int getChildDurationTime() {
            return childDurationTime;
        }

        public void setChildDurationTime(int childDurationTime) {
            this.childDurationTime = childDurationTime;
        }

        public int getAlreadyDone() {
            return alreadyDone;
        }

        public void setAlreadyDone(int alreadyDone) {
            this.alreadyDone = alreadyDone;
        }

        public int getTotalDone() {
            return totalDone;
        }

        public void setTotalDone(int totalDone) {
            this.totalDone = totalDone;
        }

        public int getChildSort() {
            return childSort;
        }

        public void setChildSort(int childSort) {
            this.childSort = childSort;
        }

        /**
         * Static and Serializable like its enclosing item, so it serializes as part of that item's
         * graph without needing any outer instance.
         */
        public static class UserChildProgess implements Serializable{

            /**
             *   Id = 是int	判断存在
             *   CourseId = 是int	判断存在
             *   CourseChildId = 是int	判断存在
             *   UserId = 是int	判断存在
             *   DurationTime = 是int	时长
             *   CurrentTime = 是int	播放记录
             *   LiveNum = 是int	直播编号
             *   IsFinish = 是bool	是否已学完
             */


            private int id;
            private int courseId;
            private int courseChildId;
            private int userId;
            private int durationTime;
            /**
             * durationTime and currentTime are plain ints with no bound check, so currentTime can
             * exceed durationTime if set that way.
             */
            private int currentTime;
            private int liveNum;
            private boolean isFinish;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getCourseChildId() {
                return courseChildId;
            }

            public void setCourseChildId(int courseChildId) {
                this.courseChildId = courseChildId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getDurationTime() {
                return durationTime;
            }

            public void setDurationTime(int durationTime) {
                this.durationTime = durationTime;
            }

            public int getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(int currentTime) {
                this.currentTime = currentTime;
            }

            public int getLiveNum() {
                return liveNum;
            }

            public void setLiveNum(int liveNum) {
                this.liveNum = liveNum;
            }

            /**
             * The boolean accessor pair is isIsFinish and setIsFinish; both read and write the
             * single isFinish field directly.
             */
            public boolean isIsFinish() {
                return isFinish;
            }

            public void setIsFinish(boolean isFinish) {
                this.isFinish = isFinish;
            }
        }

    }
}
