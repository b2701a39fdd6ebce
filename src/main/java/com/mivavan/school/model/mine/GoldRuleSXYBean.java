/*
 * Read-only pair of a title string and a content string, with no setters.
 */
package com.mivavan.school.model.mine;

/**
 * 金币规则说明
 */
public class GoldRuleSXYBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
