/*
 * Writes the ViewModel factory into the activity's public field, which onCreate uses to get
 * OrganizationProfileViewModel.
 */
package com.calvaria.feat_organization_profile;

import androidx.lifecycle.ViewModelProvider;

public final class OrganizationProfileInjector {
    public static void injectViewModelFactory(OrganizationProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
