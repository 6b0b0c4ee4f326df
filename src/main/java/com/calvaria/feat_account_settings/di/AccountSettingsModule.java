/*
 * Creates the account settings view model factory by passing the analytics logger, toast factory
 * and user requests straight into its constructor.
 */
package com.calvaria.feat_account_settings.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_account_settings.AccountSettingsViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.utils.toast.ToastFactory;

public final class AccountSettingsModule {
    /**
     * Returns a new factory on each call, because nothing is cached here.
     */
    public AccountSettingsViewModelFactory providePresenter(AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository) {
        return new AccountSettingsViewModelFactory(analyticsModule, toaster, userRepository);
    }
}
