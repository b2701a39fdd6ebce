/*
 * Declares three private String fields with no accessors, constructor or other methods.
 */
package com.mivavan.school.model.homepage;

public class ReadingMySXYProduction {

    private String title;    //标题
    private String date;     //日期
    private String time;     //时间

}
