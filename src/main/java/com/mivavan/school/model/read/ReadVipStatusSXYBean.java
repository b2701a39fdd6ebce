/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mivavan.school.model.read;

public class ReadVipStatusSXYBean {
}
