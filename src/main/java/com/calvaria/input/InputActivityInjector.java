/*
 * Static setters that each write one dependency into a field of an InputActivity. They only
 * assign, so each must run before the activity first reads that field.
 */
package com.calvaria.input;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.permissions.PermissionsManager;

public final class InputActivityInjector {

    public static void injectAnalytics(InputActivity activity, AnalyticsLogger analyticsLogger) {
        activity.analyticsModule = analyticsLogger;
    }

    public static void injectImagePicker(InputActivity activity, ImagePicker imagePicker) {
        activity.imagePicker = imagePicker;
    }

    /**
     * Despite the method name, this stores the PermissionsManager into the activity's
     * permissionsManager field.
     */
    public static void injectImageLoader(InputActivity activity, PermissionsManager permissionsManager) {
        activity.permissionsManager = permissionsManager;
    }

    public static void injectPreferences(InputActivity activity, BasePreferencesManager preferences) {
        activity.preferencesManager = preferences;
    }

    /**
     * Stores the ViewModelFactory into the activity's viewModelFactory field.
     */
    public static void injectBaseSession(InputActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }

}
