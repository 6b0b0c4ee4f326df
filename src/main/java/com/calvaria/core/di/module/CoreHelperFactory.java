package com.calvaria.core.di.module;

import com.calvaria.core.helper.CoreHelper;
import f.a.Factory;
import f.a.Preconditions;

/**
 * Factory for CoreHelper; the module builds a new instance on each call.
 */
public final class CoreHelperFactory implements Factory<CoreHelper> {
  private final AppModule module;

  public CoreHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoreHelper get() {
    return provideCoreHelper(module);
  }

  /**
   * Static form; it takes no dependencies beyond the module.
   */
  public static CoreHelper provideCoreHelper(AppModule instance) {
    CoreHelper provideCoreHelper = instance.provideCoreHelper();
    return Preconditions.e(provideCoreHelper);
  }
}
