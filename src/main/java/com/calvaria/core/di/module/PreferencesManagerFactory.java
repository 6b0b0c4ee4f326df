/*
 * Dagger Factory for PreferencesManager: get() resolves a Context and calls
 * AppModule.providePreferencesManager, which builds a new ContextPreferences on each call.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.preferences.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  /**
   * Resolved on every get(), never in the constructor, so the factory itself can be built before
   * any Context is asked for.
   */
  private final Provider<Context> contextProvider;

  public PreferencesManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(module, contextProvider.get());
  }

  public static PreferencesManager providePreferencesManager(AppModule instance, Context context) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesManager(context));
  }

  public static PreferencesManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new PreferencesManagerFactory(module, contextProvider);
  }
}
