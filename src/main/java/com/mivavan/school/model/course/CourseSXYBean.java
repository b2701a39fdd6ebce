/*
 * Carries one answer record: the item, the user's chosen answer, the time used, and the course,
 * child course, user and link ids. Each is set field by field through setters, with no validation.
 */
package com.mivavan.school.model.course;

// 提交数据Bean类

public class CourseSXYBean {
    /**
     * Set to 0 explicitly. With the default constructor the other int fields also start at 0 and
     * the two String fields start as null.
     */
    private int answerSign = 0; // 答题标记
    private String itemId; // 小题Id
    private int courseUserItemId; // 课程和小题的外键Id
    private String selectAnswer; // 用户答案
    /**
     * Kept as a long rather than an int, so values beyond the int range still fit.
     */
    private long useTime; // 答题耗时
    private int courseId; // 课程Id
    private int courseChildId; // 课程子课程Id
    private int userId; // 用户Id

    public int getAnswerSign() {
        return answerSign;
    }

    public void setAnswerSign(int answerSign) {
        this.answerSign = answerSign;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getCourseUserItemId() {
        return courseUserItemId;
    }

    public void setCourseUserItemId(int courseUserItemId) {
        this.courseUserItemId = courseUserItemId;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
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
}
