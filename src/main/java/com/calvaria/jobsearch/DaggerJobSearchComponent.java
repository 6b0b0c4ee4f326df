/*
 * Assembles the job search screens' dependencies and writes them into each screen's fields. The
 * builder requires a Context and a CoreComponent, creates every feature module itself, and hands
 * all of them to the private constructor, which only stores the references. Each of the six public
 * inject methods forwards to a private helper. That helper fills base fields through the shared
 * injectors, then feature fields through the screen's own injector. No field caches a built
 * object, so every provision method calls its factory again each time it runs, and the
 * repositories are chained from the core component's API client at that moment.
 */
package com.calvaria.jobsearch;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.ui.BaseFragmentInjector;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_job_application.di.JobApplicationModule;
import com.calvaria.feat_job_application.di.JobApplicationModuleFactory;
import com.calvaria.jobsearch.deparment.DepartmentActivityInjector;
import com.calvaria.jobsearch.deparment.JobSearchDepartmentActivity;
import com.calvaria.jobsearch.filters.JobSearchFiltersActivity;
import com.calvaria.jobsearch.filters.JobSearchFiltersInjector;
import com.calvaria.jobsearch.keyword.JobSearchKeywordActivity;
import com.calvaria.jobsearch.keyword.JobSearchKeywordActivityInjector;
import com.calvaria.jobsearch.location.JobSearchLocationActivity;
import com.calvaria.jobsearch.location.JobSearchLocationInjector;
import com.calvaria.jobsearch.result.JobSavedAppliedActivity;
import com.calvaria.jobsearch.result.JobSavedAppliedMembersInjector;
import com.calvaria.jobsearch.result.JobSearchMembersInjector;
import com.calvaria.jobsearch.result.JobSearchResultFragment;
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
import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_organizations.di.OrganizationModule;
import com.calvaria.lib_network_organizations.di.OrganizationRepositoryFactory;
import com.calvaria.lib_network_organizations.di.OrganizationServiceFactory;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.di.NetworkMembersModule;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;
import com.calvaria.realm.factory.RealmFactory;
import com.calvaria.realm.factory.RealmProvider;
import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.suggestions.SuggestionsService;
import com.calvaria.suggestions.di.SuggestionsModule;
import com.calvaria.suggestions.di.SuggestionsRepositoryFactory;
import com.calvaria.suggestions.di.SuggestionsServiceFactory;

public final class DaggerJobSearchComponent implements JobSearchComponent {
    private final DaggerJobSearchComponent self = this;
    /**
     * App-wide services come from here. Every accessor result is passed through
     * checkNotNullFromComponent where it is used, so a null from the core component makes that
     * screen's injection throw instead of reaching its field.
     */
    private final CoreComponent coreModule;
    /**
     * This and the other module fields below are created by the builder with no-argument
     * constructors. They act only as receivers for the static factory calls, and being final they
     * are never replaced after construction.
     */
    private final SaveJobManagerFactory saveJobManagerModule;
    private final JobsModule jobsModule;
    /**
     * Read by jobsRepository() and viewModelFactory(). The builder refuses to build without it.
     */
    private final Context context;
    private final JobSearchModule jobSearchModule;
    private final RealmProvider realmModule;
    private final NetworkMembersModule membersModule;
    private final SuggestionsModule suggestionsModule;
    private final OrganizationModule organizationsModule;
    private final JobAlertsModule jobAlertsModule;
    
    /**
     * Read only when injecting JobSearchResultFragment, where JobApplicationModuleFactory.provide
     * produces the job application dependency from it.
     */
    private final JobApplicationModule jobApplicationModule;
    
    /**
     * Callers must call both setContext and setCoreModule on the returned builder before build();
     * otherwise checkBuilderRequirement throws.
     */
    public static JobSearchComponent.Builder builder() {
        return new DaggerJobSearchComponent_Builder();
    }
    
    /**
     * Fills the result fragment's fields through the base, then the feature injectors. Every core
     * dependency passes through dagger.internal.Preconditions.checkNotNullFromComponent, the same wrapper used for all CoreComponent values in
     * this class. saveJobManager() and viewModelFactory() each build a new JobsRepository, so this
     * fragment holds two separate instances.
     */
    private JobSearchResultFragment injectJobSearchResult2(JobSearchResultFragment instance) {
        BaseInjector.injectScreenTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.screenTracker()));
        BaseFragmentInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.errorHandler()));
        BaseFragmentInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        BaseInjector.injectRunnelManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        JobSearchMembersInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        JobSearchMembersInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        JobSearchMembersInjector.injectSaveJobManager(instance, saveJobManager());
        JobSearchMembersInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.remoteConfig()));
        // No other screen in this component receives the job application dependency.
        JobSearchMembersInjector.injectJobApplication(instance, JobApplicationModuleFactory.provide(jobApplicationModule));
        JobSearchMembersInjector.injectTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.utmParamsManager()));
        JobSearchMembersInjector.injectTrackingEvents(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.trackingEvents()));
        JobSearchMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }
    
    /**
     * Activity base fields come first through ActivityInjector, then the saved/applied screen's
     * own fields. Besides the result fragment, this is the only screen given a runnel manager and
     * a save-job manager.
     */
    private JobSavedAppliedActivity injectJobSavedApplied2(
            JobSavedAppliedActivity instance) {
        ActivityInjector.injectScreenTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.screenTracker()));
        ActivityInjector.injectAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.appConfig()));
        ActivityInjector.injectConnectivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.connectivityMonitor()));
        ActivityInjector.injectRunnelManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        JobSavedAppliedMembersInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        JobSavedAppliedMembersInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        JobSavedAppliedMembersInjector.injectSaveJobManager(instance, saveJobManager());
        JobSavedAppliedMembersInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.remoteConfig()));
        JobSavedAppliedMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }
    
    /**
     * The department screen gets only the three ActivityInjector base fields, plus analytics and a
     * view model factory. No toaster or preferences are injected here.
     */
    private JobSearchDepartmentActivity injectJobSearchDepartment2(
            JobSearchDepartmentActivity instance) {
        ActivityInjector.injectScreenTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.screenTracker()));
        ActivityInjector.injectAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.appConfig()));
        ActivityInjector.injectConnectivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.connectivityMonitor()));
        DepartmentActivityInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        DepartmentActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }
    
    /**
     * Beyond the department screen's set, the filters screen also receives the toaster and the
     * preferences manager, then its own view model factory.
     */
    private JobSearchFiltersActivity injectJobSearchFilters2(
            JobSearchFiltersActivity instance) {
        ActivityInjector.injectScreenTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.screenTracker()));
        ActivityInjector.injectAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.appConfig()));
        ActivityInjector.injectConnectivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.connectivityMonitor()));
        JobSearchFiltersInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        JobSearchFiltersInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        JobSearchFiltersInjector.injectPreferencesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        JobSearchFiltersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }
    
    /**
     * This is the only screen handed the core router. All its other fields match the department
     * screen's set.
     */
    private JobSearchKeywordActivity injectJobSearchKeyword2(
            JobSearchKeywordActivity instance) {
        ActivityInjector.injectScreenTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.screenTracker()));
        ActivityInjector.injectAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.appConfig()));
        ActivityInjector.injectConnectivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.connectivityMonitor()));
        JobSearchKeywordActivityInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        JobSearchKeywordActivityInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.router()));
        JobSearchKeywordActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }
    
    /**
     * The location screen receives the same extra services as the filters screen (toaster,
     * preferences, analytics), in a different call order.
     */
    private JobSearchLocationActivity injectJobSearchLocation2(
            JobSearchLocationActivity instance) {
        ActivityInjector.injectScreenTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.screenTracker()));
        ActivityInjector.injectAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.appConfig()));
        ActivityInjector.injectConnectivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.connectivityMonitor()));
        JobSearchLocationInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        JobSearchLocationInjector.injectPreferencesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        JobSearchLocationInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        JobSearchLocationInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }
    
    /**
     * Builds the alerts chain in two steps: jobAlertsApi() wraps the core API client in a service,
     * then the repository factory wraps that service. Each call repeats both steps.
     */
    private JobAlertRepository jobAlertsRepository() {
        return JobAlertsRepositoryFactory.proxyProvideJobAlertsRepository(jobAlertsModule, jobAlertsApi());
    }
    
    private JobAlertsService jobAlertsApi() {
        return JobAlertsServiceFactory.proxyProvideJobAlertsService(jobAlertsModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }
    
    /**
     * Needs the component's Context as well as a service built from the core API client. Both
     * saveJobManager() and viewModelFactory() call this.
     */
    private JobsRepository jobsRepository() {
        return JobsRepositoryFactory.proxyProvideJobsRepository(jobsModule, context, jobsApi());
    }
    
    private JobsService jobsApi() {
        return JobsServiceFactory.proxyProvideJobsService(jobsModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }
    
    /**
     * Combines core analytics and preferences with a members service from memberApi(). Only
     * viewModelFactory() uses the result.
     */
    private MemberRepository memberRepository() {
        return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(membersModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), memberApi());
    }
    
    private MembersApi memberApi() {
        return ProvideMembersServiceFactory.proxyProvideMembersService(membersModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }
    
    private OrganizationApi organizationsApi() {
        return OrganizationServiceFactory.proxyProvideOrganizationService(organizationsModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }
    
    /**
     * The service is passed before preferences, matching the factory's parameter order. Only
     * viewModelFactory() uses this repository.
     */
    private OrganizationRepository organizationsRepository() {
        return OrganizationRepositoryFactory.proxyProvideOrganizationRepository(organizationsModule, organizationsApi(), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
    }
    
    /**
     * Built from analytics, the toaster, a jobs repository and the core saved-jobs store. It is
     * injected into the result fragment and the saved/applied activity.
     */
    private JobSaveActions saveJobManager() {
        return SaveJobManagerProvider.provideSaveJobManager(saveJobManagerModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toaster()), jobsRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.savedJobsStore()));
    }
    
    /**
     * Wraps a suggestions service built from the core API client. It reaches the keyword view
     * model through viewModelFactory() and is used nowhere else.
     */
    private SuggestionsRepository suggestionsRepository() {
        return SuggestionsRepositoryFactory.provideSuggestionsRepository(suggestionsModule, suggestionsApi());
    }
    
    private SuggestionsService suggestionsApi() {
        return SuggestionsServiceFactory.provideSuggestionsService(suggestionsModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.apiClient()));
    }
    
    /**
     * Gathers the fourteen inputs of the view model factory: core services, the repositories built
     * above, and the recent-search repository from RealmFactory.provide(realmModule). Arguments
     * are positional, so their order must match
     * JobSearchModule_ProvideViewModelFactory.provideViewModelFactory exactly. Every injector that
     * needs a factory calls this method, so each call re-runs all five repository factories. For
     * example, injecting the keyword screen also builds members, jobs, organizations and alerts
     * repositories.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return JobSearchModule_ProvideViewModelFactory.provideViewModelFactory(jobSearchModule, context, dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.toaster()), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.locationManager()), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.utmParamsManager()), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), RealmFactory.provide(realmModule), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.globeTrotterRepository()), memberRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(coreModule.listRepository()), suggestionsRepository(), jobsRepository(), organizationsRepository(), jobAlertsRepository());
    }
    
    /**
     * Each interface method here delegates to its private helper and ignores the returned
     * instance, because the helper writes into the object it was given.
     */
    @Override
    public void injectJobSearchFilters(JobSearchFiltersActivity activity) {
        injectJobSearchFilters2(activity);
    }
    
    @Override
    public void injectJobSearchKeyword(JobSearchKeywordActivity activity) {
        injectJobSearchKeyword2(activity);
    }
    
    @Override
    public void injectJobSearchLocation(JobSearchLocationActivity activity) {
        injectJobSearchLocation2(activity);
    }
    
    @Override
    public void injectJobSavedApplied(JobSavedAppliedActivity activity) {
        injectJobSavedApplied2(activity);
    }
    
    @Override
    public void injectJobSearchResult(JobSearchResultFragment fragment) {
        injectJobSearchResult2(fragment);
    }
    
    @Override
    public void injectJobSearchDepartment(JobSearchDepartmentActivity activity) {
        injectJobSearchDepartment2(activity);
    }
    
    /**
     * Only the builder calls this. It resolves nothing, so a faulty core component shows up only
     * when a screen is injected.
     */
    private DaggerJobSearchComponent(JobSearchModule jobSearchModuleParam,
            NetworkMembersModule membersModuleParam, JobsModule jobsModuleParam,
            OrganizationModule organizationsModuleParam, JobAlertsModule jobAlertsModuleParam,
            SaveJobManagerFactory saveJobManagerModuleParam,
            SuggestionsModule suggestionsModuleParam, RealmProvider realmModuleParam,
            JobApplicationModule jobApplicationModuleParam, CoreComponent coreModuleParam,
            Context contextParam) {
        this.coreModule = coreModuleParam;
        this.saveJobManagerModule = saveJobManagerModuleParam;
        this.jobsModule = jobsModuleParam;
        this.context = contextParam;
        this.jobSearchModule = jobSearchModuleParam;
        this.realmModule = realmModuleParam;
        this.membersModule = membersModuleParam;
        this.suggestionsModule = suggestionsModuleParam;
        this.organizationsModule = organizationsModuleParam;
        this.jobAlertsModule = jobAlertsModuleParam;
        this.jobApplicationModule = jobApplicationModuleParam;
    }
    
    /**
     * Holds the two required inputs until build(). Each build() creates new instances of all nine
     * feature modules, so two components built from one builder share none of them.
     */
    private static final class DaggerJobSearchComponent_Builder implements JobSearchComponent.Builder {
        private Context context;
        
        private CoreComponent coreModule;
        
        @Override
        public JobSearchComponent build() {
            // Both checks run before any module is created. A value that was never set makes
            // checkBuilderRequirement throw, naming the missing class.
            dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
            return new DaggerJobSearchComponent(new JobSearchModule(), new NetworkMembersModule(), new JobsModule(), new OrganizationModule(), new JobAlertsModule(), new SaveJobManagerFactory(), new SuggestionsModule(), new RealmProvider(), new JobApplicationModule(), coreModule, context);
        }
        
        @Override
        public DaggerJobSearchComponent_Builder setContext(Context context) {
            // The value is run through dagger.internal.Preconditions.checkNotNull before it is stored. Calling the setter again
            // replaces the earlier value.
            this.context = dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }
        
        @Override
        public DaggerJobSearchComponent_Builder setCoreModule(CoreComponent coreModule) {
            // Same null check as setContext, so a null core component is rejected at the setter
            // rather than at build().
            this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModule);
            return this;
        }
    }
}
