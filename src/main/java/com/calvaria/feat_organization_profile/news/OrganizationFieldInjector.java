package com.calvaria.feat_organization_profile.news;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_organization_profile.organization.OrganizationFragment;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Static setters that assign OrganizationFragment's fields one by one, so those fields must be
 * reachable from this package. Each call overwrites the previous value without checking for null.
 */
public final class OrganizationFieldInjector {
    public static void setAnalytics(final OrganizationFragment target, AnalyticsLogger analytics) {
        target.analytics = analytics;
    }

    public static void setAttachmentManager(final OrganizationFragment target, AttachmentPicker attachmentManager) {
        target.attachmentManager = attachmentManager;
    }

    public static void setPreferencesManager(final OrganizationFragment target, BasePreferencesManager preferencesManager) {
        target.preferencesManager = preferencesManager;
    }

    public static void setToaster(final OrganizationFragment target, ToastFactory toaster) {
        target.toaster = toaster;
    }

    /**
     * The factory stored here is the one the target later uses to obtain its view models.
     */
    public static void setViewModelFactory(final OrganizationFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
