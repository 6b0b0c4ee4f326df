/*
 * Middle step of the location chain: it takes the GlobeTrotterApiClient and has LocationModule
 * produce the GlobeTrotterService that GlobeTrotterRepositoryFactory consumes, null-checking the
 * result.
 */
package com.calvaria.core.di.module;

import com.calvaria.globetrotter.location.GlobeTrotterApiClient;
import com.calvaria.globetrotter.location.GlobeTrotterService;

public final class GlobeTrotterServiceFactory {
  public static GlobeTrotterService provideGlobeTrotterService(LocationModule module,
      GlobeTrotterApiClient globeTrotterRetrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGlobeTrotterService(globeTrotterRetrofit));
  }
}
