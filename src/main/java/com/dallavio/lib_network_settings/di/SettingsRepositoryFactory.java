/*
 * Calls the module's repository provider with the given service and passes the result through
 * Dagger's provides check, which throws instead of returning null.
 */
package com.dallavio.lib_network_settings.di;

import com.dallavio.lib_network_settings.MobileSettingsSource;
import com.dallavio.lib_network_settings.SettingsService;

import dagger.internal.Preconditions;

public final class SettingsRepositoryFactory {
    public static MobileSettingsSource proxyProvideSettingsRepository(SettingsModule instance, SettingsService settingsService) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(settingsService));
    }
}
