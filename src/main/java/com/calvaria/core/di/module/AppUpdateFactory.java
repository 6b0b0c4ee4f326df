/*
 * Dagger Factory that obtains an AppUpdateManager from AppUpdateModule, resolving the Context
 * lazily on every get() call rather than at construction.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppUpdateFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  private final AppUpdateModule module;

  public AppUpdateFactory(AppUpdateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static AppUpdateManager provideAppUpdateManager(AppUpdateModule instance,
      Context context) {
    // A null result from the module fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
