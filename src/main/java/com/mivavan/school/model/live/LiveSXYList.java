/*
 * Holds a list of live sessions, each with an id, a title, a description, a start time, a teacher
 * name and a teacher image. The list is typed as ArrayList, so callers get a mutable list.
 */
package com.mivavan.school.model.live;

import java.util.ArrayList;

/**
 * 直播列表
 */
public class LiveSXYList {
    private ArrayList<LiveBean> list;

    public ArrayList<LiveBean> getList() {
        return list;
    }

    public static class LiveBean {
        private int id;
        private String title;
        private String describe;
        /**
         * start_time stays a raw String; any date parsing happens in the caller, and no format is
         * fixed here.
         */
        private String start_time;
        private String teacher_name;
        private String teacher_img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_img() {
            return teacher_img;
        }
    }
}
