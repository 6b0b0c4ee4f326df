/*
 * Holds two integer resource ids, primaryResId and secondaryResId, as constants.
 */
package com.calvaria.feat_welcome;

public final class WelcomeResources {

  //region Static
  public static final int primaryResId = 2131099998;

  public static final int secondaryResId = 2131100016;
  //endregion
}
