/*
 * Stores dependencies into a MainFeedFragment's package-visible fields from outside the fragment,
 * with one static setter per field. Each setter only assigns the reference; it does no null check
 * and puts no order on the calls, so a field that is never set keeps whatever value the fragment
 * gave it.
 */
package com.calvaria.mainfeed;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;

public final class ActivityInjector {

    public static void setAnalytics(MainFeedFragment instance, AnalyticsLogger analytics){
        instance.analyticsModule = analytics;
    }

    public static void setAttachmentManager(MainFeedFragment instance, AttachmentPicker attachmentManager){
        instance.attachmentManager = attachmentManager;
    }

    public static void setPreferences (MainFeedFragment instance, BasePreferencesManager preferences){
        instance.preferencesManager = preferences;
    }

    public static void setViewModelFactory (MainFeedFragment instance, ViewModelFactory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }

}
