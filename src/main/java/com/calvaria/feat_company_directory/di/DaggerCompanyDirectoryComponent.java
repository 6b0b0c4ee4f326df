/*
 * Component implementation that builds the company directory's objects from a CoreComponent and a
 * Context and injects them into SearchCompaniesFragment and CompanyDirectoryActivity. The builder
 * requires both inputs and creates new module instances. Nothing is cached, so every fragment
 * injection builds a new organization API and repository, search service and data source, and view
 * model factory. Each dependency read from CoreComponent passes through checkNotNullFromComponent,
 * which throws if the core returns null.
 */
package com.calvaria.feat_company_directory.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryFragmentInjector;
import com.calvaria.feat_company_directory.SearchCompaniesFragment;
import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_organizations.di.OrganizationModule;
import com.calvaria.lib_network_organizations.di.OrganizationRepositoryFactory;
import com.calvaria.lib_network_organizations.di.OrganizationServiceFactory;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_search.SearchService;
import com.calvaria.lib_network_search.di.ProvideRepositoryFactory;
import com.calvaria.lib_network_search.di.SearchModule;
import com.calvaria.lib_network_search.di.ProvideSearchServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerCompanyDirectoryComponent implements CompanyDirectoryComponent {
  private final CoreComponent coreComponent;

  private final DaggerCompanyDirectoryComponent selfComponent = this;

  private final CompanyDirectoryViewModelModule companyDirectoryViewModelModule;

  private final Context context;

  private final OrganizationModule organizationModule;

  private final SearchModule provideRepositoryModule;

  private DaggerCompanyDirectoryComponent(CompanyDirectoryViewModelModule viewModelModuleParam,
      SearchModule provideRepositoryModuleParam,
      OrganizationModule organizationModuleParam, CoreComponent coreComponentParam,
      Context contextParam) {
    this.coreComponent = coreComponentParam;
    this.companyDirectoryViewModelModule = viewModelModuleParam;
    this.context = contextParam;
    this.organizationModule = organizationModuleParam;
    this.provideRepositoryModule = provideRepositoryModuleParam;
  }

  public static CompanyDirectoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Uses the core API client and runs again for every repository built.
   */
  private OrganizationApi organizationApi() {
    return OrganizationServiceFactory.proxyProvideOrganizationService(organizationModule, Preconditions.checkNotNullFromComponent(coreComponent.apiClient()));
  }

  /**
   * Needs the API built just above plus the core storage.
   */
  private OrganizationRepository organizationRepository() {
    return OrganizationRepositoryFactory.proxyProvideOrganizationRepository(organizationModule, organizationApi(), Preconditions.checkNotNullFromComponent(coreComponent.storage()));
  }

  /**
   * Builds its search service first, and searchService reads the core API client again.
   */
  private SearchDataSource searchDataSource() {
    return ProvideRepositoryFactory.provideRepository(provideRepositoryModule, searchService());
  }

  private SearchService searchService() {
    return ProvideSearchServiceFactory.provideSearchService(provideRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.apiClient()));
  }

  /**
   * Combines analytics and the toaster from the core with freshly built repositories; only
   * fragment injection calls this.
   */
  private ViewModelProvider.Factory viewModelFactory() {
    return CompanyDirectoryViewModelFactoryProvider.createViewModelFactory(companyDirectoryViewModelModule, context, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.toaster()), organizationRepository(), searchDataSource());
  }

  @Override
  public void injectFragment(SearchCompaniesFragment fragment) {
    injectSearchCompaniesFragment(fragment);
  }

  @Override
  public void injectActivity(CompanyDirectoryActivity activity) {
    injectCompanyDirectoryActivity(activity);
  }

  /**
   * Sets the base dependency first, then analytics and the view model factory; the fragment gets a
   * new factory on each call.
   */
  private SearchCompaniesFragment injectSearchCompaniesFragment(SearchCompaniesFragment instance) {
    BaseInjector.injectBaseDependency(instance, Preconditions.checkNotNullFromComponent(coreComponent.baseDependency()));
    CompanyDirectoryFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    CompanyDirectoryFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * The activity receives only core-provided dependencies and no view model factory.
   */
  private CompanyDirectoryActivity injectCompanyDirectoryActivity(
      CompanyDirectoryActivity instance) {
    ActivityInjector.injectBaseDependency(instance, Preconditions.checkNotNullFromComponent(coreComponent.baseDependency()));
    ActivityInjector.injectActivityDependency(instance, Preconditions.checkNotNullFromComponent(coreComponent.activityDependency()));
    ActivityInjector.injectActivityExtraDependency(instance, Preconditions.checkNotNullFromComponent(coreComponent.activityExtraDependency()));
    return instance;
  }

  private static final class Builder implements CompanyDirectoryComponent.Builder {
    private CoreComponent coreComponent;

    private Context context;

    @Override
    public Builder setCoreComponent(CoreComponent coreComponent) {
      // checkNotNull throws NullPointerException at once on a null argument instead of waiting for
      // build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public CompanyDirectoryComponent build() {
      // Fails if either setter was never called; both are checked before any module is created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // The modules take no constructor arguments, so only the core component and the context come
      // from the caller.
      return new DaggerCompanyDirectoryComponent(new CompanyDirectoryViewModelModule(), new SearchModule(), new OrganizationModule(), coreComponent, context);
    }
  }
}
