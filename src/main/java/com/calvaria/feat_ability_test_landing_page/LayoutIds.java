/*
 * Holds the layout resource id used as the key in the binding mapper.
 */
package com.calvaria.feat_ability_test_landing_page;

public final class LayoutIds {
  public static final int ACTIVITY_ABILITY_TEST_LANDING_PAGE = 2131558432;
}
