package com.mivavan.school.ui.homepage.reading.bean;

/**
 * 分类标题
 */
public class ClassifyTitleSXYBean {
    private String keyData;
    private String valueData;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
