/*
 * Supplies RemoteConfigFetcher as a new RemoteConfigManager that receives the AnalyticsLogger.
 */
package com.calvaria.core.di.module;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_remote_config.RemoteConfigManager;

public final class RemoteConfigModule {
    public final RemoteConfigFetcher provideRemoteConfig(AnalyticsLogger analyticsModule) {
        return new RemoteConfigManager(analyticsModule);
    }
}
