/*
 * Defines three location-state codes for locating, success and failure, plus an empty State
 * annotation that is kept only in source.
 */
package com.mivavan.school.model.user.city;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateSXYState {

    public static final int LOCATING = 123;//定位中
    public static final int SUCCESS = 132;//成功
    public static final int FAILURE = 321;//失败


    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
