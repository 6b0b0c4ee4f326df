/*
 * Builds the company directory view model from five dependencies given at construction, plus a new
 * tag logger on each call. create accepts a requested class only when a CompanyDirectoryViewModel
 * can be assigned to it. For any other class it throws IllegalArgumentException.
 */
package com.calvaria.feat_company_directory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;
public final class CompanySearchViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final OrganizationRepository organizationsRepository;
    private final SearchDataSource searchRepository;

    public CompanySearchViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, OrganizationRepository organizationsRepository, SearchDataSource searchRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(organizationsRepository, "organizationsRepository");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");

        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.organizationsRepository = organizationsRepository;
        this.searchRepository = searchRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // The check runs in this direction, so CompanyDirectoryViewModel or a supertype such as
        // ViewModel passes. A subclass or an unrelated class fails.
        if (!modelClass.isAssignableFrom(CompanyDirectoryViewModel.class)) {
            throw new IllegalArgumentException("ViewModel not found");
        }

        // Each call creates a new instance. The unchecked cast holds because the requested type is
        // CompanyDirectoryViewModel or one of its supertypes.
        return (T) new CompanyDirectoryViewModel(
                this.context,
                this.analyticsModule,
                new TagLogger("SearchCompaniesVM"),
                this.toaster,
                this.organizationsRepository,
                this.searchRepository
        );
    }
}
