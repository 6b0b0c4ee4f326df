/*
 * Builds the object graph for the job-searches screens and injects a JobSearchesActivity, a
 * RecentSearchesFragment or a SavedSearchesFragment. Shared services come from the CoreComponent
 * handed to the builder, and the feature modules are created inside build(). Each inject call
 * copies those services into its target. Each fragment injection also builds a fresh
 * JobSearchesViewModelFactory by chaining services made from coreModule.retrofit() into
 * repositories and then into the module's provider. The component caches nothing, so two
 * injections get two separate factories.
 */
package com.calvaria.feat_job_searches.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_job_searches.JobSearchesActivity;
import com.calvaria.feat_job_searches.JobSearchesViewModelFactory;
import com.calvaria.feat_job_searches.savedsearches.SavedSearchesFragment;
import com.calvaria.feat_job_searches.savedsearches.SavedSearchesFragmentInjector;
import com.calvaria.feat_job_searches.view.RecentSearchesFragment;
import com.calvaria.feat_job_searches.view.RecentSearchesFragmentInjector;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_job_alerts.JobAlertsService;
import com.calvaria.lib_network_job_alerts.di.JobAlertsModule;
import com.calvaria.lib_network_job_alerts.di.JobAlertsRepositoryFactory;
import com.calvaria.lib_network_job_alerts.di.JobAlertsServiceFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.realm.factory.RealmFactory;
import com.calvaria.realm.factory.RealmProvider;

import dagger.internal.Preconditions;

public final class DaggerRecentSearchesComponent implements RecentSearchesComponent {
  private final RecentSearchesModule recentSearchesModule;

  private final JobAlertsModule jobAlertsModule;

  private final Context context;

  /**
   * Holds the CoreComponent passed to the builder. Preferences, settings, session, analytics,
   * toaster, Retrofit and the list service are each read from it at the moment they are needed.
   */
  private final CoreComponent coreModule;

  private final JobsModule jobsModule;

  private final DaggerRecentSearchesComponent component = this;

  private final RealmProvider realmModule;

  /**
   * Private so the only way in is builder(), which hands over module instances already created by
   * Builder.build().
   */
  private DaggerRecentSearchesComponent(
      RecentSearchesModule recentSearchesModuleParam,
      JobAlertsModule jobAlertsModuleParam,
      JobsModule jobsModuleParam,
      RealmProvider realmModuleParam,
      CoreComponent coreModuleParam,
      Context contextParam) {

    this.coreModule = coreModuleParam;
    this.recentSearchesModule = recentSearchesModuleParam;
    this.context = contextParam;
    this.jobsModule = jobsModuleParam;
    this.jobAlertsModule = jobAlertsModuleParam;
    this.realmModule = realmModuleParam;

  }

  /**
   * Callers must set both the context and the core component before build(), or build() throws
   * IllegalStateException.
   */
  public static RecentSearchesComponent.Factory builder() {
    return new Builder();
  }

  @Override
public void injectActivity(JobSearchesActivity JobSearchesActivity) {
    injectActivity2(JobSearchesActivity);

    }

  @Override
public void injectFragment(RecentSearchesFragment RecentSearchesFragment) {
    injectFragment2(RecentSearchesFragment);

    }

  @Override
public void injectView(SavedSearchesFragment SavedSearchesFragment) {
    injectView2(SavedSearchesFragment);

    }

  /**
   * Each core value passes checkNotNullFromComponent, which throws NullPointerException if the
   * CoreComponent returns null, so no null is ever injected.
   */
  private JobSearchesActivity injectActivity2(JobSearchesActivity instance) {
    ActivityInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.userPreferences()));
    ActivityInjector.injectAppSettings(instance, Preconditions.checkNotNullFromComponent(coreModule.appSettings()));
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreModule.sessionManager()));
    return instance;
  }

  /**
   * Sets user preferences, analytics and the view model factory on the fragment.
   */
  private RecentSearchesFragment injectFragment2(RecentSearchesFragment instance) {
    BaseInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.userPreferences()));
    RecentSearchesFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
    RecentSearchesFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  /**
   * Uses the same chain as the recent-searches fragment and also sets the toaster.
   */
  private SavedSearchesFragment injectView2(SavedSearchesFragment instance) {
    BaseInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.userPreferences()));
    SavedSearchesFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
    SavedSearchesFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
    SavedSearchesFragmentInjector.setViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  /**
   * The repository sits on the service below, so each call here also builds a new
   * JobAlertsService.
   */
  private JobAlertRepository provideJobAlertsRepository() {
    return JobAlertsRepositoryFactory.proxyProvideJobAlertsRepository(jobAlertsModule, provideJobAlertsApi());
  }

  private JobAlertsService provideJobAlertsApi() {
    return JobAlertsServiceFactory.proxyProvideJobAlertsService(jobAlertsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * Unlike the alerts repository, this one also takes the Context given to the builder.
   */
  private JobsRepository provideJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(jobsModule, context, provideJobsApi());
  }

  private JobsService provideJobsApi() {
    return JobsServiceFactory.proxyProvideJobsService(jobsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * Argument order must match RecentSearchesModule.provideViewModelFactory. The last argument is
   * the RecentSearchRepository that RealmFactory makes from the RealmProvider created in build().
   * Every call runs the whole provider chain again.
   */
  private JobSearchesViewModelFactory provideViewModelFactory() {
    return RecentSearchesModuleProvider.provideViewModelFactory(recentSearchesModule, context, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.toaster()), provideJobsRepository(), provideJobAlertsRepository(), Preconditions.checkNotNullFromComponent(coreModule.listRepository()), RealmFactory.provide(realmModule));
  }

  private static final class Builder implements RecentSearchesComponent.Factory {
    private Context context;

    private CoreComponent coreModule;

    @Override
    public RecentSearchesComponent build() {
      // Both checks run before any module is created, so a missing setter call fails at once with
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
      return new DaggerRecentSearchesComponent(new RecentSearchesModule(), new JobAlertsModule(), new JobsModule(), new RealmProvider(), coreModule, context);
    }

    @Override
    public Builder setContext(Context context) {
      // A null is rejected here with NullPointerException, at set time rather than at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setCoreModule(CoreComponent coreModule) {
      // The same null rule applies to the core component.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
