package com.mivavan.school.ui.mine.bean;

/**
 * 兑换结果
 */
public class ExChangeSXYBean {
    private String orderNo;
    private String courseName;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCourseName() {
        return courseName;
    }
}
