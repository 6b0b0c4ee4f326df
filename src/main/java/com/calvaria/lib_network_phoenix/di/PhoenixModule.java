/*
 * Wires the Phoenix recommendations stack by hand. A PhoenixHttpClient is built from a Context and
 * a UTM parameter provider, a PhoenixService is created from that client, and a
 * RecommendationsRepositoryImpl wraps the service. The module keeps no state, so callers must
 * build the client first and pass each result on in that order.
 */
package com.calvaria.lib_network_phoenix.di;

import android.content.Context;

import com.calvaria.lib_network_phoenix.PhoenixHttpClient;
import com.calvaria.lib_network_phoenix.PhoenixService;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;
import com.calvaria.lib_network_phoenix.RecommendationsRepositoryImpl;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class PhoenixModule {

    /**
     * Provide a repository using the Phoenix service
     */
    public final RecommendationsRepository providePhoenixRepository(PhoenixService phoenixService) {
        return new RecommendationsRepositoryImpl(phoenixService);
    }

    /**
     * Provide the retrofit client
     */
    public final PhoenixHttpClient providePhoenixRetrofit(Context context,
                                                          UtmParametersProvider utmParamsManager) {
        return new PhoenixHttpClient(context, utmParamsManager);
    }

    /**
     * Create a service from our retrofit
     */
    public final PhoenixService providePhoenixService(PhoenixHttpClient phoenixRetrofit) {
        // The service comes from the client's createService with the PhoenixService class, so it
        // can only exist once a client has been built.
        return phoenixRetrofit.createService(PhoenixService.class);
    }
}
