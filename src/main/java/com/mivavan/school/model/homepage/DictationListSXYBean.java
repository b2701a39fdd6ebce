/*
 * Holds one entry of a dictation list shown by a multi-type list adapter. It stores a title,
 * completion text and number, ranking and unit codes, a numeric type, and display flags for
 * visibility, top and bottom edges, last position and finished state. It has no logic beyond
 * accessors. getItemType returns the same type field that getType and setType use, so setting the
 * type also decides which view type the adapter assigns.
 */
package com.mivavan.school.model.homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DictationListSXYBean implements Serializable, MultiItemEntity {
    private String title;
    private String degreeOfCompletion;
    private String typeStr;
    /**
     * Set separately from the degreeOfCompletion string; nothing here keeps the number and the
     * text in step.
     */
    private int degreeOfCompletionValue;
    private String rankingCode;
    private int unitCode;
    private boolean isOver = false;
    /**
     * Defaults to 1, so an entry whose type is never set reports item type 1 to the adapter.
     */
    private int type = 1;
    private int vipShow;
    private boolean isLast = false;
    private boolean isVisible = false;
    private boolean isVisibleBottom = false;
    private boolean isVisibleTop = false;

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getVipShow() {
        return vipShow;
    }

    public void setVipShow(int vipShow) {
        this.vipShow = vipShow;
    }

    public boolean isVisibleBottom() {
        return isVisibleBottom;
    }

    public void setVisibleBottom(boolean visibleBottom) {
        isVisibleBottom = visibleBottom;
    }

    public boolean isVisibleTop() {
        return isVisibleTop;
    }

    public void setVisibleTop(boolean visibleTop) {
        isVisibleTop = visibleTop;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public int getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(int unitCode) {
        this.unitCode = unitCode;
    }

    public String getRankingCode() {
        return rankingCode;
    }

    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDegreeOfCompletion() {
        return degreeOfCompletion;
    }

    public void setDegreeOfCompletion(String degreeOfCompletion) {
        this.degreeOfCompletion = degreeOfCompletion;
    }

    public int getDegreeOfCompletionValue() {
        return degreeOfCompletionValue;
    }

    public void setDegreeOfCompletionValue(int degreeOfCompletionValue) {
        this.degreeOfCompletionValue = degreeOfCompletionValue;
    }

    /**
     * Required by MultiItemEntity; it returns type directly, so getType and getItemType always
     * agree.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
