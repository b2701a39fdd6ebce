/*
 * Models one choice in a grade picker: a key, a display value and a selected flag, all mutable
 * through setters.
 */
package com.mivavan.school.model.user;

/**
 * 年级 / 学段
 */
public class GradeSXYBean {
    private String keyData;
    private String valueData;
    /**
     * select is view state, not server data. setSelect changes only this object, and nothing here
     * keeps a single grade selected across a list, so the caller must clear the others.
     */
    private boolean select;

    public String getKeyData() {
        return keyData;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public String getValueData() {
        return valueData;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
