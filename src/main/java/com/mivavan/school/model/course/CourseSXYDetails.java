/*
 * Holds the fields of one course's detail view: status and price data, course and teacher names,
 * cover and content images, validity, live and discount time ranges, sales counts, int flags, and
 * order and page references. It has no constructor, so the implicit no-arg one leaves numbers at
 * 0, isexpired false, and every String and the list null until setters fill them. Every method
 * only reads or writes one field; no value is derived, checked or kept consistent with another.
 */
package com.mivavan.school.model.course;

import java.util.List;

// 课程详情Bean类

public class CourseSXYDetails {
    private int status; //状态
    private int classId; //频道ID
    /**
     * This is an int while price and discountPrice are double, so it holds only whole numbers.
     * Assigning a fractional value needs an explicit cast that truncates, e.g. (int) 9.9 gives 9.
     */
    private int internalPrice; //企业方额度
    private boolean isexpired; //是否过期
    private String detailed; //课程详情
    /**
     * Null until set. The getter at the end of the class returns this same list rather than a
     * copy.
     */
    private List<String> coursePicContent; //课程详情内容图片集

    private String coursePic; // 课程封面
    /**
     * isDiscount, isBuy, isCollection and the is-prefixed fields further down are ints, not
     * booleans, so callers must compare them with numbers. Only isexpired is a real boolean.
     */
    private int isDiscount; // 是否打折课程
    private int isBuy; // 是否购买
    private int isCollection; // 是否收藏
    private String courseName;
    private int teachersUserId;
    private String teachersUserName;
    /**
     * Both prices are double, so sums or differences of them can carry binary rounding error, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004. Nothing here ties discountPrice to price.
     */
    private double discountPrice;
    private double price;

    /**
     * All four time values are kept as plain Strings with no parsing or ordering check, so a begin
     * time later than its end time is stored as given.
     */
    private String validBeginTime;
    private String validEndTime;
    private String liveBeginTime;
    private String liveEndTime;

    /**
     * virtualSales and sales are separate fields, and neither getter adds one to the other.
     */
    private int virtualSales;
    private int sales;
    private int isDelete;
    private int isLongValid;
    private int isExpress;
    private int isComic;
    private int isRecord;
    private int isLive;
    private int isHide;
    private int sort;
    private String exmsg; //提示信息

    private String orderId;        // 订单Id
    private String h5Url;          // H5页面地址
    /**
     * Kept as Strings like the other time fields; whether a discount applies at a given moment is
     * not computed in this class.
     */
    private String preferentialBeginTime;           // 优惠开始时间
    private String preferentialEndTime;           // 优惠结束时间

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Named isIsexpired because the bean naming pattern for a boolean getter puts is before the
     * capitalized property name, here isexpired.
     */
    public boolean isIsexpired() {
        return isexpired;
    }

    public void setIsexpired(boolean isexpired) {
        this.isexpired = isexpired;
    }

    public String getExmsg() {
        return exmsg;
    }

    public void setExmsg(String exmsg) {
        this.exmsg = exmsg;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getLiveBeginTime() {
        return liveBeginTime;
    }

    public void setLiveBeginTime(String liveBeginTime) {
        this.liveBeginTime = liveBeginTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public String getValidBeginTime() {
        return validBeginTime;
    }

    public void setValidBeginTime(String validBeginTime) {
        this.validBeginTime = validBeginTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getPreferentialBeginTime() {
        return preferentialBeginTime;
    }

    public void setPreferentialBeginTime(String preferentialBeginTime) {
        this.preferentialBeginTime = preferentialBeginTime;
    }

    public String getPreferentialEndTime() {
        return preferentialEndTime;
    }

    public void setPreferentialEndTime(String preferentialEndTime) {
        this.preferentialEndTime = preferentialEndTime;
    }

    public String getTeachersUserName() {
        return teachersUserName;
    }

    public void setTeachersUserName(String teachersUserName) {
        this.teachersUserName = teachersUserName;
    }

    public int getTeachersUserId() {
        return teachersUserId;
    }

    public void setTeachersUserId(int teachersUserId) {
        this.teachersUserId = teachersUserId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public int getInternalPrice() {
        return internalPrice;
    }

    public void setInternalPrice(int internalPrice) {
        this.internalPrice = internalPrice;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public int getVirtualSales() {
        return virtualSales;
    }

    public void setVirtualSales(int virtualSales) {
        this.virtualSales = virtualSales;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getIsLongValid() {
        return isLongValid;
    }

    public void setIsLongValid(int isLongValid) {
        this.isLongValid = isLongValid;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public int getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }

    public int getIsComic() {
        return isComic;
    }

    public void setIsComic(int isComic) {
        this.isComic = isComic;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returned exactly as stored; nothing here combines it with isexpired or the validity times.
     */
    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public List<String> getCoursePicContent() {
        return coursePicContent;
    }

    /**
     * Stores the given reference as is, so a list the caller later changes is also changed inside
     * the bean.
     */
    public void setCoursePicContent(List<String> coursePicContent) {
        this.coursePicContent = coursePicContent;
    }
}
