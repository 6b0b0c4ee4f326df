/*
 * Assigns the preferences manager straight into SplashActivity's public field, which
 * getPreferencesManager then returns instead of throwing.
 */
package com.calvaria.feat_welcome;

import com.calvaria.preferences.BasePreferencesManager;

/**
 * SplashActivityInjector
 */
public final class SplashActivityInjector {

    //region Public methods
    public static void injectPreferencesManager(SplashActivity instance, BasePreferencesManager preferencesManager) {
		instance.preferencesManager = preferencesManager;
	}
    //endregion
}
