package com.dallavio.lib_network_settings.di;

import com.calvaria.networking.CalvariaApiClient;
import com.dallavio.lib_network_settings.MobileSettingsRepository;
import com.dallavio.lib_network_settings.MobileSettingsSource;
import com.dallavio.lib_network_settings.SettingsService;

/**
 * Builds the mobile settings service from the main API client, and the repository on it.
 */
public final class SettingsModule {

    public final SettingsService provideSettingsService(CalvariaApiClient retrofit) {
        return retrofit.createService(SettingsService.class);
    }

    public final MobileSettingsSource provideSettingsRepository(SettingsService settingsService) {
        return new MobileSettingsRepository(settingsService);
    }
}
