/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.mivavan.school.model.campus;

public class CampusCourseInfoSXYBean {
}
