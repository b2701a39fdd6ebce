/*
 * Holds the current gold total and a list of change records, each with a remark, an int coin
 * amount and a String creation time. gold is stored apart from the records, so read it directly
 * instead of summing coins.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 我的金币及其流水
 */
public class MineCoinChangeSXYBean {
    private int gold;
    private List<ChangeFlowBean> changeFlow;

    public int getGold() {
        return gold;
    }

    public List<ChangeFlowBean> getChangeFlow() {
        return changeFlow;
    }

    public static class ChangeFlowBean {
        private String remark;
        private int coin;
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public int getCoin() {
            return coin;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
