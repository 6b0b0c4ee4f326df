/*
 * Holds the integer ids of the two binding variables used by the binding classes.
 */
package com.calvaria.feat_member_invite;

public class BindingVariables {
  public static final int contacts;

  public static final int card;

  static {
    contacts = 202;
    card = 331;
  }
}
