package com.calvaria.lib_install_referrer;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

/**
 * Fetches the install referrer once, stores it and reports it to analytics.
 */
public final class InstallReferrerFetcher implements ReferrerFetcher {

    private final InstallReferrerClient client;
    private final BasePreferencesManager preferences;
    private final AnalyticsLogger analytics;

    public InstallReferrerFetcher(
            InstallReferrerClient installReferrerClient,
            BasePreferencesManager preferencesManager,
            AnalyticsLogger analyticsModule) {

        client = installReferrerClient;
        preferences = preferencesManager;
        analytics = analyticsModule;
    }

    /** fetch referrer if not already fetched : start a connection and wait for installReferrer */
    @Override
    public void fetchReferrer() {
        CharSequence savedReferrer = preferences.getMiscPreferences().getReferrer();
        // A null or empty saved referrer means none was stored yet; otherwise no connection is
        // opened.
        if (savedReferrer == null || savedReferrer.length() == 0) {
            client.startConnection(
                    new InstallReferrerStateListener() {
                        @Override
                        public void onInstallReferrerSetupFinished(int responseCode) {
                            try {
                                // On any response other than OK nothing is saved and the client
                                // is left open, so that a later screen may ask again.
                                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                    saveReferrer(client.getInstallReferrer());
                                }
                            } catch (RemoteException e) {
                                client.endConnection();
                                // RemoteException is checked and cannot be declared by this
                                // callback, so it is rethrown unchecked; the return value is never
                                // used because rethrow always throws.
                                throw this.<RuntimeException>rethrow(e);
                            }
                        }

                        @Override
                        public void onInstallReferrerServiceDisconnected() {}

                        /** rethrows the checked exception unchanged */
                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                            // The cast is unchecked and erased, so the original exception is
                            // thrown unchanged.
                            throw (T) thrown;
                        }
                    });
        }
    }

    /**
     * save the referrer in preferences, report it to analytics and close the connection with client
     */
    public void saveReferrer(ReferrerDetails referrerDetails) {
        String referrer = referrerDetails.getInstallReferrer();
        // Storing first makes later fetchReferrer calls skip the connection.
        preferences.getMiscPreferences().setReferrer(referrer);
        analytics.logInstallReferrerReceived(referrer);
        analytics.setReferrer(referrer);

        // The connection is closed once the referrer is saved.
        client.endConnection();
    }
}
