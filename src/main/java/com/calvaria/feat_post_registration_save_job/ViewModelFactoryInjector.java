/*
 * Assigns the given factory to the dialog's public viewModelFactory field, which
 * ViewModelInitializer reads later.
 */
package com.calvaria.feat_post_registration_save_job;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void injectViewModelFactory(PostRegistrationSaveJobDialog dialog, ViewModelProvider.Factory viewModelFactory) {
        dialog.viewModelFactory = viewModelFactory;
    }
}
