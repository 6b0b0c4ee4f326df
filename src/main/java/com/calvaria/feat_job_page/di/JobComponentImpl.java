/*
 * Wires a JobActivity's dependencies by hand using Dagger's Preconditions helpers. The builder
 * must receive a non-null Context and CoreComponent before build, which creates fresh module
 * instances and hands all of them to the private constructor. inject then sets each activity field
 * in turn. Shared services come straight from CoreComponent getters, each checked for null, while
 * the repositories, the save-job manager and the view model factory are assembled by private
 * methods that call module factories with those services. Nothing is cached in this class, so
 * every inject call goes back to the factories for each object.
 */
package com.calvaria.feat_job_page.di;

import android.content.Context;

import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_job_application.di.JobApplicationModule;
import com.calvaria.feat_job_application.di.JobApplicationModuleFactory;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_job_page.JobActivityInjector;
import com.calvaria.feat_job_page.JobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_organizations.di.OrganizationModule;
import com.calvaria.lib_network_organizations.di.OrganizationRepositoryFactory;
import com.calvaria.lib_network_organizations.di.OrganizationServiceFactory;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;

public final class JobComponentImpl implements JobComponent {
    private final JobComponentImpl self = this;
    /**
     * Source of app-wide services such as the API client, preferences and analytics logger; each
     * getter result passes through checkNotNullFromComponent, which throws a NullPointerException
     * when it is null.
     */
    private final CoreComponent coreModule;
    /**
     * Module instances are created by the builder and held only to be passed into the factory
     * calls below.
     */
    private final JobPageModule pageModule;
    private final Context context;
    private final JobsModule jobsApiModule;
    private final OrganizationModule organizationsApiModule;
    private final SaveJobManagerFactory saveJobModule;
    private final JobApplicationModule applicationModule;

    /**
     * The sole way to obtain a component, since the constructor is private.
     */
    public static JobComponentBuilder builder() {
        return new JobComponentBuilderImpl();
    }

    @Override
    public void inject(JobActivity jobActivity) {
        injectJobActivity(jobActivity);
    }

    /**
     * Base-activity fields from ActivityInjector and BaseActivityInjector are set first, then the
     * JobActivity fields; a null core service throws part-way and leaves the later fields unset.
     */
    private JobActivity injectJobActivity(JobActivity instance) {
        ActivityInjector.injectUserManager(
                instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.userManager()));

        ActivityInjector.injectSessionManager(
                instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.sessionManager()));

        ActivityInjector.injectNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.navigator()));

        BaseActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.errorHandler()));

        BaseActivityInjector.injectToastFactory(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toastFactory()));

        JobActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsLogger()));

        JobActivityInjector.injectTrackingEvents(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.trackingEvents()));

        // A new view model factory on each inject, since JobPageModule constructs one per call.
        JobActivityInjector.injectViewModelFactory(instance, jobPageViewModel());

        JobActivityInjector.injectSaveJobManager(instance, saveJobManager());

        JobActivityInjector.injectUtmParams(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.utmParametersProvider()));

        JobActivityInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.remoteConfig()));

        JobActivityInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferences()));

        JobActivityInjector.injectApplicationTracker(instance,
                JobApplicationModuleFactory.provide(this.applicationModule));

        return instance;
    }

    /**
     * Within one inject this runs twice, for the save-job manager and for the view model factory,
     * and each call asks jobsApi for a service anew.
     */
    private JobsRepository jobsRepository() {
        return JobsRepositoryFactory.proxyProvideJobsRepository(
                jobsApiModule, context, this.jobsApi());
    }

    private JobsService jobsApi() {
        return JobsServiceFactory.proxyProvideJobsService(
                jobsApiModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }

    private OrganizationApi organizationsApi() {
        return OrganizationServiceFactory.proxyProvideOrganizationService(
                organizationsApiModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }

    /**
     * Combines the organization service with the core preferences; the same apiClient getter also
     * feeds jobsApi.
     */
    private OrganizationRepository organizationsRepository() {
        return OrganizationRepositoryFactory.proxyProvideOrganizationRepository(
                organizationsApiModule, organizationsApi(),
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferences())
        );
    }

    /**
     * Needs analytics, toasts, the jobs repository and the login manager; all but the repository
     * come from CoreComponent.
     */
    private JobSaveActions saveJobManager() {
        return SaveJobManagerProvider.provideSaveJobManager(
                saveJobModule,
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsLogger()),
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toastFactory()),
                this.jobsRepository(),
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.loginManager())
        );
    }

    /**
     * Uses the static helper in JobPageViewModelFactory instead of its Provider-based get, so
     * arguments go in directly and the module's result is still null-checked.
     */
    private JobViewModelFactory jobPageViewModel() {
        return JobPageViewModelFactory.provideJobPageViewModel(
                pageModule,
                context,
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsLogger()),
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toastFactory()),
                dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.utmParametersProvider()),
                this.jobsRepository(),
                this.organizationsRepository()
        );
    }

    private JobComponentImpl(
        JobPageModule pageModuleParam,
        JobApplicationModule applicationModuleParam,
        JobsModule jobsApiModuleParam,
        OrganizationModule organizationsApiModuleParam,
        SaveJobManagerFactory saveJobModuleParam,
        CoreComponent coreModuleParam,
        Context contextParam) {
        this.coreModule = coreModuleParam;
        this.pageModule = pageModuleParam;
        this.context = contextParam;
        this.jobsApiModule = jobsApiModuleParam;
        this.organizationsApiModule = organizationsApiModuleParam;
        this.saveJobModule = saveJobModuleParam;
        this.applicationModule = applicationModuleParam;
    }

    private static final class JobComponentBuilderImpl implements JobComponentBuilder {
        private Context context;
        private CoreComponent coreModule;

        @Override
        public JobComponentBuilderImpl context(Context contextParam) {
            // Null is rejected here with a NullPointerException, so a missing value at build can
            // only mean this setter was never called.
            this.context = dagger.internal.Preconditions.checkNotNull(contextParam);
            return this;
        }

        @Override
        public JobComponentBuilderImpl coreModule(CoreComponent coreModuleParam) {
            this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModuleParam);
            return this;
        }

        @Override
        public JobComponent build() {
            // Throws IllegalStateException naming the type if context or coreModule was never set.
            dagger.internal.Preconditions.checkBuilderRequirement(this.context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.coreModule, CoreComponent.class);
            // Argument order must match the private constructor: modules first, then the core
            // component and the context.
            return new JobComponentImpl(
                    new JobPageModule(),
                    new JobApplicationModule(),
                    new JobsModule(),
                    new OrganizationModule(),
                    new SaveJobManagerFactory(),
                    this.coreModule, this.context);
        }
    }
}
