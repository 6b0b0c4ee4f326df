/*
 * Builds the object graph for SavedJobSearchAlertActivity from a CoreComponent and a Context. The
 * builder checks that both inputs are set and creates fresh module instances. inject then fills
 * the activity's fields: shared services come directly from the core component. The save-job
 * manager and view-model factory are built on each call by chaining network services, built on the
 * core Retrofit, into repositories. Nothing is cached between provider calls, so each injection
 * assembles its own chain of services and repositories.
 */
package com.calvaria.feat_saved_job_search_alert.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertActivity;
import com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertInjector;
import com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertViewModelFactory;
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
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;

import dagger.internal.Preconditions;

public final class SavedJobSearchAlertComponentImpl implements SavedJobSearchAlertComponent {
  /**
   * Module objects are created once in BuilderImpl.build and reused by every provider call on this
   * component.
   */
  private final SavedJobSearchAlertModule module;

  private final SavedJobSearchAlertComponentImpl self = this;

  private final CoreComponent coreComponent;

  private final SaveJobManagerFactory saveJobManagerModule;

  private final JobsModule networkJobsModule;

  private final Context context;

  private final JobAlertsModule networkJobAlertsModule;

  /**
   * Private, so instances come only from BuilderImpl.build, which has already checked that context
   * and coreComponent are non-null.
   */
  private SavedJobSearchAlertComponentImpl(SavedJobSearchAlertModule module,
      JobsModule networkJobsModule, JobAlertsModule networkJobAlertsModule,
      SaveJobManagerFactory saveJobManagerModule, CoreComponent coreComponent, Context context) {

    this.coreComponent = coreComponent;
    this.saveJobManagerModule = saveJobManagerModule;
    this.networkJobsModule = networkJobsModule;
    this.context = context;
    this.module = module;
    this.networkJobAlertsModule = networkJobAlertsModule;

  }

  public static SavedJobSearchAlertComponent.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Base-activity fields are set through ActivityInjector and feature fields through
   * SavedJobSearchAlertInjector. Every value taken from coreComponent is passed through
   * checkNotNullFromComponent, so a null from the core graph fails here instead of later in the
   * activity.
   */
  private SavedJobSearchAlertActivity injectActivity(SavedJobSearchAlertActivity instance) {
    ActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsModule()));
    ActivityInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPreferencesManager()));
    ActivityInjector.setRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfig()));
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLogger()));
    SavedJobSearchAlertInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsModule()));
    SavedJobSearchAlertInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPreferencesManager()));
    SavedJobSearchAlertInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.getToaster()));
    // provideSaveJobManager and provideSearchAlertRepository each call provideJobsRepository, so
    // one injection goes through JobsRepositoryFactory twice; nothing here shares the result.
    SavedJobSearchAlertInjector.setSaveJobManager(instance, provideSaveJobManager());
    SavedJobSearchAlertInjector.setViewModelFactory(instance, provideSearchAlertRepository());
    return instance;
  }

  /**
   * Chain: core Retrofit, then JobAlertsService, then JobAlertRepository, all built anew on each
   * call.
   */
  private JobAlertRepository provideJobAlertsRepository() {
    return JobAlertsRepositoryFactory.proxyProvideJobAlertsRepository(networkJobAlertsModule, provideJobAlertsApi());
  }

  private JobAlertsService provideJobAlertsApi() {
    return JobAlertsServiceFactory.proxyProvideJobAlertsService(networkJobAlertsModule, Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit()));
  }

  /**
   * Needs the component's Context besides the service, which is why the builder requires a
   * context.
   */
  private JobsRepository provideJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(networkJobsModule, context, provideJobsApi());
  }

  private JobsService provideJobsApi() {
    return JobsServiceFactory.proxyProvideJobsService(networkJobsModule, Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit()));
  }

  /**
   * Combines device and account preferences and the dispatcher from the core component with a
   * newly built JobsRepository.
   */
  private JobSaveActions provideSaveJobManager() {
    return SaveJobManagerProvider.provideSaveJobManager(saveJobManagerModule, Preconditions.checkNotNullFromComponent(coreComponent.getDevicePreferences()), Preconditions.checkNotNullFromComponent(coreComponent.getAccountPreferences()), provideJobsRepository(), Preconditions.checkNotNullFromComponent(coreComponent.getDispatcher()));
  }

  /**
   * Despite the name, yields the activity's view-model factory, made by SavedJobSearchAlertModule
   * from the context and both repositories.
   */
  private SavedJobSearchAlertViewModelFactory provideSearchAlertRepository() {
    return SavedJobSearchAlertModuleFactory.provideSearchAlertRepository(module, context, provideJobsRepository(), provideJobAlertsRepository());
  }

  @Override
  public void inject(SavedJobSearchAlertActivity activity) {
    // The returned instance is ignored; the fields are set on the passed activity in place.
    injectActivity(activity);
  }

  /**
   * Collects the two required inputs; build refuses to create a component until both are present.
   */
  private static final class BuilderImpl implements SavedJobSearchAlertComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    private BuilderImpl() {}

    @Override
    public BuilderImpl context(Context context) {
      // Rejects null right away with a NullPointerException, so a bad argument fails at the call
      // site rather than at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public BuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public SavedJobSearchAlertComponent build() {
      // Each check throws IllegalStateException if its setter was never called, naming the missing
      // type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // New module instances per build mean two components never share module state.
      return new SavedJobSearchAlertComponentImpl(new SavedJobSearchAlertModule(), 
          new JobsModule(), new JobAlertsModule(), new SaveJobManagerFactory(), coreComponent, context);
    }
  }
}
