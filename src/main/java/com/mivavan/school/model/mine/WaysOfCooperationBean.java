/*
 * Holds an id and a name, both kept as strings and exposed read-only.
 */
package com.mivavan.school.model.mine;

/**
 * 合作方式
 */
public class WaysOfCooperationBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
