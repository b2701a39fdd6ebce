/*
 * Holds the logged-in user's profile: ids, name, avatar, grade, gold, level, several int flags, a
 * category and nested membership info. All fields are read-only except userid, which has the only
 * setter.
 */
package com.mivavan.school.model.user;

/**
 * 用户信息
 */
public class UserSXYInfo {
    private int userid;
    private String username;
    private String headurl;
    private String grade;
    private int gold;
    private int level;
    /**
     * isFirstCollege and isMember are ints, not booleans, and their codes are not checked here.
     */
    private int isFirstCollege;
    private int isMember;
    private int category;
    /**
     * vipInfo may be null, so check it before reading its begin time or type.
     */
    private VipInfoBean vipInfo;

    public int getUserid() {
        return userid;
    }

    /**
     * This is the only setter in the class. Every other field can only be read.
     */
    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getGrade() {
        return grade;
    }

    public int getGold() {
        return gold;
    }

    public int getLevel() {
        return level;
    }

    public int getIsFirstCollege() {
        return isFirstCollege;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getCategory() {
        return category;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    public static class VipInfoBean {
        private String beginTime;
        /**
         * beginTime is a raw string and vipType a plain int, and neither is validated here.
         */
        private int vipType;

        public String getBeginTime() {
            return beginTime;
        }

        public int getVipType() {
            return vipType;
        }
    }
}
