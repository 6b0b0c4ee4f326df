/*
 * Static setters that each write one service into a public field of a BaseEditFragment, covering
 * its seven service fields. They perform no null check. A null or skipped assignment leaves the
 * fragment's matching getter throwing on first use, so each setter has to run before the fragment
 * reads that service.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class EditFragmentInjector {

    public static void setToaster(BaseEditFragment fragment, ToastFactory toastFactory) {
        // Overwrites any earlier value, so calling a setter twice keeps the last one.
        fragment.toaster = toastFactory;
    }

    public static void setViewModelFactory(BaseEditFragment fragment, EditMyProfileViewModelFactory editMyProfileViewModelFactory) {
        fragment.viewModelFactory = editMyProfileViewModelFactory;
    }

    public static void setAnalytics(BaseEditFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analytics = analyticsLogger;
    }

    public static void setImagePicker(BaseEditFragment fragment, ImagePicker imagePicker) {
        fragment.imagePicker = imagePicker;
    }

    public static void setAttachmentManager(BaseEditFragment fragment, AttachmentPicker attachmentPicker) {
        fragment.attachmentManager = attachmentPicker;
    }

    public static void setLocationManager(BaseEditFragment fragment, LocationProvider locationProvider) {
        fragment.locationManager = locationProvider;
    }

    public static void setPreferencesManager(BaseEditFragment fragment, BasePreferencesManager preferencesManager) {
        fragment.preferencesManager = preferencesManager;
    }
}
