/*
 * Empty class with only a public no-argument constructor and no state.
 */
package com.mivavan.school;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
