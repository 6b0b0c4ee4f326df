/*
 * Dagger Factory that supplies a CoreHelper by calling AppModule.provideCoreHelper, which creates
 * a new instance on each get().
 */
package com.calvaria.core.di.module;

import com.calvaria.core.helper.CoreHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreHelperFactory implements Factory<CoreHelper> {
  private final AppModule module;

  public CoreHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoreHelper get() {
    return provideCoreHelper(module);
  }

  public static CoreHelper provideCoreHelper(AppModule instance) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreHelper());
  }
}
