/*
 * Declares an empty class; it holds no fields and exposes no methods.
 */
package com.mivavan.school.model.mine;

public class CECTokenSXYBean {
}
