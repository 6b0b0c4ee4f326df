/*
 * Wraps DeactivationModule as a Dagger Factory for the deactivation view model factory. The static
 * createPresenter is what the component calls directly with ready values; get() instead pulls each
 * dependency from its Provider and routes through the same method. Both paths therefore apply the
 * module's null checks and the non-null check on its result.
 */
package com.calvaria.feat_account_deactivation.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_account_deactivation.AccountDeactivationViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.utils.toast.ToastFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DeactivationPresenterFactory implements Factory<AccountDeactivationViewModelFactory> {

  public static AccountDeactivationViewModelFactory createPresenter(DeactivationModule module, AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository) {
    return Preconditions.checkNotNull(module.provideDeactivationPresenter(analyticsModule, toaster, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }


  private final DeactivationModule module;
  /**
   * Providers are resolved on every get() call, not once at construction.
   */
  private final Provider<AnalyticsLogger> analyticsModule;
  private final Provider<ToastFactory> toaster;
  private final Provider<UserRequests> userRepository;

  private DeactivationPresenterFactory(DeactivationModule module, Provider<AnalyticsLogger> analyticsModule, Provider<ToastFactory> toaster, Provider<UserRequests> userRepository) {
    this.module = module;
    this.analyticsModule = analyticsModule;
    this.toaster = toaster;
    this.userRepository = userRepository;
  }

  @Override
  public AccountDeactivationViewModelFactory get() {
    return createPresenter(module, analyticsModule.get(), toaster.get(), userRepository.get());
  }
}
