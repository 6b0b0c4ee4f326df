/*
 * Dagger Factory for ToastFactory: get() resolves a Context and calls AppModule.provideToaster,
 * which creates a new ToastFactoryImpl each time. The permissions manager, the location view-model
 * factory and the in-app update controller all take this type.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.utils.toast.ToastFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToasterFactory implements Factory<ToastFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ToasterFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastFactory get() {
    return provideToaster(module, contextProvider.get());
  }

  public static ToastFactory provideToaster(AppModule instance, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideToaster(context));
  }

  public static ToasterFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ToasterFactory(module, contextProvider);
  }
}
