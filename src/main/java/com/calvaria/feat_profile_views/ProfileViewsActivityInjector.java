/*
 * Sets the activity's viewModelFactory field directly to the given factory, with no checks.
 */
package com.calvaria.feat_profile_views;

import androidx.lifecycle.ViewModelProvider;

public final class ProfileViewsActivityInjector {

	public static void injectViewModelFactory(ProfileViewsActivity instance, ViewModelProvider.Factory factory) {
		instance.viewModelFactory = factory;
	}
}
