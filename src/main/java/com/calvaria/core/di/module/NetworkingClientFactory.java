/*
 * Dagger Factory for RetrofitWrapper: each get() resolves Context, BasePreferencesManager and
 * UtmParametersProvider and calls AppModule.provideNetworkingClient. Unlike CalvariaApiClient,
 * this client takes neither analytics nor a LogoutManager, so it can be built without the logout
 * chain.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.networking.service.RetrofitWrapper;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkingClientFactory implements Factory<RetrofitWrapper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BasePreferencesManager> preferencesProvider;

  /**
   * Resolved per get(); per AppModule.provideUtmParamsManager, the UTM provider in turn needs
   * preferences and the Adjust attribution provider.
   */
  private final Provider<UtmParametersProvider> utmProvider;

  public NetworkingClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<BasePreferencesManager> preferencesProvider, Provider<UtmParametersProvider> utmProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.utmProvider = utmProvider;
  }

  @Override
  public RetrofitWrapper get() {
    return provideNetworkingClient(module, contextProvider.get(), preferencesProvider.get(), utmProvider.get());
  }

  public static RetrofitWrapper provideNetworkingClient(AppModule instance, Context context,
      BasePreferencesManager preferencesManager, UtmParametersProvider utmParamsManager) {
    // A null wrapper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkingClient(context, preferencesManager, utmParamsManager));
  }

  public static NetworkingClientFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<BasePreferencesManager> preferencesProvider,
      Provider<UtmParametersProvider> utmProvider) {
    return new NetworkingClientFactory(module, contextProvider, preferencesProvider, utmProvider);
  }
}
