/*
 * Dagger-style factory for the dashboard view-model factory, holding the module and thirteen
 * providers and building a JobDashboardViewModelFactory on each get. get pulls one value from
 * every provider in constructor order and hands them to the static proxyProvideViewModel, which
 * calls the module method and rejects a null result. DashboardComponentImpl skips the providers
 * and calls the static method directly with values it has just built.
 */
package com.calvaria.feat_job_dashboard.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_dashboard.JobDashboardViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Bridge from the component to the module: the component calls the static method, and get calls it
 * with the values of the providers.
 */
public final class DashboardModule_ProvideViewModelFactory implements Factory<JobDashboardViewModelFactory> {
  /**
   * The module instance whose provideViewModel is called on every get.
   */
  private final DashboardModule module;
  /**
   * Providers are only stored here and nothing is read until get, so building this factory creates
   * no dependencies.
   */
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider;
  private final javax.inject.Provider<ToastFactory> toasterProvider;
  private final javax.inject.Provider<BasePreferencesManager> preferencesManagerProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;
  private final javax.inject.Provider<OrganizationRepository> organizationsRepositoryProvider;
  private final javax.inject.Provider<JobAlertRepository> jobAlertsRepositoryProvider;
  private final javax.inject.Provider<ListService> listRepositoryProvider;
  private final javax.inject.Provider<SearchDataSource> searchRepositoryProvider;
  private final javax.inject.Provider<CourseRepository> coursesRepositoryProvider;
  private final javax.inject.Provider<MemberRepository> membersRepositoryProvider;
  private final javax.inject.Provider<AbilityTestRepository> abilityTestRepositoryProvider;
  private final javax.inject.Provider<RecentSearchRepository> realmHelperProvider;

  /**
   * Stores the module and providers as given, without null checks.
   */
  public DashboardModule_ProvideViewModelFactory(DashboardModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<BasePreferencesManager> preferencesManagerProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider, javax.inject.Provider<OrganizationRepository> organizationsRepositoryProvider, javax.inject.Provider<JobAlertRepository> jobAlertsRepositoryProvider, javax.inject.Provider<ListService> listRepositoryProvider, javax.inject.Provider<SearchDataSource> searchRepositoryProvider, javax.inject.Provider<CourseRepository> coursesRepositoryProvider, javax.inject.Provider<MemberRepository> membersRepositoryProvider, javax.inject.Provider<AbilityTestRepository> abilityTestRepositoryProvider, javax.inject.Provider<RecentSearchRepository> realmHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.toasterProvider = toasterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
    this.organizationsRepositoryProvider = organizationsRepositoryProvider;
    this.jobAlertsRepositoryProvider = jobAlertsRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.membersRepositoryProvider = membersRepositoryProvider;
    this.abilityTestRepositoryProvider = abilityTestRepositoryProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  /**
   * Each call reads every provider once, in parameter order. Whether that yields new or reused
   * objects is up to each provider, and an exception from any provider stops the call before the
   * module runs.
   */
  @Override
  public JobDashboardViewModelFactory get() {
    return proxyProvideViewModel(module, contextProvider.get(), analyticsModuleProvider.get(), toasterProvider.get(), preferencesManagerProvider.get(), jobsRepositoryProvider.get(), organizationsRepositoryProvider.get(), jobAlertsRepositoryProvider.get(), listRepositoryProvider.get(), searchRepositoryProvider.get(), coursesRepositoryProvider.get(), membersRepositoryProvider.get(), abilityTestRepositoryProvider.get(), realmHelperProvider.get());
  }

  /**
   * Static entry used by DashboardComponentImpl. It does not check its arguments, so a null
   * dependency reaches the JobDashboardViewModelFactory constructor unchanged.
   */
  public static JobDashboardViewModelFactory proxyProvideViewModel(DashboardModule instance,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      BasePreferencesManager preferencesManager, JobsRepository jobsRepository,
      OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository,
      ListService listRepository, SearchDataSource searchRepository,
      CourseRepository coursesRepository, MemberRepository membersRepository,
      AbilityTestRepository abilityTestRepository, RecentSearchRepository realmHelper) {
    // checkNotNullFromProvides throws NullPointerException if provideViewModel returns null. As
    // written, that method returns a newly constructed object, so this check never fails for it.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(context, analyticsModule, toaster, preferencesManager, jobsRepository, organizationsRepository, jobAlertsRepository, listRepository, searchRepository, coursesRepository, membersRepository, abilityTestRepository, realmHelper));
  }
}
