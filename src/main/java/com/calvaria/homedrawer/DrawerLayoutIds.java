/*
 * Exposes the drawer layout resource id as a constant; cannot be instantiated.
 */
package com.calvaria.homedrawer;

public final class DrawerLayoutIds {
  public static final int homeDrawerLayoutId = R.layout.home_drawer_layout;

  private DrawerLayoutIds() {
  }
}
