/*
 * Assigns the analytics logger straight into the dialog's public @Inject field, which therefore
 * cannot be private or final.
 */
package com.calvaria.feat_terms_conditions;

import com.calvaria.analytics.AnalyticsLogger;

public final class TermsConditionsDialogInjector {
    public static void injectAnalyticsModule(final TermsConditionsDialog dialog,
                                             final AnalyticsLogger analyticsModule) {
        dialog.analyticsModule = analyticsModule;
    }
}
