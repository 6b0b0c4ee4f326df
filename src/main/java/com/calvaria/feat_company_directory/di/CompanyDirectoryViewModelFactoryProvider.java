/*
 * Dagger factory that supplies the company directory's ViewModelProvider.Factory by delegating to
 * CompanyDirectoryViewModelModule with the five dependencies it was built with. get and the static
 * createViewModelFactory both go through the module, and the static form lets
 * DaggerCompanyDirectoryComponent call it without a provider instance. checkNotNullFromProvides
 * throws if the module returns null.
 */
package com.calvaria.feat_company_directory.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyDirectoryViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final CompanyDirectoryViewModelModule viewModelModule;

  private final Context context;

  private final AnalyticsLogger analyticsModule;

  private final ToastFactory toaster;

  private final OrganizationRepository organizationsRepository;

  private final SearchDataSource searchRepository;

  /**
   * Stores the dependencies as given, without null checks, and passes them unchanged on each get.
   */
  public CompanyDirectoryViewModelFactoryProvider(CompanyDirectoryViewModelModule viewModelModule,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      OrganizationRepository organizationsRepository, SearchDataSource searchRepository) {
    this.viewModelModule = viewModelModule;
    this.context = context;
    this.analyticsModule = analyticsModule;
    this.toaster = toaster;
    this.organizationsRepository = organizationsRepository;
    this.searchRepository = searchRepository;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call builds a new factory through the module rather than reusing one.
    return createViewModelFactory(viewModelModule, context, analyticsModule, toaster,
        organizationsRepository, searchRepository);
  }

  public static ViewModelProvider.Factory createViewModelFactory(CompanyDirectoryViewModelModule viewModelModule,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      OrganizationRepository organizationsRepository, SearchDataSource searchRepository) {
    return Preconditions.checkNotNullFromProvides(viewModelModule.provideViewModelFactory(context, analyticsModule, toaster, organizationsRepository, searchRepository));
  }
}
