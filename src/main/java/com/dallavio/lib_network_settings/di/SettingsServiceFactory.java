/*
 * Calls the module's service provider, which creates the settings service from the API client, and
 * rejects a null result through Dagger's provides check.
 */
package com.dallavio.lib_network_settings.di;

import com.calvaria.networking.CalvariaApiClient;
import com.dallavio.lib_network_settings.SettingsService;

import dagger.internal.Preconditions;

public final class SettingsServiceFactory {
    public static SettingsService proxyProvideSettingsService(SettingsModule instance, CalvariaApiClient retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsService(retrofit));
    }
}
