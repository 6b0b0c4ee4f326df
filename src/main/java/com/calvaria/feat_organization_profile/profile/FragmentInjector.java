/*
 * Static setters that write an analytics logger and a view model factory straight into the fields
 * of an existing OrganizationProfileFragment, replacing whatever they held.
 */
package com.calvaria.feat_organization_profile.profile;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class FragmentInjector {
    public static void setAnalytics(OrganizationProfileFragment target, AnalyticsLogger analyticsModule) {
        target.analyticsModule = analyticsModule;
    }

    public static void setViewModelFactory(OrganizationProfileFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
