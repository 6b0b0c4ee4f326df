package com.calvaria.core.di.module;

import com.calvaria.globetrotter.location.GlobeTrotterService;
import com.calvaria.globetrotter.location.LocationRepository;

public final class GlobeTrotterRepositoryFactory implements dagger.internal.Factory<LocationRepository> {
  public static LocationRepository provideGlobeTrotterRepository(LocationModule2 module,
      GlobeTrotterService globeTrotterService) {
    // A null LocationRepository from the module fails here.
    return dagger.internal.Preconditions.e(module.provideGlobeTrotterRepository(globeTrotterService));
  }
}
