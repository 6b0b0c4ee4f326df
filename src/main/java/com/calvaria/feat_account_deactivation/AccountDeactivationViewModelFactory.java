/*
 * Creates AccountDeactivationViewModel instances from the analytics logger, toaster and user
 * requests it is built with, adding a fresh TagLogger for each instance.
 */
package com.calvaria.feat_account_deactivation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the view model shared by the deactivation and reactivation dialogs.
 */
public final class AccountDeactivationViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final UserRequests userRepository;

    public AccountDeactivationViewModelFactory(AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository) {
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
        if (modelClass.isAssignableFrom(AccountDeactivationViewModel.class)) {
            // isAssignableFrom passes for AccountDeactivationViewModel or any of its supertypes,
            // such as ViewModel itself; each call builds a new instance, so any sharing comes from
            // the ViewModelProvider that caches it.
            return (T) new AccountDeactivationViewModel(analyticsModule, new TagLogger("AccountDeactivationVM"), toaster, userRepository);
        }
        // Any other class, such as an unrelated view model, throws here.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
