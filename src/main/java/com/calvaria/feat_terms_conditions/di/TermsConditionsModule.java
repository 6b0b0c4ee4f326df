/*
 * Builds the terms-and-conditions view-model factory from an analytics logger and a user
 * repository. A null for either argument throws before the factory is constructed.
 */
package com.calvaria.feat_terms_conditions.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_terms_conditions.TermsConditionsViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;

import kotlin.jvm.internal.Intrinsics;

public final class TermsConditionsModule {

    public TermsConditionsViewModelFactory provideTermsPresenter(AnalyticsLogger analyticsModule, UserRequests userRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        return new TermsConditionsViewModelFactory(analyticsModule, userRepository);
    }
}
