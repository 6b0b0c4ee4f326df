/*
 * Exposes the module's two layout resource ids for binding and inflation.
 */
package com.calvaria.feat_terms_conditions;

public final class LayoutIds {
    public static final int activityTermsConditions = R.layout.activity_terms_conditions;
    public static final int dialogLogOutAfterTc = R.layout.dialog_log_out_after_tc;
}
