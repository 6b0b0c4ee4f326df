/*
 * Wraps AccountSettingsModule.providePresenter in a static call that refuses a null result, so the
 * component can get the view model factory without an instance of this class.
 */
package com.calvaria.feat_account_settings.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_account_settings.AccountSettingsViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsPresenterFactory implements Factory<AccountSettingsViewModelFactory> {
    public static AccountSettingsViewModelFactory createPresenter(AccountSettingsModule module, AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository) {
        // checkNotNullFromProvides throws if the module returns null, so the failure happens at
        // injection time and not later when the activity uses the factory.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(analyticsModule, toaster, userRepository));
    }

  @Override
  public AccountSettingsViewModelFactory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
