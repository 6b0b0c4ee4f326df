package com.calvaria.feat_terms_conditions.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_terms_conditions.TermsConditionsViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;

import i.g0.d.j_2;

public final class TermsConditionsModule {

    /**
     * Both arguments are checked first, so a null logger or repository fails here instead of
     * inside the factory.
     */
    public TermsConditionsViewModelFactory provideTermsPresenter(AnalyticsLogger analyticsModule, UserRequests userRepository) {
        j_2.e(analyticsModule, "analyticsModule");
        j_2.e(userRepository, "userRepository");
        return new TermsConditionsViewModelFactory(analyticsModule, userRepository);
    }
}
