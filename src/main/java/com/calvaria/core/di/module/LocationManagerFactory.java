/*
 * Dagger Factory that, despite its name, supplies a LocationViewModelFactory: get() resolves
 * Context, ToastFactory and LocationRepository and calls LocationModule's three-argument
 * provideLocationManager. A four-argument overload of the same name returns LocationProvider and
 * is used by GlobetrotterFactory; the arguments passed decide which overload runs.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.core.location.LocationViewModelFactory;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.utils.toast.ToastFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationManagerFactory implements Factory<LocationViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ToastFactory> toasterProvider;

  /**
   * Supplies the type LocationModule builds in provideGlobeTrotterRepository from
   * GlobeTrotterService.
   */
  private final Provider<LocationRepository> globeTrotterRepositoryProvider;

  private final LocationModule module;

  public LocationManagerFactory(LocationModule module, Provider<Context> contextProvider,
      Provider<ToastFactory> toasterProvider,
      Provider<LocationRepository> globeTrotterRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.toasterProvider = toasterProvider;
    this.globeTrotterRepositoryProvider = globeTrotterRepositoryProvider;
  }

  @Override
  public LocationViewModelFactory get() {
    return provideLocationManager(module, contextProvider.get(), toasterProvider.get(), globeTrotterRepositoryProvider.get());
  }

  public static LocationViewModelFactory provideLocationManager(LocationModule instance,
      Context context, ToastFactory toaster, LocationRepository globeTrotterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context, toaster, globeTrotterRepository));
  }
}
