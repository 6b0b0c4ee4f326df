/*
 * Holds the resource id of the dev settings layout, used as the key in DataBinderMapperImpl's
 * maps.
 */
package com.calvaria.feat_dev_settings;

public final class LayoutIds {

  public static final int layoutId;

  static {
    layoutId = 2131558457;
  }
}
