/*
 * Writes injected dependencies straight into a SearchCompaniesFragment's fields: the analytics
 * logger, and the factory used to create the fragment's view model.
 */
package com.calvaria.feat_company_directory;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class CompanyDirectoryFragmentInjector {
    public static void setAnalyticsModule(SearchCompaniesFragment searchCompaniesFragment, AnalyticsLogger analyticsLogger) {
      searchCompaniesFragment.analyticsModule = analyticsLogger;
    }

    public static void setViewModelFactory(SearchCompaniesFragment searchCompaniesFragment, ViewModelProvider.Factory viewModelFactory) {
      searchCompaniesFragment.viewModelFactory = viewModelFactory;
    }
}
