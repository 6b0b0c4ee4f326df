/*
 * Holds the drawer's four string resource ids as constants for other code to refer to; the class
 * cannot be instantiated.
 */
package com.calvaria.homedrawer;

public final class DrawerStringIds {
  public static final int drawerErrorId = R.string.drawer_error;

  public static final int drawerHintId = R.string.drawer_hint;

  public static final int drawerSubtitleId = R.string.drawer_subtitle;

  public static final int drawerTitleId = R.string.drawer_title;

  private DrawerStringIds() {
  }
}
