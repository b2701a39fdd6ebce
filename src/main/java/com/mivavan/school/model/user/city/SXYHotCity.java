/*
 * Fixes the letter to 热门城市, so getSection returns that label.
 */
package com.mivavan.school.model.user.city;

/**
 * 热门城市
 */
public class SXYHotCity extends SXYCity {


    public SXYHotCity(String linkageid, String name) {
        super(linkageid, name, "热门城市");
    }


}
