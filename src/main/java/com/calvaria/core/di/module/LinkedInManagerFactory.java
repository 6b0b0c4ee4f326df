/*
 * Dagger Factory for LinkedInManager: get() resolves a Context and calls
 * AppModule.provideLinkedInManager, which creates a LinkedInManagerImpl with its own tagged
 * logger; AppModule's LogoutManager construction takes this type as input.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.linkedin.LinkedInManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinkedInManagerFactory implements Factory<LinkedInManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LinkedInManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkedInManager get() {
    return provideLinkedInManager(module, contextProvider.get());
  }

  public static LinkedInManager provideLinkedInManager(AppModule instance, Context context) {
    // A null manager from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLinkedInManager(context));
  }

  public static LinkedInManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new LinkedInManagerFactory(module, contextProvider);
  }
}
