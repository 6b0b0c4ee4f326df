/*
 * Static setters that each write one of the main feed fragment's injected fields directly. No
 * argument is checked, so a null is stored as it is and only fails when the fragment uses that
 * field.
 */
package com.calvaria.feed;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.mainfeed.MainFeedFragment;
import com.calvaria.preferences.BasePreferencesManager;

/**
 * Sets the main feed fragment's injected fields.
 */
public final class MainFeedFragmentInjector {

    public static void injectBase(MainFeedFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(MainFeedFragment instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    /**
     * The fragment reads its preferences through this field once it is set.
     */
    public static void injectPreferences(MainFeedFragment instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectAttachmentManager(MainFeedFragment instance, AttachmentPicker attachmentManager) {
        instance.attachmentManager = attachmentManager;
    }
}
