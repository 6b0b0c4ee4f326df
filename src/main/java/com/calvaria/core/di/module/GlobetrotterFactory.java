package com.calvaria.core.di.module;

import android.location.Geocoder;

import com.google.android.gms.location.b_2;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.utils.permissions.PermissionsManager;
import f.a.Factory;
import f.a.Preconditions;
import h.a.Provider;

/**
 * Factory for the location provider: pulls each dependency from its provider on every get() and
 * passes them to the module.
 */
public final class GlobetrotterFactory implements Factory<LocationProvider> {
  private final GlobetrotterModule module;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<b_2> locationClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public GlobetrotterFactory(GlobetrotterModule module,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<b_2> locationClientProvider, Provider<Geocoder> geocoderProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.locationClientProvider = locationClientProvider;
    this.geocoderProvider = geocoderProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationProvider get() {
    // Every call to get() asks all four providers again, so the result depends on what those
    // providers return at that moment.
    return provideGlobetrotter(module, permissionsManagerProvider.get(), locationClientProvider.get(), geocoderProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Static entry point that lets callers build the location provider from ready objects without a
   * factory instance.
   */
  public static LocationProvider provideGlobetrotter(GlobetrotterModule instance,
      PermissionsManager permissionsManager, b_2 locationClient, Geocoder geocoder,
      LocationRepository locationRepository) {
    // The argument order matches the module method: permissions, location client, geocoder,
    // repository.
    LocationProvider provideGlobetrotter = instance.provideGlobetrotter(permissionsManager, locationClient, geocoder, locationRepository);
    return Preconditions.e(provideGlobetrotter);
  }
}
