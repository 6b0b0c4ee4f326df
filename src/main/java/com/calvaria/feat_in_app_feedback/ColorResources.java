/*
 * Exposes two color resource ids. The activity tints the comment input background with
 * accentColor.
 */
package com.calvaria.feat_in_app_feedback;

@SuppressWarnings("unused")
public final class ColorResources {
  public static final int tintColor;

  public static final int accentColor;

  static {
    tintColor = R.color.terracotta;

    accentColor = R.color.coral;
  }
}
