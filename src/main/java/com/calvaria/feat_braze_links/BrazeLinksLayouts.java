/*
 * Holds one layout resource id as a constant, assigned in a static initializer.
 */
package com.calvaria.feat_braze_links;

public final class BrazeLinksLayouts {
  public static final int layoutId;

  static {
    layoutId = 2131558443;
  }
}
