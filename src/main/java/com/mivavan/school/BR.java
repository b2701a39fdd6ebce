/*
 * Integer ids for the binding variables; the mapper's InnerBrLookup maps these same ids to their
 * names.
 */
package com.mivavan.school;

public class BR {
  public static final int _all = 0;

  public static final int activity = 2;

  public static final int fragment = 1;
}
