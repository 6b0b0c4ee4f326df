/*
 * Dagger Factory for the Play Install Referrer client: get() resolves a Context and calls
 * InstallReferrerModule.provideInstallReferrerClient, which builds a new client each time without
 * connecting it.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstallReferrerClientFactory implements Factory<InstallReferrerClient> {
  private final Provider<Context> contextProvider;

  private final InstallReferrerModule module;

  public InstallReferrerClientFactory(InstallReferrerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    return provideInstallReferrerClient(module, contextProvider.get());
  }

  public static InstallReferrerClient provideInstallReferrerClient(InstallReferrerModule instance,
      Context context) {
    // A null result from the builder is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerClient(context));
  }
}
