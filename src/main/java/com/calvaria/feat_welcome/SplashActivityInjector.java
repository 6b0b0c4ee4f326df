package com.calvaria.feat_welcome;

import com.calvaria.preferences.BasePreferences2;

/**
 * SplashActivityInjector
 */
public final class SplashActivityInjector {

    //region Public methods
    public static void injectPreferencesManager(SplashActivity instance, BasePreferences2 preferencesManager) {
		// Field assignment only; no null check, so a null argument leaves getPreferencesManager
		// throwing.
		instance.preferencesManager = preferencesManager;
	}
    //endregion
}
