/*
 * Provides the deactivation view model factory from an analytics logger, a toast factory and user
 * requests. Each argument is checked for null, with the failure naming the parameter, and a new
 * factory is returned on every call.
 */
package com.calvaria.feat_account_deactivation.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_account_deactivation.AccountDeactivationViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DeactivationModule {

  public final AccountDeactivationViewModelFactory provideDeactivationPresenter(AnalyticsLogger analyticsModule,
                                  ToastFactory toaster,
                                  UserRequests userRepository) {
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    return new AccountDeactivationViewModelFactory(analyticsModule, toaster, userRepository);
  }
}
