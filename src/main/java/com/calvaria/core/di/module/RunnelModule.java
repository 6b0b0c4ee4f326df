/*
 * Builds the Runnel stack bottom-up: an API client from the Context, a RunnelService created from
 * that client, a repository wrapping the service, and a RunnelManager that combines the repository
 * with preferences and UTM parameters. The module has no fields, and three of its methods
 * construct a new object on every call.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.service.RunnelService;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.handler.RunnelManager;
import com.calvaria.runnel.client.RunnelApiClient;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.runnel.repository.RunnelRepositoryImpl;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;

public class RunnelModule {

    /**
     * Every handler is given a TagLogger created with the fixed tag "RunnelManagerImpl".
     */
    public final RunnelHandler provideRunnelManager(Context context, PreferencesManager preferencesManager, UtmParametersProvider utmParamsManager, RunnelRepository runnelRepository) {
        return new RunnelManager(context, new TagLogger("RunnelManagerImpl"), preferencesManager, utmParamsManager, runnelRepository);
    }

    public RunnelRepository provideRunnelRepository(RunnelService runnelService) {
        return new RunnelRepositoryImpl(runnelService);
    }

    public final RunnelApiClient provideRunnelRetrofit(Context context) {
        return new RunnelApiClient(context);
    }

    /**
     * The service comes from the client's createService, given the RunnelService interface class.
     */
    public RunnelService provideRunnelService(RunnelApiClient runnelRetrofit) {
        return runnelRetrofit.createService(RunnelService.class);
    }
}
