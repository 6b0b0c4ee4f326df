/*
 * Dagger Factory producing the LocationProvider. get() resolves four providers (permissions, fused
 * location client, geocoder and location repository) and passes them to LocationModule's
 * four-argument provideLocationManager, which builds a LocationServiceImpl. The module also has a
 * three-argument provideLocationManager returning a LocationViewModelFactory, and the argument
 * list alone selects which overload runs.
 */
package com.calvaria.core.di.module;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.utils.permissions.PermissionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobetrotterFactory implements Factory<LocationProvider> {
  private final LocationModule module;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public GlobetrotterFactory(LocationModule module,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<FusedLocationProviderClient> locationClientProvider, Provider<Geocoder> geocoderProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.locationClientProvider = locationClientProvider;
    this.geocoderProvider = geocoderProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationProvider get() {
    // Providers are queried left to right in Java argument order, each on every call, so one get()
    // performs four fresh dependency lookups before the module method runs.
    return provideGlobetrotter(module, permissionsManagerProvider.get(), locationClientProvider.get(), geocoderProvider.get(), locationRepositoryProvider.get());
  }

  public static LocationProvider provideGlobetrotter(LocationModule instance,
      PermissionsManager permissionsManager, FusedLocationProviderClient locationClient, Geocoder geocoder,
      LocationRepository locationRepository) {
    // The null check applies to the LocationServiceImpl built by the module.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(permissionsManager, locationClient, geocoder, locationRepository));
  }
}
