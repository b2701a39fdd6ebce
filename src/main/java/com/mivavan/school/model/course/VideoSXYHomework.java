/*
 * Groups a course and one of its child entries with done counters and a list of book entries typed
 * by ErrorBookInfoListSXYBean.BookListBean, using plain getters and setters. Unlike
 * CourseVideoSXYBean, it is not Serializable.
 */
package com.mivavan.school.model.course;

import com.mivavan.school.model.mine.ErrorBookInfoListSXYBean;

import java.util.List;

public class VideoSXYHomework {
    private int courseId;
    private String courseName;
    private int courseChildId;
    /**
     * alreadyDone and totalDone are independent; nothing checks that alreadyDone stays within
     * totalDone.
     */
    private int alreadyDone;
    private int totalDone;
    /**
     * Null until setBookList is called; the getter hands back this same list, not a copy.
     */
    private List<ErrorBookInfoListSXYBean.BookListBean> bookList;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseChildId() {
        return courseChildId;
    }

    public void setCourseChildId(int courseChildId) {
        this.courseChildId = courseChildId;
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

    public List<ErrorBookInfoListSXYBean.BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<ErrorBookInfoListSXYBean.BookListBean> bookList) {
        this.bookList = bookList;
    }
}
