/*
 * Assigns the activity's viewModelFactory, which the lazy view model lookup reads on first use.
 */
package com.calvaria.followers;

import com.calvaria.base.ViewModelFactory;

public final class FollowersActivityInjector {

    public static void injectViewModelFactory(FollowersActivity followersActivity, ViewModelFactory factory) {
        followersActivity.viewModelFactory = factory;
    }

}
