/*
 * Static setters that assign the analytics logger, attachment picker, preferences manager and
 * view-model factory fields of a PostActivity, one field per method. They write the fields
 * directly, so those fields must be visible from this package, and no argument is checked for
 * null.
 */
package com.calvaria.post;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;

public final class PostActivityInjectorKt {
    public static final void injectAnalytics(PostActivity activity, AnalyticsLogger analyticsLogger) {
        activity.analyticsLogger = analyticsLogger;
    }

    public static final void injectAttachmentManager(PostActivity activity, AttachmentPicker attachmentPicker) {
        activity.attachmentPicker = attachmentPicker;
    }

    public static final void injectPreferences(PostActivity activity, BasePreferencesManager basePreferences2) {
        activity.preferences = basePreferences2;
    }

    public static final void injectViewModelFactory(PostActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
