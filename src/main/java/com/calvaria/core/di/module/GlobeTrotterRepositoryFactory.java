/*
 * Turns a GlobeTrotterService into a LocationRepository through LocationModule; it is the last
 * step of a chain that runs from the API client factory through the service factory beside it.
 */
package com.calvaria.core.di.module;

import com.calvaria.globetrotter.location.GlobeTrotterService;
import com.calvaria.globetrotter.location.LocationRepository;

public final class GlobeTrotterRepositoryFactory {
  public static LocationRepository provideGlobeTrotterRepository(LocationModule module,
      GlobeTrotterService globeTrotterService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGlobeTrotterRepository(globeTrotterService));
  }
}
