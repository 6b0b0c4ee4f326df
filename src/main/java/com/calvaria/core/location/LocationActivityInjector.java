/*
 * Static setters, each writing one of LocationActivity's public injected fields. They must run
 * before the activity's view model is first built, because that build reads viewModelFactory.
 */
package com.calvaria.core.location;

import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

public final class LocationActivityInjector {

    public static void setPermissionsManager(LocationActivity locationActivity, PermissionsManager permissionsManager) {
        locationActivity.permissionsManager = permissionsManager;
    }

    public static void setToaster(LocationActivity locationActivity, ToastFactory toaster) {
        locationActivity.toaster = toaster;
    }

    public static void setViewModelFactory(LocationActivity locationActivity, LocationViewModelFactory viewModelFactory) {
        locationActivity.viewModelFactory = viewModelFactory;
    }
}
