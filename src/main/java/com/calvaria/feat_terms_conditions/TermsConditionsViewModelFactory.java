/*
 * Builds TermsConditionsViewModel with the analytics logger and user requests it was constructed
 * with, for use with ViewModelProviders.
 */
package com.calvaria.feat_terms_conditions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TermsConditionsViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsLogger analyticsModule;
    private final UserRequests userRepository;

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts TermsConditionsViewModel and any of its supertypes, so
        // create(ViewModel.class) also returns a new TermsConditionsViewModel; any other class
        // throws.
        if (modelClass.isAssignableFrom(TermsConditionsViewModel.class)) {
            return (T) (new TermsConditionsViewModel(this.analyticsModule, this.userRepository));
        } else {
            throw new IllegalArgumentException("ViewModel not found");
        }
    }

    /**
     * Both dependencies are checked for null and kept for every view model this factory creates.
     */
    public TermsConditionsViewModelFactory(@NotNull AnalyticsLogger analyticsModule, @NotNull UserRequests userRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.analyticsModule = analyticsModule;
        this.userRepository = userRepository;


    }
}
