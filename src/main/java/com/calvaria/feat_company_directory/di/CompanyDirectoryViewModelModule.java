/*
 * Provider module that creates a CompanySearchViewModelFactory from a context, analytics logger,
 * toast factory, organization repository and search data source. It holds no state, so every call
 * returns a new factory. DaggerCompanyDirectoryComponent creates one instance in its builder and
 * calls it through CompanyDirectoryViewModelFactoryProvider.
 */
package com.calvaria.feat_company_directory.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_company_directory.CompanySearchViewModelFactory;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.utils.toast.ToastFactory;

public final class CompanyDirectoryViewModelModule {
    public final ViewModelProvider.Factory provideViewModelFactory(Context context,
                                                             AnalyticsLogger analyticsModule,
                                                             ToastFactory toaster,
                                                             OrganizationRepository organizationsRepository,
                                                             SearchDataSource searchRepository) {
        return new CompanySearchViewModelFactory(context, analyticsModule, toaster, organizationsRepository, searchRepository);
    }
}
