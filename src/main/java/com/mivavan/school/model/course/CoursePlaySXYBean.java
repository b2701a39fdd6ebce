/*
 * Pairs a course id with an ordered list of play entries, each holding an id and a childSort
 * number. In the sample, every entry repeats the course's id 29 while childSort runs from 8
 * through 24.
 */
package com.mivavan.school.model.course;

import java.io.Serializable;
import java.util.List;

public class CoursePlaySXYBean implements Serializable{

    /**
     * courseId : 29
     * coursePlayList : [{"id":29,"childSort":8},{"id":29,"childSort":9},{"id":29,"childSort":10},{"id":29,"childSort":11},{"id":29,"childSort":12},{"id":29,"childSort":13},{"id":29,"childSort":14},{"id":29,"childSort":15},{"id":29,"childSort":16},{"id":29,"childSort":17},{"id":29,"childSort":18},{"id":29,"childSort":19},{"id":29,"childSort":20},{"id":29,"childSort":21},{"id":29,"childSort":22},{"id":29,"childSort":23},{"id":29,"childSort":24}]
     */

    private int courseId;
    /**
     * Null until set. The getter returns this same list, so changes a caller makes to it show up
     * in the bean.
     */
    private List<CoursePlay> coursePlayList;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public List<CoursePlay> getCoursePlayList() {
        return coursePlayList;
    }

    public void setCoursePlayList(List<CoursePlay> coursePlayList) {
        this.coursePlayList = coursePlayList;
    }

    public static class CoursePlay implements Serializable{
        /**
         * id : 29
         * childSort : 8
         */

        private int id;
        private int childSort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChildSort() {
            return childSort;
        }

        public void setChildSort(int childSort) {
            this.childSort = childSort;
        }

        /**
         * This is the only constructor, so no no-arg constructor exists and every CoursePlay must
         * be built with both values, for example new CoursePlay(29, 8).
         */
        public CoursePlay(int id, int childSort) {
            this.id = id;
            this.childSort = childSort;
        }
    }
}
