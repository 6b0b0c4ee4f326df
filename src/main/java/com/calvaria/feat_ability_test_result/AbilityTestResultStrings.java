/*
 * Holds the string resource IDs for the result page title, subtitle and share text.
 */
package com.calvaria.feat_ability_test_result;

public final class AbilityTestResultStrings {
    public static final int resultPageSubtitle = 2131886184;
    public static final int resultPageTitle = 2131886953;

    public static final int shareText = R.string.ability_test_result_share;
}
