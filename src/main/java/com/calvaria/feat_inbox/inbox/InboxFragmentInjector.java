package com.calvaria.feat_inbox.inbox;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

/**
 * Static setters that fill the fragment's injected fields. These must run before any lazy getter
 * is read.
 */
public final class InboxFragmentInjector {
    public static void setAnalyticsModule(InboxFragment $this$setAnalyticsModule, AnalyticsLogger value) {
        $this$setAnalyticsModule.analyticsModule = value;
    }

    public static void setPreferencesManager(InboxFragment $this$setPreferencesManager, BasePreferencesManager value) {
        $this$setPreferencesManager.preferencesManager = value;
    }

    public static void setViewModelFactory(InboxFragment $this$setViewModelFactory, ViewModelProvider.Factory value) {
        $this$setViewModelFactory.viewModelFactory = value;
    }
}
