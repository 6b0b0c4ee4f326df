/*
 * Holds the string resource ids for this feature's title, subtitle, start label and error text as
 * constants.
 */
package com.calvaria.feat_ability_test_landing_page;

public final class StringIds {
  public static final int ABILITY_TEST_ERROR = 2131886953;

  public static final int ABILITY_TEST_START_LABEL = 2131886184;

  public static final int ABILITY_TEST_SUBTITLE = 2131886170;

  public static final int ABILITY_TEST_TITLE = 2131886169;
}
