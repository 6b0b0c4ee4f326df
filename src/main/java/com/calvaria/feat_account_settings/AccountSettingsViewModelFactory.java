/*
 * Creates AccountSettingsViewModel from the analytics logger, toaster and user requests passed to
 * its constructor, each checked for null when the factory is built.
 */
package com.calvaria.feat_account_settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ViewModelProvider.Factory so a provider can call create when it has no cached
 * instance.
 */
public final class AccountSettingsViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final UserRequests userRepository;

    public AccountSettingsViewModelFactory(AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.userRepository = userRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes for AccountSettingsViewModel or a supertype such as ViewModel; each call builds a
        // new instance sharing this factory's three dependencies.
        if (modelClass.isAssignableFrom(AccountSettingsViewModel.class)) {
            return (T) new AccountSettingsViewModel(analyticsModule, toaster, userRepository);
        }
        // Other classes throw rather than return null.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
