/*
 * Static setters that write the toaster, analytics logger, view-model factory and permissions
 * manager straight into fields of an EditMyProfileActivity, one method per field and with no null
 * checks.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

public final class EditMyProfileActivityInjector {

    public static void setToaster(EditMyProfileActivity activity, ToastFactory toastFactory) {
        activity.toaster = toastFactory;
    }

    public static void setAnalytics(EditMyProfileActivity activity, AnalyticsLogger analyticsLogger) {
        activity.analytics = analyticsLogger;
    }

    public static void setViewModelFactory(EditMyProfileActivity activity, EditMyProfileViewModelFactory editMyProfileViewModelFactory) {
        activity.viewModelFactory = editMyProfileViewModelFactory;
    }

    /**
     * The fragment injector has no matching setter; only the activity receives a
     * PermissionsManager.
     */
    public static void setPermissionsManager(EditMyProfileActivity activity, PermissionsManager permissionsManager) {
        activity.permissionsManager = permissionsManager;
    }
}
