/*
 * Builds the post-registration dependency graph and injects a PostRegistrationFragment with its
 * collaborators. The Builder must receive a Context and a CoreComponent before build(), which
 * creates fresh PostRegistrationModule, JobApplicationModule and JobsModule instances. On each
 * inject call, shared services come from the CoreComponent. A new JobsService, JobsRepository and
 * ViewModelProvider.Factory are built in that order through the factory helpers, and none of them
 * is cached between calls.
 */
package com.calvaria.feat_post_registration_application.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_job_application.di.JobApplicationModule;
import com.calvaria.feat_job_application.di.JobApplicationModuleFactory;
import com.calvaria.feat_post_registration_application.PostRegistrationFragment;
import com.calvaria.feat_post_registration_application.PostRegistrationInjector;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerPostRegistrationComponent implements PostRegistrationComponent {
  private final DaggerPostRegistrationComponent componentImpl = this;

  private final CoreComponent coreComponent;

  private final JobApplicationModule jobApplicationModule;

  private final PostRegistrationModule module;

  private final JobsModule networkModule;

  private final Context context;

  private DaggerPostRegistrationComponent(
      PostRegistrationModule module,
      JobApplicationModule jobApplicationModule,
      JobsModule networkModule,
      CoreComponent coreComponent, Context context) {
    this.coreComponent = coreComponent;
    this.jobApplicationModule = jobApplicationModule;
    this.module = module;
    this.networkModule = networkModule;
    this.context = context;
  }

  public static PostRegistrationComponent.ComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Every object taken from the CoreComponent is null-checked, so a core that returns null fails
   * injection here rather than later in the fragment; toaster and analyticsModule are fetched
   * again inside provideViewModelFactory.
   */
  private PostRegistrationFragment injectFragment(PostRegistrationFragment instance) {
    PostRegistrationInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    PostRegistrationInjector.setAnalyticsModule(
            instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    PostRegistrationInjector.setAdjustEventsManager(
            instance, Preconditions.checkNotNullFromComponent(coreComponent.adjustEventsManager()));
    PostRegistrationInjector.setUtmParamsManager(
            instance, Preconditions.checkNotNullFromComponent(coreComponent.utmParamsManager()));
    PostRegistrationInjector.setJobApplicationManager(instance, JobApplicationModuleFactory.provide(jobApplicationModule));
    PostRegistrationInjector.setViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  /**
   * The repository needs the service that provideJobsApi builds over the core network client, plus
   * the JobsModule and the Context from the builder.
   */
  private JobsRepository provideJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(networkModule, context, provideJobsApi());
  }

  private JobsService provideJobsApi() {
    return JobsServiceFactory.proxyProvideJobsService(networkModule, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
  }

  private ViewModelProvider.Factory provideViewModelFactory() {
    // Goes through the static helper in ViewModelFactoryProvider, which rejects a null result from
    // the module.
    return ViewModelFactoryProvider.provideViewModelFactory(module, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.toaster()), provideJobsRepository());
  }

  @Override
  public void inject(PostRegistrationFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements PostRegistrationComponent.ComponentBuilder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public PostRegistrationComponent build() {
      // build() throws if setContext or setCoreComponent was never called; both setters already
      // reject null, so a skipped call is the only way to fail here.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerPostRegistrationComponent(new PostRegistrationModule(), new JobApplicationModule(), new JobsModule(), coreComponent, context);
    }

    @Override
    public Builder setCoreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
