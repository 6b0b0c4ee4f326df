/*
 * Assigns the public fields that InboxFragment reads through its getters. Each getter throws while
 * its field is unassigned, so these setters must run before the fragment uses analytics,
 * preferences or its view model.
 */
package com.calvaria.feat_inbox.inbox;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class InboxFragmentInjector {
    public static void setAnalyticsModule(InboxFragment fragment, AnalyticsLogger value) {
        fragment.analyticsModule = value;
    }

    public static void setPreferencesManager(InboxFragment fragment, BasePreferencesManager value) {
        fragment.preferencesManager = value;
    }

    public static void setViewModelFactory(InboxFragment fragment, ViewModelProvider.Factory value) {
        fragment.viewModelFactory = value;
    }
}
