/*
 * Holds a vip name, begin and end times kept as raw Strings, and a list of privilege strings; no
 * date parsing happens here.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 会员中心
 */
public class MemberCenterInfoSXYBean {
    private String vipName;
    private String beginTime;
    private String endTime;
    private List<String> privileges;

    public String getVipName() {
        return vipName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getPrivileges() {
        return privileges;
    }
}
