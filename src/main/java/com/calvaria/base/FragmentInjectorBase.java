package com.calvaria.base;

import com.calvaria.CalvariaApplication;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.mainfeed.MainFeedFragment;
import com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment;

/**
 * Implementations of all BaseFragment's inject() methods.
 */
public abstract class FragmentInjectorBase extends BaseFragment {

    /**
     * Picks the component overload by runtime type; the two NotificationSettingsFragment classes
     * come from different packages and need separate branches.
     */
    @Override
    public void inject() {
        if (this instanceof NotificationSettingsFragment) {
            CalvariaApplication.component.getComponent().inject((NotificationSettingsFragment) this);
        } else if (this instanceof com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment) {
            CalvariaApplication.component.getComponent().inject((com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment) this);
        } else if (this instanceof MainFeedFragment) {
            CalvariaApplication.component.getComponent().inject((MainFeedFragment) this);
        } else throw new IllegalArgumentException("inject method not found");
    }
}
