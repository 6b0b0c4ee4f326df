/*
 * Performs the same type-by-type dispatch for fragments, but every branch takes the component from
 * CalvariaApplication.Companion.getCalvariaComponent() instead of resolving one from the instance;
 * an unlisted subclass throws IllegalArgumentException.
 */
package com.calvaria.base;

import com.calvaria.CalvariaApplication;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.mainfeed.MainFeedFragment;
import com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment;

/**
 * Implementations of all BaseFragment's injectDependencies() methods.
 */
public abstract class FragmentInjectorBase extends BaseFragment {

    @Override
    public void injectDependencies() {
        if (this instanceof NotificationSettingsFragment) {
            CalvariaApplication.Companion.getCalvariaComponent().inject((NotificationSettingsFragment) this);
        } else if (this instanceof com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment) {
            CalvariaApplication.Companion.getCalvariaComponent().inject((com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment) this);
        } else if (this instanceof MainFeedFragment) {
            CalvariaApplication.Companion.getCalvariaComponent().inject((MainFeedFragment) this);
        } else throw new IllegalArgumentException("inject method not found");
    }
}
