/*
 * Wires the save-job dialog's view-model factory from a CoreComponent and a Context. The builder
 * checks both inputs and creates fresh JobModule and JobsModule instances. inject then builds the
 * chain of JobsService, JobsRepository and view-model factory, and hands the factory to the dialog
 * through ViewModelFactoryInjector. Nothing is cached, so each inject call creates new service,
 * repository and factory objects.
 */
package com.calvaria.feat_post_registration_save_job.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_post_registration_save_job.PostRegistrationSaveJobDialog;
import com.calvaria.feat_post_registration_save_job.ViewModelFactoryInjector;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobComponentImpl implements JobComponent {
  private final JobComponentImpl self = this;

  private final JobModule jobModule;

  private final CoreComponent coreModule;

  private final JobsModule networkModule;

  // Holds the builder's context, which is passed to the repository provider.
  private final Context applicationContext;

  private JobComponentImpl(JobModule jobModuleParam, JobsModule networkModuleParam,
      CoreComponent coreModuleParam, Context applicationContextParam) {
    this.jobModule = jobModuleParam;
    this.coreModule = coreModuleParam;
    this.networkModule = networkModuleParam;
    this.applicationContext = applicationContextParam;
  }

  public static JobComponent.ComponentBuilder builder() {
    return new ComponentBuilderImpl();
  }

  // Returns the same instance after its view-model factory field has been set.
  private PostRegistrationSaveJobDialog injectJob(PostRegistrationSaveJobDialog instance) {
    ViewModelFactoryInjector.injectViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  private JobsRepository provideJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(networkModule, applicationContext, provideJobsService());
  }

  private JobsService provideJobsService() {
    // Throws NullPointerException if the core component returns a null Retrofit instance.
    return JobsServiceFactory.proxyProvideJobsService(networkModule, Preconditions.checkNotNullFromComponent(coreModule.getRetrofit()));
  }

  private ViewModelProvider.Factory provideViewModelFactory() {
    // The analytics logger and the toast factory come from the core component and are null-checked
    // the same way. The repository is built fresh for this call.
    return JobModuleViewModelFactory.provideViewModelFactory(jobModule, Preconditions.checkNotNullFromComponent(coreModule.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(coreModule.getToastFactory()), provideJobsRepository());
  }

  @Override
  public void inject(PostRegistrationSaveJobDialog fragment) {
    injectJob(fragment);
  }

  private static final class ComponentBuilderImpl implements JobComponent.ComponentBuilder {
    private CoreComponent coreModule;

    private Context context;

    @Override
    public ComponentBuilderImpl setCoreModule(CoreComponent coreModule) {
      // Null is rejected here, when the setter is called, with NullPointerException.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Override
    public ComponentBuilderImpl setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public JobComponent build() {
      // Calling build without either setter throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
      // Each build gets its own module instances.
      return new JobComponentImpl(new JobModule(), new JobsModule(), coreModule, context);
    }
  }
}
