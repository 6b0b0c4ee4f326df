/*
 * Implements JobApplicationComponent by filling fields of the activity, dialogs and fragment from
 * CoreComponent and locally built objects. The Builder checks for a Context and CoreComponent and
 * creates fresh ApplicationUseCaseProvider, JobsModule and UserModule instances for each
 * component. Dependency chains run inward: provideUseCase needs the jobs repository, which needs
 * the jobs service, and the user repository, which needs the member API, and both APIs need the
 * core API client. No result is cached, so every injection that needs a view model factory runs
 * the whole chain again.
 */
package com.calvaria.feat_job_application.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_job_application.JobApplicationActivity;
import com.calvaria.feat_job_application.JobApplicationActivityInjector;
import com.calvaria.feat_job_application.JobApplicationViewModelFactory;
import com.calvaria.feat_job_application.dialog.ApplicationStoryFragment;
import com.calvaria.feat_job_application.dialog.ApplicationStoryInjector;
import com.calvaria.feat_job_application.dialog.FragmentInjector;
import com.calvaria.feat_job_application.dialog.JobApplicationFragment;
import com.calvaria.feat_job_application.dialog.SuggestedJobsDialog;
import com.calvaria.feat_job_application.dialog.SuggestedJobsInjector;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;

import dagger.internal.Preconditions;

public final class JobApplicationComponentImpl implements JobApplicationComponent {
    private final JobApplicationComponentImpl self = this;

    /**
     * Passed to the jobs repository provider in provideJobsRepository.
     */
    private final Context context;

    /**
     * Source of shared dependencies; each value it returns passes through
     * checkNotNullFromComponent, which throws if it is null.
     */
    private final CoreComponent appComponent;

    private final JobsModule jobsModule;

    private final UserModule userModule;

    private final com.calvaria.feat_job_application.di.ApplicationUseCaseProvider moduleProvider;

    private JobApplicationComponentImpl(
            com.calvaria.feat_job_application.di.ApplicationUseCaseProvider moduleProviderParam,
            JobsModule jobsModuleParam,
            UserModule userModuleParam,
            CoreComponent appComponentParam,
            Context contextParam) {

        this.appComponent = appComponentParam;
        this.moduleProvider = moduleProviderParam;
        this.jobsModule = jobsModuleParam;
        this.context = contextParam;
        this.userModule = userModuleParam;
    }

    public static JobApplicationComponent.Builder builder() {
        return new JobApplicationComponentImpl.Builder();
    }

    /**
     * The three ActivityInjector calls set members from a shared base, then
     * JobApplicationActivityInjector sets the members specific to this activity, ending with a
     * view model factory built for this injection.
     */
    private JobApplicationActivity injectActivityMembers(
            JobApplicationActivity instance) {

        ActivityInjector.injectSessionManager(instance,
                Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));

        ActivityInjector.injectNavigator(instance,
                Preconditions.checkNotNullFromComponent(appComponent.navigator()));

        ActivityInjector.injectConnectivityMonitor(instance,
                Preconditions.checkNotNullFromComponent(appComponent.connectivityMonitor()));

        JobApplicationActivityInjector
                .setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()));

        JobApplicationActivityInjector
                .setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()));

        JobApplicationActivityInjector.setViewModelFactory(instance, provideUseCase());
        return instance;
    }

    /**
     * The application fragment only receives the analytics logger.
     */
    private JobApplicationFragment injectDialog2(
            JobApplicationFragment instance) {

        FragmentInjector.injectAnalytics(instance,
                Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()));
        return instance;
    }

    /**
     * The story fragment only receives a view model factory, built anew by provideUseCase.
     */
    private ApplicationStoryFragment injectAdapter2(
            ApplicationStoryFragment instance) {

        ApplicationStoryInjector.injectViewModelFactory(instance, provideUseCase());
        return instance;
    }

    private SuggestedJobsDialog injectFragment2(
            SuggestedJobsDialog instance) {

        SuggestedJobsInjector.injectAnalytics(instance,
                Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()));
        return instance;
    }

    /**
     * Obtains the jobs service first, since the repository is built on top of it along with the
     * context.
     */
    private JobsRepository provideJobsRepository() {
        return JobsRepositoryFactory.proxyProvideJobsRepository(jobsModule, context, provideJobsApi());
    }

    private JobsService provideJobsApi() {
        return JobsServiceFactory.proxyProvideJobsService(
                jobsModule, Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
    }

    /**
     * Needs the analytics logger, preferences manager and member API, each resolved on this call.
     */
    private UserRequests provideUserRepository() {
        return UserRepositoryFactory.proxyProvideUserRepository(
                userModule,
                Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()),
                Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()),
                provideUserApi()
        );
    }

    private MemberApi provideUserApi() {
        return UserApiFactory
                .proxyProvideUserApi(userModule, Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
    }

    /**
     * Argument order must match ApplicationUseCaseProvider.createUseCase: logger, toaster, UTM
     * provider, tracking events, preferences, jobs repository, user repository.
     */
    private JobApplicationViewModelFactory provideUseCase() {
        return com.calvaria.feat_job_application.di.ApplicationUseCaseProviderFactory.create(moduleProvider,
                Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()),
                Preconditions.checkNotNullFromComponent(appComponent.toaster()),
                Preconditions.checkNotNullFromComponent(appComponent.utmParamsManager()),
                Preconditions.checkNotNullFromComponent(appComponent.adjustEventsManager()),
                Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()),
                provideJobsRepository(),
                provideUserRepository()
        );
    }

    @Override
    public void injectActivity(JobApplicationActivity jobApplicationActivity) {
        injectActivityMembers(jobApplicationActivity);
    }

    @Override
    public void injectFragment(SuggestedJobsDialog suggestedJobsDialog) {
        injectFragment2(suggestedJobsDialog);
    }

    @Override
    public void injectAdapter(ApplicationStoryFragment applicationStoryFragment) {
        injectAdapter2(applicationStoryFragment);
    }

    @Override
    public void injectDialog(JobApplicationFragment jobApplicationFragment) {
        injectDialog2(jobApplicationFragment);
    }

    /**
     * Holds the two required inputs until build; calling a setter twice replaces the earlier
     * value.
     */
    private static final class Builder implements JobApplicationComponent.Builder {
        private Context context;

        private CoreComponent appComponent;

        @Override
        public JobApplicationComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type if a
            // setter was never called.
            Preconditions.checkBuilderRequirement(context, Context.class);

            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);

            // Each build gets its own module instances, so two components share nothing except
            // what CoreComponent returns.
            return new JobApplicationComponentImpl(
                    new ApplicationUseCaseProvider(), new JobsModule(), new UserModule(), appComponent, context);
        }

        @Override
        public Builder context(Context context) {
            // A null context is rejected here with a NullPointerException, before build.
            this.context = Preconditions.checkNotNull(context);

            return this;
        }

        @Override
        public Builder appComponent(CoreComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }
    }
}
