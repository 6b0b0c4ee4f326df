/*
 * Three integer constants named for icons, given as fixed literals rather than R references.
 */
package com.calvaria.feat_ability_test;

public final class DrawableIds {
  public static final int iconBack = 2131230851;

  public static final int iconCheck = 2131230852;

  public static final int iconSelected = 2131231081;
}
