/*
 * Holds four int constants set once in a static initializer. Because they are assigned there
 * instead of inline, they are not compile-time constants, so other classes read them at run time
 * and do not inline the values.
 */
package com.calvaria.feat_member_profile_edition;

public final class EditProfileResourceIds {
  public static final int resourceIdA;

  public static final int resourceIdB;

  public static final int resourceIdC;

  public static final int resourceIdD;

  static {
    resourceIdA = 2131755011;
    resourceIdB = 2131755012;
    resourceIdC = 2131755013;
    resourceIdD = 2131755014;
  }
}
