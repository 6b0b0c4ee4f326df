/*
 * Constants for the drawer's header and root view ids.
 */
package com.calvaria.homedrawer;

public final class DrawerViewIds {
  public static final int drawerHeaderId = R.id.drawer_header;

  public static final int drawerRootId = R.id.drawer_root;

  private DrawerViewIds() {
  }
}
