/*
 * Wraps AppModule's Adjust attribution method as a Dagger Factory: get() delegates to the static
 * provideAdjustManager, which null-checks whatever the module returns.
 */
package com.calvaria.core.di.module;

import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdjustManagerFactory implements Factory<AdjustAttributionProvider> {
  private final AppModule module;

  public AdjustManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdjustAttributionProvider get() {
    return provideAdjustManager(module);
  }

  public static AdjustAttributionProvider provideAdjustManager(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null; each call yields a new AdjustAttributionProviderImpl.
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustManager());
  }

  public static AdjustManagerFactory create(AppModule module) {
    return new AdjustManagerFactory(module);
  }
}
