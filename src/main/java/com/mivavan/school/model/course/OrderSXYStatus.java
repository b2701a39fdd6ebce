/*
 * Holds the details of one course order as plain mutable fields with getters and setters and no
 * logic. These cover pay status and type, the express flag, course name and picture, order number,
 * order and pay times, and price texts. Unlike the other course beans, it does not implement
 * Serializable, so it cannot go through Java serialization as is.
 */
package com.mivavan.school.model.course;

public class OrderSXYStatus {
    /**
     * payStatus, isExpress and payType are raw ints; no constants or checks in this class restrict
     * their values.
     */
    private int payStatus;
    private int isExpress;


    private String courseName;
    private String coursePicPhoneMini;
    private String detailed;
    private String orderNo;
    private String payTime;
    private int payType;
    private String payCaption;
    /**
     * Prices and times are Strings, so callers must parse them before any arithmetic or
     * comparison; an unset one is null.
     */
    private String expressPirce;
    private String orderTime;
    private String discountPrice;

    public int getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }

    public String getPayCaption() {
        return payCaption;
    }

    public void setPayCaption(String payCaption) {
        this.payCaption = payCaption;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getCoursePicPhoneMini() {
        return coursePicPhoneMini;
    }

    public void setCoursePicPhoneMini(String coursePicPhoneMini) {
        this.coursePicPhoneMini = coursePicPhoneMini;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getExpressPirce() {
        return expressPirce;
    }

    public void setExpressPirce(String expressPirce) {
        this.expressPirce = expressPirce;
    }
}
