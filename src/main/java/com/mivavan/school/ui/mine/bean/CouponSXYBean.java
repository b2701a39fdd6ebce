package com.mivavan.school.ui.mine.bean;

import java.util.List;

/**
 * 我的俱乐部卡（优惠券）
 */
public class CouponSXYBean {
    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {
        private int id;
        private String name;
        private int courseId;
        private int status; // 1 未使用 2 已使用
        private String endTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getStatus() {
            return status;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
