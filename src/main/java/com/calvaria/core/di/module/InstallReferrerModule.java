/*
 * Builds the install-referrer chain: a Play InstallReferrerClient from the Context, then an
 * InstallReferrerFetcher that combines that client with preferences and analytics and is exposed
 * as ReferrerFetcher.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_install_referrer.InstallReferrerFetcher;
import com.calvaria.lib_install_referrer.ReferrerFetcher;
import com.calvaria.preferences.BasePreferencesManager;

public final class InstallReferrerModule {
    public final InstallReferrerClient provideInstallReferrerClient(Context context) {
        // The builder only creates the client; no connection is started here, so connecting is
        // left to whoever receives it.
        return InstallReferrerClient.newBuilder(context).build();
    }

    public final ReferrerFetcher provideInstallReferrerTracker(InstallReferrerClient client,
                                                               BasePreferencesManager preferencesManager,
                                                               AnalyticsLogger analyticsModule) {
        return new InstallReferrerFetcher(client, preferencesManager, analyticsModule);
    }
}
