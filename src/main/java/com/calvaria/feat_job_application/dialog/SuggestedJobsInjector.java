/*
 * Assigns the analytics logger SuggestedJobsDialog reads; until then getAnalyticsModule throws.
 */
package com.calvaria.feat_job_application.dialog;

import com.calvaria.analytics.AnalyticsLogger;

public final class SuggestedJobsInjector {
    public static void injectAnalytics(SuggestedJobsDialog suggestedJobsDialog, AnalyticsLogger analyticsLogger) {
        suggestedJobsDialog.analyticsModule = analyticsLogger;
    }
}
