/*
 * Provides the location stack. GlobeTrotterApiClient is built from Context and UTM parameters and
 * creates the GlobeTrotterService, which LocationRepositoryImpl wraps. The repository then feeds
 * both the view-model factory and LocationServiceImpl. The two provideLocationManager overloads
 * differ only in parameters and return type, so callers pick one by the arguments they pass.
 */
package com.calvaria.core.di.module;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.calvaria.core.location.LocationViewModelFactory;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.LocationServiceImpl;
import com.calvaria.globetrotter.location.GlobeTrotterApiClient;
import com.calvaria.globetrotter.location.GlobeTrotterService;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.globetrotter.location.LocationRepositoryImpl;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.Locale;

/**
 * Module that builds the location view-model factory.
 * Location graph: the API client feeds the service, the service feeds the repository, and all of
 * these feed the LocationProvider.
 */
public final class LocationModule {
    public final LocationViewModelFactory provideLocationManager(Context context,
                                                                 ToastFactory toaster,
                                                                 LocationRepository globeTrotterRepository) {
        return new LocationViewModelFactory(
                context,
                toaster,
                globeTrotterRepository
        );
    }

    public final FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        // Uses the Play services location API; each call returns a client bound to the given
        // context.
        return LocationServices.getFusedLocationProviderClient(context);
    }

    public final Geocoder provideGeocoder(Context context) {
        // The default locale at the moment of this call is fixed into the Geocoder, so later
        // locale changes do not affect an instance that was already provided.
        return new Geocoder(context, Locale.getDefault());
    }

    public final LocationRepository provideGlobeTrotterRepository(GlobeTrotterService globeTrotterService) {
        return new LocationRepositoryImpl(globeTrotterService);
    }

    public final GlobeTrotterApiClient provideGlobeTrotterRetrofit(Context context, UtmParametersProvider utmParamsManager) {
        // UTM parameters go into the GlobeTrotter client, so the UtmParametersProvider must be
        // available before any location repository can be built.
        return new GlobeTrotterApiClient(context, utmParamsManager);
    }

    public final GlobeTrotterService provideGlobeTrotterService(GlobeTrotterApiClient globeTrotterRetrofit) {
        return globeTrotterRetrofit.createService(GlobeTrotterService.class);
    }

    public final LocationProvider provideLocationManager(PermissionsManager permissionsManager, FusedLocationProviderClient fusedLocationProviderClient, Geocoder geocoder, LocationRepository globeTrotterRepository) {
        // A new TagLogger tagged "LocationManager" is created per call.
        return new LocationServiceImpl(new TagLogger("LocationManager"), permissionsManager, fusedLocationProviderClient, geocoder, globeTrotterRepository);
    }

}
