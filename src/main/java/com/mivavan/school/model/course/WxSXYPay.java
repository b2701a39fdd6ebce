/*
 * Declares a class with no members, so an instance carries nothing.
 */
package com.mivavan.school.model.course;

public class WxSXYPay {
}
