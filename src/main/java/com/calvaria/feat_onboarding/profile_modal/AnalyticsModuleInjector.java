/*
 * Sets the fragment's analytics field; getAnalyticsModule throws until this has run.
 */
package com.calvaria.feat_onboarding.profile_modal;

import com.calvaria.analytics.AnalyticsLogger;

public final class AnalyticsModuleInjector {
    public static void injectAnalyticsModule(ProfileModalFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analyticsModule = analyticsLogger;
    }
}
