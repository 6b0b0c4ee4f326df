/*
 * Provides a static entry point that asks a RecoveryModule for the recovery
 * ViewModelProvider.Factory. RecoveryComponentImpl calls it directly, so no instance of this class
 * supplies one.
 */
package com.calvaria.feat_password_recovery.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecoveryViewModelFactory implements Factory<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory createRecoverViewModel(RecoveryModule recoveryModule, Context context,
      AnalyticsLogger analyticsModule, ToastFactory toaster,
      PasswordRepository passwordRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(recoveryModule.provideRecoverViewModel(context, analyticsModule, toaster, passwordRepository));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // An instance holds no module and no arguments, so there is nothing for get to build from.
    throw new UnsupportedOperationException();
  }
}
