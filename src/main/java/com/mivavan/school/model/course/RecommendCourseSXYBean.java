/*
 * Carries one recommended course as a plain Serializable record with getters and setters only, so
 * it can be written as one object and rebuilt with the same field values.
 */
package com.mivavan.school.model.course;

import java.io.Serializable;

public class RecommendCourseSXYBean implements Serializable {
    private int id;
    private String name;
    private String tea;
    private String url;
    /**
     * img and pcImg are separate strings; no fallback from one to the other happens here.
     */
    private String img;
    private String pcImg;
    private int lvst;
    /**
     * isFree and isTop are ints rather than booleans, so any value, not only 0 or 1, can be
     * stored.
     */
    private int isFree;
    private int ct;
    private String summ;
    /**
     * cnt is kept as a String, so it must be parsed before any numeric use.
     */
    private String cnt;
    /**
     * disprice and iosprice are doubles, so decimal amounts such as 0.1 are held only
     * approximately and sums can show rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double disprice;
    private double iosprice;
    private int isTop;
    private String tmr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTea() {
        return tea;
    }

    public void setTea(String tea) {
        this.tea = tea;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPcImg() {
        return pcImg;
    }

    public void setPcImg(String pcImg) {
        this.pcImg = pcImg;
    }

    public int getLvst() {
        return lvst;
    }

    public void setLvst(int lvst) {
        this.lvst = lvst;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public String getSumm() {
        return summ;
    }

    public void setSumm(String summ) {
        this.summ = summ;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public double getDisprice() {
        return disprice;
    }

    public void setDisprice(double disprice) {
        this.disprice = disprice;
    }

    public double getIosprice() {
        return iosprice;
    }

    public void setIosprice(double iosprice) {
        this.iosprice = iosprice;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getTmr() {
        return tmr;
    }

    public void setTmr(String tmr) {
        this.tmr = tmr;
    }
}
