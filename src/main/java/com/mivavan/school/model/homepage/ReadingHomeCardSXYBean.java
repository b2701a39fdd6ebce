/*
 * Holds a single public int field, headerIcon, accessed directly with no accessors.
 */
package com.mivavan.school.model.homepage;

public class ReadingHomeCardSXYBean {
    public int headerIcon;//头像编号
}
