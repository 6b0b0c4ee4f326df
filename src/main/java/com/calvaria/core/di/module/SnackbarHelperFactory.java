/*
 * Dagger Factory that, despite its name, supplies a PermissionsManager: each get() resolves a
 * Context and a ToastFactory and calls AppModule.provideSnackbarHelper, which builds a new
 * PermissionsManagerImpl. The ToastFactory type is produced by ToasterFactory in this package, so
 * permission handling depends on that binding.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SnackbarHelperFactory implements Factory<PermissionsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ToastFactory> toasterProvider;

  public SnackbarHelperFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ToastFactory> toasterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public PermissionsManager get() {
    return provideSnackbarHelper(module, contextProvider.get(), toasterProvider.get());
  }

  public static PermissionsManager provideSnackbarHelper(AppModule instance, Context context,
      ToastFactory toaster) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSnackbarHelper(context, toaster));
  }

  public static SnackbarHelperFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<ToastFactory> toasterProvider) {
    return new SnackbarHelperFactory(module, contextProvider, toasterProvider);
  }
}
