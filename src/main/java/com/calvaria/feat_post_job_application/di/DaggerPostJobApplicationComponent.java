/*
 * Supplies PostJobApplicationActivity with its dependencies. The builder requires a Context and a
 * CoreComponent, and build creates new module instances for the screen, the jobs network and the
 * save-job manager. inject copies services from the core component into the activity, then builds
 * a save-job manager and a view-model factory. Nothing is cached: each createJobsRepository call
 * builds a new JobsService and a new repository, so one injection makes two repositories, one for
 * the save manager and one for the view-model factory.
 */
package com.calvaria.feat_post_job_application.di;

import android.content.Context;

import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_post_job_application.PostJobApplicationActivity;
import com.calvaria.feat_post_job_application.PostJobApplicationActivityInjector;
import com.calvaria.feat_post_job_application.PostJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;

import dagger.internal.Preconditions;

public final class DaggerPostJobApplicationComponent implements PostJobApplicationComponent {
  private final PostJobApplicationModule postJobApplicationModule;

  private final SaveJobManagerFactory saveJobManagerModule;

  private final JobsModule networkJobsModule;

  private final CoreComponent coreDependencies;

  private final Context context;

  private final DaggerPostJobApplicationComponent self = this;

  /**
   * Only reachable through Builder.build, which has already checked both required inputs.
   */
  private DaggerPostJobApplicationComponent(PostJobApplicationModule postJobApplicationModuleParam,
      JobsModule networkJobsModuleParam, SaveJobManagerFactory saveJobManagerModuleParam,
      CoreComponent coreDependenciesParam, Context contextParam) {

    this.coreDependencies = coreDependenciesParam;
    this.saveJobManagerModule = saveJobManagerModuleParam;
    this.networkJobsModule = networkJobsModuleParam;
    this.context = contextParam;
    this.postJobApplicationModule = postJobApplicationModuleParam;
  }

  /**
   * Callers must call setContext and setCoreDependencies before build.
   */
  public static PostJobApplicationComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PostJobApplicationActivity activity) {
    injectActivity(activity);
  }

  // Every dependency taken from the core component is null-checked before injection.
  private PostJobApplicationActivity injectActivity(PostJobApplicationActivity instance) {
    ActivityInjector.injectUserPreferences(
        instance, Preconditions.checkNotNullFromComponent(coreDependencies.userPreferences()));
    ActivityInjector.injectAnalyticsTracker(
        instance, Preconditions.checkNotNullFromComponent(coreDependencies.analyticsTracker()));
    ActivityInjector.injectRemoteConfig(
        instance, Preconditions.checkNotNullFromComponent(coreDependencies.remoteConfig()));
    BaseActivityInjector.injectNavigator(
        instance, Preconditions.checkNotNullFromComponent(coreDependencies.navigator()));
    BaseActivityInjector.injectUserManager(
        instance, Preconditions.checkNotNullFromComponent(coreDependencies.userManager()));
    // The core tracking manager fills the activity's analytics module field, and the same tracking
    // manager is also passed to the save-job manager.
    PostJobApplicationActivityInjector.injectAnalyticsModule(
        instance, Preconditions.checkNotNullFromComponent(coreDependencies.trackingManager()));
    PostJobApplicationActivityInjector.injectSaveJobManager(
        instance, createSaveJobManager());
    // The view-model factory gets its own repository, separate from the one built for the save-job
    // manager.
    PostJobApplicationActivityInjector.injectViewModelFactory(
        instance, createPresenter());
    return instance;
  }

  /**
   * A new JobsService is built on every call, so repositories never share a service instance.
   */
  private JobsRepository createJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(networkJobsModule, context, createJobsApi());
  }

  private JobsService createJobsApi() {
    // Throws NullPointerException if the core component returns no API client.
    return JobsServiceFactory.proxyProvideJobsService(networkJobsModule, Preconditions.checkNotNullFromComponent(coreDependencies.apiClient()));
  }

  private JobSaveActions createSaveJobManager() {
    // The arguments go in this order: tracking manager, user manager, a new jobs repository, saved
    // jobs store; each core value is null-checked first.
    return SaveJobManagerProvider.provideSaveJobManager(saveJobManagerModule, Preconditions.checkNotNullFromComponent(coreDependencies.trackingManager()), Preconditions.checkNotNullFromComponent(coreDependencies.userManager()), createJobsRepository(), Preconditions.checkNotNullFromComponent(coreDependencies.savedJobsStore()));
  }

  private PostJobViewModelFactory createPresenter() {
    // Delegates to the same static provide used by PostJobApplicationProviderFactory, so the
    // module result is null-checked here too.
    return PostJobApplicationProviderFactory.provide(postJobApplicationModule, context, createJobsRepository());
  }

  private static final class Builder implements PostJobApplicationComponent.Builder {
    private CoreComponent coreDependencies;

    private Context context;

    @Override
    public PostJobApplicationComponent build() {
      // Throws if either setter was never called, before any module is created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreDependencies, CoreComponent.class);
      // The arguments follow the constructor's order: screen module, jobs module, save-job manager
      // module, core component, context.
      return new DaggerPostJobApplicationComponent(new PostJobApplicationModule(), new JobsModule(), new SaveJobManagerFactory(), coreDependencies, context);
    }

    @Override
    public Builder setCoreDependencies(CoreComponent coreDependencies) {
      // A null value is rejected here with NullPointerException, not later in build.
      this.coreDependencies = Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    @Override
    public Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
