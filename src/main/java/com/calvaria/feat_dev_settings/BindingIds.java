/*
 * Holds the integer ids that the binding uses to report changes to, and look up, each bindable
 * variable.
 */
package com.calvaria.feat_dev_settings;

public class BindingIds {

  public static final int inputTextId;
  public static final int labelTextId;
  public static final int listenerId;
  public static final int hintTextId;

  static {
    inputTextId = 119;
    labelTextId = 155;
    listenerId = 202;
    hintTextId = 287;
  }
}
