/*
 * Static setters that assign each dependency straight to a field of an EventFeedFragment.
 * DaggerEventsComponent calls all five from injectFeedMembers. It passes core-component values
 * already null-checked and an attachment picker it builds itself.
 */
package com.calvaria.feat_events.feed;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class EventsInjector {

    /**
     * Setters only assign, so the fragment must not rely on these fields before injection has run.
     */
    public static void setAnalytics(EventFeedFragment instance, AnalyticsLogger analytics) {
        instance.analyticsModule = analytics;
    }

    public static void setToaster(EventFeedFragment instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    public static void setViewModelFactory(EventFeedFragment instance, ViewModelProvider.Factory viewModel) {
        instance.viewModelFactory = viewModel;
    }

    public static void setPreferences(EventFeedFragment instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setAttachmentManager(EventFeedFragment instance, AttachmentPicker attachmentPicker) {
        instance.attachmentManager = attachmentPicker;
    }
}
