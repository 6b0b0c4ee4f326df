/*
 * Static setters that fill the injected fields of an OrganizationNewsFragment one dependency at a
 * time. The preferences and analytics setters also hand the same instance to BaseInjector before
 * storing it in the fragment's own field; the other three only assign a field.
 */
package com.calvaria.feat_organization_profile.old.news;

import com.calvaria.core.viewmodel.BaseInjector;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class NewsFragmentInjector {

    public static void setAttachmentManager(@NonNull OrganizationNewsFragment injected, @NonNull AttachmentPicker attachmentManager) {
        injected.attachmentManager = attachmentManager;
    }

    public static void setToaster(@NonNull OrganizationNewsFragment injected, @NonNull ToastFactory toaster) {
        injected.toaster = toaster;
    }

    public static void setViewModelFactory(@NonNull OrganizationNewsFragment injected, @NonNull ViewModelProvider.Factory viewModelFactory) {
        injected.viewModelFactory = viewModelFactory;
    }

    public static void setPreferencesManager(@NonNull OrganizationNewsFragment injected, @NonNull BasePreferencesManager preferencesManager) {
        // BaseInjector is called first with the same fragment and manager, then the fragment's own
        // field is assigned that same instance.
        BaseInjector.injectUserPreferences(injected, preferencesManager);
        injected.preferencesManager = preferencesManager;
    }

    public static void setAnalyticsModule(@NonNull OrganizationNewsFragment injected, @NonNull AnalyticsLogger analyticsModule) {
        BaseInjector.setAnalyticsLogger(injected, analyticsModule);
        injected.analyticsModule = analyticsModule;
    }
    
}
