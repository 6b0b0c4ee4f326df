/*
 * Static setters that hand an AnalyticsLogger and a ViewModelFactory to
 * NotificationSettingsFragment's public fields. Both must run before the fragment reads those
 * fields, because its getters throw while they are unset.
 */
package com.calvaria.settings.notifications.jobalerts;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;

public final class FragmentInjector {
    public static void injectAnalyticsModule(NotificationSettingsFragment notificationSettingsFragment, AnalyticsLogger analyticsLogger) {
        notificationSettingsFragment.analyticsModule = analyticsLogger;
    }

    public static void injectViewModelFactory(NotificationSettingsFragment notificationSettingsFragment, ViewModelFactory viewModelFactory) {
        notificationSettingsFragment.viewModelFactory = viewModelFactory;
    }
}
