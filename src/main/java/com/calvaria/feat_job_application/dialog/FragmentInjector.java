/*
 * Sets the analytics logger on a job application dialog fragment by assigning its public field
 * directly.
 */
package com.calvaria.feat_job_application.dialog;

import com.calvaria.analytics.AnalyticsLogger;

public final class FragmentInjector {
    public static void injectAnalytics(JobApplicationFragment obj, AnalyticsLogger impl) {
        obj.analyticsModule = impl;
    }
}
