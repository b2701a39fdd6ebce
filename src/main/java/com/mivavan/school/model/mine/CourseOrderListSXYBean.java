/*
 * Holds a list of orders, each with an order number, a title, a double price and an int pay
 * status. A payStatus value other than the two documented ones is kept as is, because nothing here
 * maps or checks it.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 我的订单
 */
public class CourseOrderListSXYBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private String orderNo;
        private String title;
        private double price;
        private int payStatus; // 0 未支付 1 已支付

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
