/*
 * Static setters that write the analytics logger, preferences manager and view-model factory into
 * an OldOrganizationProfileActivity's fields, one field per method and with no checks. Each only
 * assigns, so it has to run before the activity first reads that field, or the activity sees null.
 */
package com.calvaria.feat_organization_profile.old;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class OldOrganizationProfileActivityMembersInjector {
    public static void setAnalyticsModule(OldOrganizationProfileActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setPreferences(OldOrganizationProfileActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void setViewModelFactory(OldOrganizationProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
