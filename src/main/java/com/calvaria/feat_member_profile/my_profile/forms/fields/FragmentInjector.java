/*
 * Static setters, each assigning one dependency to a public field of ProfileLocationFragment. The
 * fragment reads these fields only through its getters, so they must be filled before onCreateView
 * makes its analytics call and before the handlers use the toaster or the preferences.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class FragmentInjector {

    public static void setAnalytics(ProfileLocationFragment instance, AnalyticsLogger analyticsLogger) {
        instance.analytics = analyticsLogger;
    }

    public static void setPreferencesManager(ProfileLocationFragment instance, BasePreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    public static void setToaster(ProfileLocationFragment instance, ToastFactory toastFactory) {
        instance.toaster = toastFactory;
    }

    public static void setViewModelFactory(ProfileLocationFragment instance, ProfileViewModelFactory factory) {
        // This factory is read only when the lazy view model is first built.
        instance.viewModelFactory = factory;
    }
}
