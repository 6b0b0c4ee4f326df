/*
 * Ids of the data-binding variables, used by setVariable and by the mapper's id-to-name lookup.
 */
package com.calvaria.feat_about;

public class BindingVariables {
  public static final int actions = 0x000000ca;

  public static final int aboutItem = 0x0000019d;

  public static final int enabled = 0x000000d3;

  public static final int title = 0x000001ef;
}
