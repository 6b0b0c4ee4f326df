/*
 * Sets dependencies on an AbilityTestResultPageActivity from outside the activity: one static
 * setter each for analytics, preferences, remote config, a toast factory and the ViewModel
 * factory. Each setter writes straight into a field of the given activity, so those fields must be
 * visible from this package. None of the setters checks its arguments, and calling one again
 * replaces the earlier value.
 */
package com.calvaria.feat_ability_test_result;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class AbilityTestResultPageInjector {

    public static void setAnalytics(AbilityTestResultPageActivity instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsModule = analyticsLogger;
    }

    public static void setPreferences(AbilityTestResultPageActivity instance, BasePreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    public static void setRemoteConfig(AbilityTestResultPageActivity instance, RemoteConfigFetcher fetcher) {
        instance.remoteConfigManager = fetcher;
    }

    /**
     * Stores the ToastFactory in the activity's utilsHelper field.
     */
    public static void setErrorLogger(AbilityTestResultPageActivity instance, ToastFactory toastFactory) {
        instance.utilsHelper = toastFactory;
    }

    public static void setViewModelFactory(AbilityTestResultPageActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
