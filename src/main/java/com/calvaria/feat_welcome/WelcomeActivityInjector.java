/*
 * Static setters that each write one dependency directly into a WelcomeActivity field with no
 * checks, so a null argument is stored as given. Each call touches only its own field, so the
 * calls can run in any order.
 */
package com.calvaria.feat_welcome;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;

/**
 * WelcomeActivityInjector
 */
public final class WelcomeActivityInjector {

	//region Public methods
	public static void injectTracker(WelcomeActivity instance, AdjustAttributionProvider adjustManager) {
		// The attribution provider goes into adjustManager, and injectAnalytics below fills
		// analyticsModule.
		instance.adjustManager = adjustManager;
	}
	
	public static void injectAnalytics(WelcomeActivity instance, AnalyticsLogger analyticsManager) {
		instance.analyticsModule = analyticsManager;
	}
	
	public static void injectDynamicLinks(WelcomeActivity instance, DynamicLinks firebaseDynamicLinksManager) {
		instance.firebaseDynamicLinksManager = firebaseDynamicLinksManager;
	}
	
	public static void injectPreferences(WelcomeActivity instance, BasePreferencesManager preferencesManager) {
		instance.preferencesManager = preferencesManager;
	}
	
	public static void injectRemoteConfig(WelcomeActivity instance, RemoteConfigFetcher remoteConfigManager) {
		instance.remoteConfigManager = remoteConfigManager;
	}
	//endregion
}
