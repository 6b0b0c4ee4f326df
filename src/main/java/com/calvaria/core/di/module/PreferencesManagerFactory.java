package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.preferences.BasePreferences;
import f.a.Factory;
import f.a.Preconditions;
import h.a.Provider;

/**
 * Factory for app preferences, built from the context that its provider supplies.
 */
public final class PreferencesManagerFactory implements Factory<BasePreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferencesManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BasePreferences get() {
    // The module creates new ContextPreferences on each call.
    return providePreferencesManager(module, contextProvider.get());
  }

  /**
   * Static form; many other factories in this package take its result as input.
   */
  public static BasePreferences providePreferencesManager(AppModule instance, Context context) {
    BasePreferences providePreferencesManager = instance.providePreferencesManager(context);
    return Preconditions.e(providePreferencesManager);
  }

  /**
   * Static creator, equivalent to calling the constructor.
   */
  public static PreferencesManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new PreferencesManagerFactory(module, contextProvider);
  }
}
