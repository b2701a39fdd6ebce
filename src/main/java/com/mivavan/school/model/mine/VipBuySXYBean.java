/*
 * Lists the membership plans on offer, each with an id, a type code, a display name and a price.
 * Values are read-only through getters, and the outer list may be null.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 可购买的会员套餐
 */
public class VipBuySXYBean {
    private List<VipServiceBean> vipServices;

    public List<VipServiceBean> getVipServices() {
        return vipServices;
    }

    public static class VipServiceBean {
        private int id;
        private int vipType; // 1 月卡 2 半年卡 4 年卡
        private String name;
        /**
         * The price is a double, so compare or show it with rounding in mind.
         */
        private double price;

        public int getId() {
            return id;
        }

        public int getVipType() {
            return vipType;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
