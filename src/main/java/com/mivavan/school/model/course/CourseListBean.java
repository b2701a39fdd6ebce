/*
 * Holds a course list as a total and a list of entries, each with an id, a name, an image, a
 * teacher, an int free flag and a double discounted price. Nothing ties total to list.size().
 * Fields have no setters, so they stay at their defaults unless filled reflectively.
 */
package com.mivavan.school.model.course;

import java.util.List;

/**
 * 课程列表（分页）
 */
public class CourseListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String img;
        private String tea;
        private int isFree;
        private double disprice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTea() {
            return tea;
        }

        public int getIsFree() {
            return isFree;
        }

        public double getDisprice() {
            return disprice;
        }
    }
}
