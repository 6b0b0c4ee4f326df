/*
 * Holds the layout resource IDs for the ability test result page and for its per-group list items.
 */
package com.calvaria.feat_ability_test_result;

public final class AbilityTestResultLayouts {
    public static final int resultPageLayout = 2131558433;

    public static final int resultItemLayout = R.layout.result_item;
}
