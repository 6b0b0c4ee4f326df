/*
 * Static setters that assign a view-model factory and an analytics logger straight into fields of
 * an OrganizationInfoFragment; each one only writes its field, with no checks or other side
 * effects.
 */
package com.calvaria.feat_organization_profile.old.info;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class OrganizationInfoFragmentInjector {

    public static void setViewModelFactory(@NonNull OrganizationInfoFragment injected, @NonNull ViewModelProvider.Factory viewModelFactory) {
        injected.viewModelFactory = viewModelFactory;
    }
    public static void setAnalyticsModule(@NonNull OrganizationInfoFragment injected, @NonNull AnalyticsLogger analyticsModule) {
        injected.analyticsModule = analyticsModule;
    }

}
