/*
 * Static setters that write dependencies straight into fields of an EventFeedInputActivity, one
 * field per method. Each overwrites the field with whatever is passed, null included, and nothing
 * here checks or orders the calls.
 */
package com.calvaria.input.event_feed;

import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.permissions.PermissionsManager;

public final class EventFeedInputActivityInjector {

    public static void injectImagePicker(EventFeedInputActivity activity, ImagePicker imagePicker) {
        activity.imagePicker = imagePicker;
    }

    /**
     * Despite the method name, this stores the PermissionsManager in the activity's
     * permissionsManager field.
     */
    public static void injectHelper(EventFeedInputActivity activity, PermissionsManager permissionsManager) {
        activity.permissionsManager = permissionsManager;
    }

    public static void injectPreferences(EventFeedInputActivity activity, BasePreferencesManager preferencesManager) {
        activity.preferencesManager = preferencesManager;
    }

    /**
     * Despite the method name, this stores the ViewModelFactory in the activity's viewModelFactory
     * field.
     */
    public static void injectSession(EventFeedInputActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
