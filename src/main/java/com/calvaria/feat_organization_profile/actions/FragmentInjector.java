/*
 * Static setters that write the life-at fragment's public analyticsModule and viewModelFactory
 * fields. Both must be set before the fragment reads them.
 */
package com.calvaria.feat_organization_profile.actions;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class FragmentInjector {
    public static void setAnalyticsModule(OrganizationLifeAtFragment target, AnalyticsLogger analyticsModule) {
        target.analyticsModule = analyticsModule;
    }

    public static void setViewModelFactory(OrganizationLifeAtFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
