/*
 * Writes injected dependencies straight into the fragment's public fields, one static method per
 * field. Each must be called before the fragment reads that field through its throwing getters.
 */
package com.calvaria.feat_organization_profile.old.model;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class OrganizationJobsFragmentInjector {
    public static void injectAnalyticsModule(OrganizationJobsFragment organizationJobsFragment, AnalyticsLogger analyticsLogger) {
        organizationJobsFragment.analyticsModule = analyticsLogger;
    }

    public static void injectPreferences(OrganizationJobsFragment organizationJobsFragment, BasePreferencesManager basePreferences2) {
        organizationJobsFragment.preferences = basePreferences2;
    }

    public static void injectViewModelFactory(OrganizationJobsFragment organizationJobsFragment, ViewModelProvider.Factory factory) {
        organizationJobsFragment.viewModelFactory = factory;
    }
}
