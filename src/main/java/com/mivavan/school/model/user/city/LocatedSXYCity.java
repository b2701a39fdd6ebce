/*
 * Fixes the letter to 定位城市, so getSection returns that label.
 */
package com.mivavan.school.model.user.city;

public class LocatedSXYCity extends SXYCity {

    public LocatedSXYCity(String linkageid, String name, String letter) {
        super(linkageid, name, "定位城市");
    }
}
