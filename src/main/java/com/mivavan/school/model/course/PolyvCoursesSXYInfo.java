/*
 * Models a paged course-list response. The outer object carries data plus message, status and
 * code. Data carries page counters and the list of Course entries. Course is Parcelable, so single
 * entries can be passed in an Android Parcel. All fields are public and written directly, with no
 * validation. The toString methods nest, so printing the outer object prints Data and, through the
 * list's own toString, every Course.
 */
package com.mivavan.school.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PolyvCoursesSXYInfo {

    public Data data;
    public String message;
    public String status;
    public int code;

    /**
     * Nothing in this class refers to these constants; any comparison with a String field must use
     * equals, since == checks identity.
     */
    public static final String COURSE_TYPE_VOD = "VOD";
    public static final String COURSE_TYP_LIVE = "LIVE";
    public static final String IS_FREE_NO = "N";
    public static final String IS_FREE_YES = "Y";

    /**
     * 热门课程
     */
    public static final String TYPE_POPULAR = "POPULAR";

    public static final String TYPE_DEFAULT = "DEFAULT";

    public static final String TYPE_RECOMMEND = "RECOMMEND";


    @Override
    public String toString() {
        return "PolyvCoursesSXYInfo{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", code=" + code +
                '}';
    }

    /**
     * Non-static inner class: each Data holds a hidden reference to its enclosing
     * PolyvCoursesSXYInfo. Code outside an instance can only create one through an outer instance,
     * as in outer.new Data().
     */
    public class Data {
        @Override
        public String toString() {
            return "Data{" +
                    "page_size=" + page_size +
                    ", next_page_number=" + next_page_number +
                    ", is_last_page=" + is_last_page +
                    ", courses=" + courses +
                    ", total_items=" + total_items +
                    ", has_next_page=" + has_next_page +
                    ", is_first_page=" + is_first_page +
                    ", page_number=" + page_number +
                    ", total_pages=" + total_pages +
                    ", course_size=" + course_size +
                    ", school_id='" + school_id + '\'' +
                    ", has_pre_page=" + has_pre_page +
                    '}';
        }

        /**
         * Paging values are stored as received; flags such as is_last_page and has_next_page are
         * not computed from page_number and total_pages, so they can disagree.
         */
        public int page_size;
        public int next_page_number;
        public boolean is_last_page;
        public int total_items;
        public boolean has_next_page;
        public boolean is_first_page;
        public int page_number;
        public int total_pages;
        public int course_size;
        public String school_id;
        public boolean has_pre_page;
        public List<Course> courses;
    }

    public static class Course implements Parcelable {
        @Override
        public String toString() {
            return "Course{" +
                    "summary='" + summary + '\'' +
                    ", avg_rating=" + avg_rating +
                    ", cover_image='" + cover_image + '\'' +
                    ", review_count=" + review_count +
                    ", keyword='" + keyword + '\'' +
                    ", category_id='" + category_id + '\'' +
                    ", title='" + title + '\'' +
                    ", price=" + price +
                    ", is_free_vip='" + is_free_vip + '\'' +
                    ", validity=" + validity +
                    ", student_count=" + student_count +
                    ", subtitle='" + subtitle + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", course_type='" + course_type + '\'' +
                    ", is_free='" + is_free + '\'' +
                    '}';
        }

        public String summary;
        public int avg_rating;
        public String cover_image;
        public int review_count;
        public String keyword;
        public String category_id;
        public String title;
        public float price;
        public String is_free_vip;
        public int validity;
        public int student_count;
        public String subtitle;
        public String course_id;
        public String course_type;
        public String is_free;

        /**
         * Android looks up this static field named CREATOR to rebuild a Course. createFromParcel
         * must read exactly the seven values writeToParcel writes, in the same order and types, or
         * later reads pick up the wrong data.
         */
        public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
            @Override
            public Course createFromParcel(Parcel source) {
                Course course = new Course();
                // Only these seven fields survive a parcel round trip; avg_rating, review_count,
                // keyword, category_id, is_free_vip, validity, subtitle and course_type come back
                // as null or 0.
                course.course_id = source.readString();
                course.summary = source.readString();
                course.title = source.readString();
                course.is_free =  source.readString();
                course.price =  source.readFloat();
                course.student_count =  source.readInt();
                course.cover_image =  source.readString();
                return course;
            }

            @Override
            public Course[] newArray(int size) {
                return new Course[size];
            }
        };

        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(course_id);
            dest.writeString(summary);
            dest.writeString(title);
            dest.writeString(is_free);
            dest.writeFloat(price);
            dest.writeInt(student_count);
            dest.writeString(cover_image);
        }
    }

}
