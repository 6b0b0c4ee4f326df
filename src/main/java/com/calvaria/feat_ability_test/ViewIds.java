/*
 * Aliases R view ids; note the constant icon refers to R.id.next_button.
 */
package com.calvaria.feat_ability_test;

public final class ViewIds {
  public static final int icon = R.id.next_button;
  public static final int scrollView = R.id.scrollView;

  public static final int recyclerView = R.id.recyclerView;

  public static final int toolbar = R.id.toolbar;
}
