/*
 * Wires SuggestedJobsActivity. The Builder takes a Context and a CoreComponent, and build checks
 * that both were given before creating the component with new module instances. inject sets the
 * session, user repository and router through ActivityInjector, then the view model factory,
 * analytics, preferences manager and save job manager through SuggestedJobsInjector. Nothing is
 * cached: each getter builds a fresh JobsService and JobsRepository, so one inject call creates
 * two repositories, one for the view model factory and one for the save job manager. Each
 * dependency pulled from CoreComponent first passes a Dagger null check.
 */
package com.calvaria.feat_suggested_jobs.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_suggested_jobs.SuggestedJobsActivity;
import com.calvaria.feat_suggested_jobs.SuggestedJobsInjector;
import com.calvaria.feat_suggested_jobs.SuggestedJobsViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;

import dagger.internal.Preconditions;

/**
 * Component that injects the dependencies of SuggestedJobsActivity
 */
public final class DaggerSuggestedJobsComponent implements SuggestedJobsComponent {

    private final CoreComponent coreComponent;
    private final DaggerSuggestedJobsComponent self;
    private final SuggestedJobsModule module;
    /**
     * The Context given to the Builder, passed on to the repository and to the view model factory.
     */
    private final Context context;
    private final JobsModule networkModule;
    private final SaveJobManagerFactory saveJobModule;

    private DaggerSuggestedJobsComponent(
            SuggestedJobsModule suggestedJobsModuleParam,
            JobsModule networkModuleParam,
            SaveJobManagerFactory saveJobModuleParam,
            CoreComponent coreComponentParam,

            Context contextParam) {
        this.self = this;
        this.coreComponent = coreComponentParam;
        this.module = suggestedJobsModuleParam;
        this.context = contextParam;
        this.networkModule = networkModuleParam;
        this.saveJobModule = saveJobModuleParam;
    }

    public static SuggestedJobsComponent.Builder builder() {
        return new DaggerSuggestedJobsComponent.Builder();
    }

    /**
     * Fills the base activity fields first, then the screen's own fields; each call builds its
     * dependency anew.
     */
    private SuggestedJobsActivity injectSuggestedJobsActivity(SuggestedJobsActivity instance) {
        ActivityInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.userSession()));
        ActivityInjector.injectUserRepository(
                instance, Preconditions.checkNotNullFromComponent(coreComponent.userRepository())
        );
        ActivityInjector.injectRouter(
                instance,
                Preconditions.checkNotNullFromComponent(coreComponent.router())
        );
        SuggestedJobsInjector.setViewModelFactory(instance, getViewModelFactory());
        SuggestedJobsInjector.setAnalyticsModule(
                instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsTracker())
        );
        // The preferences manager field is filled from coreComponent.shareManager().
        SuggestedJobsInjector.setPreferencesManager(
                instance,
                Preconditions.checkNotNullFromComponent(coreComponent.shareManager())
        );
        SuggestedJobsInjector.setSaveJobManager(instance, getSaveJobManager());
        return instance;
    }

    /**
     * Builds a new JobsService on each call, from the Retrofit instance of CoreComponent.
     */
    private JobsService getJobsApi() {
        return JobsServiceFactory.proxyProvideJobsService(
                this.networkModule, Preconditions.checkNotNullFromComponent(coreComponent.retrofit()));
    }
    /**
     * Combines core services with a freshly built repository.
     */
    private JobSaveActions getSaveJobManager() {
        return SaveJobManagerProvider.provideSaveJobManager(
                this.saveJobModule,
                Preconditions.checkNotNullFromComponent(coreComponent.analyticsTracker()),
                Preconditions.checkNotNullFromComponent(coreComponent.savedJobsDao()),
                getJobsRepository(),
                Preconditions.checkNotNullFromComponent(coreComponent.eventBus())
        );
    }

    /**
     * Not cached: each call builds a new JobsService and a new repository.
     */
    private JobsRepository getJobsRepository() {
        return JobsRepositoryFactory.proxyProvideJobsRepository(
                this.networkModule, this.context, getJobsApi());
    }

    private SuggestedJobsViewModelFactory getViewModelFactory() {
        return SuggestedJobsModule_ProvideViewModelFactory.provideViewModelFactory(
                this.module, this.context, getJobsRepository());
    }

    @Override
    public void inject(SuggestedJobsActivity activity) {
        injectSuggestedJobsActivity(activity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException, and build rejects a missing input with an IllegalStateException.
     */
    private static final class Builder implements SuggestedJobsComponent.Builder {
        private Context context;
        private CoreComponent coreComponent;

        @Override
        public Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        @Override
        public SuggestedJobsComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            // The three modules are created here rather than passed to the Builder.
            return new DaggerSuggestedJobsComponent(
                    new SuggestedJobsModule(),
                    new JobsModule(),
                    new SaveJobManagerFactory(),
                    coreComponent
                    ,
                    context
            );
        }
    }
}
