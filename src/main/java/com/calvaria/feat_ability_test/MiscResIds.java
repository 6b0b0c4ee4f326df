/*
 * Holds one fixed integer literal under a generic resource name.
 */
package com.calvaria.feat_ability_test;

public final class MiscResIds {
  public static final int resourceId = 2131099958;
}
