/*
 * Holds an order id and a price, both read-only. The price is a double.
 */
package com.mivavan.school.model.user;

/**
 * 会员订单
 */
public class VipOrderSXYBean {
    private String orderId;
    private double price;

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }
}
