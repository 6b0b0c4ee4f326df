/*
 * Copies dependencies into a MyProfileActivity's fields, with one static setter per dependency.
 * Each method only writes the given reference into the matching field, so a field stays unset
 * until its setter has been called.
 */
package com.calvaria.feat_member_profile.my_profile;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.preferences.BasePreferencesManager;

public final class MyProfileActivityInjector {
    /**
     * No null check is made; whatever reference is passed, including null, is stored as it is.
     */
    public static void injectViewModel(MyProfileActivity instance, ProfileViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRemoteConfig(MyProfileActivity instance, RemoteConfigFetcher remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectPreferences(MyProfileActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectAttachmentManager(MyProfileActivity instance, AttachmentPicker attachmentPicker) {
        instance.attachmentPicker = attachmentPicker;
    }

    public static void injectAnalytics(MyProfileActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }
}
