/*
 * Hand-written dependency graph for the job dashboard. The Builder collects a Context and a
 * CoreComponent, build creates a fresh instance of every module, and inject fills a
 * JobDashboardComponent through the injector methods. Shared services such as analytics,
 * preferences, toaster and the HTTP stack come from the CoreComponent. Everything else is built by
 * chains of private create methods, each of which builds its own dependencies by calling further
 * create methods. Nothing is cached, so every call builds a new object graph, and one inject can
 * create several instances of the same repository.
 */
package com.calvaria.feat_job_dashboard.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_home.HomeViewModelFactory;
import com.calvaria.feat_home.factory.HomeModule;
import com.calvaria.feat_home.factory.HomeModuleFactory;
import com.calvaria.feat_job_dashboard.JobDashboardComponent;
import com.calvaria.feat_job_dashboard.JobDashboardInjector;
import com.calvaria.feat_job_dashboard.JobDashboardViewModelFactory;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.feat_onboarding.di.OnboardingManagerFactory;
import com.calvaria.feat_onboarding.di.OnboardingModule;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.lib_network_ability_test.di.AbilityRepositoryFactory;
import com.calvaria.lib_network_ability_test.di.AbilityRetrofitFactory;
import com.calvaria.lib_network_ability_test.di.AbilityServiceFactory;
import com.calvaria.lib_network_ability_test.di.AbilityTestModule;
import com.calvaria.lib_network_advice.AdviceApiClient;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_advice.AdviceService;
import com.calvaria.lib_network_advice.di.AdviceModule;
import com.calvaria.lib_network_advice.di.AdviceRepositoryFactory;
import com.calvaria.lib_network_advice.di.AdviceServiceFactory;
import com.calvaria.lib_network_advice.di.WordPressRetrofitFactory;
import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.CoursesService;
import com.calvaria.lib_network_courses.di.CoursesApiFactory;
import com.calvaria.lib_network_courses.di.CoursesModule;
import com.calvaria.lib_network_courses.di.CoursesRetrofitFactory;
import com.calvaria.lib_network_courses.di.CoursesServiceFactory;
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
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_notifications.NotificationsService;
import com.calvaria.lib_network_notifications.di.NotificationsModule;
import com.calvaria.lib_network_notifications.di.NotificationsRepositoryFactory;
import com.calvaria.lib_network_notifications.di.NotificationsServiceFactory;
import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_organizations.di.OrganizationModule;
import com.calvaria.lib_network_organizations.di.OrganizationRepositoryFactory;
import com.calvaria.lib_network_organizations.di.OrganizationServiceFactory;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_search.SearchService;
import com.calvaria.lib_network_search.di.ProvideRepositoryFactory;
import com.calvaria.lib_network_search.di.ProvideSearchServiceFactory;
import com.calvaria.lib_network_search.di.SearchModule;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;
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

import dagger.internal.Preconditions;

public final class DashboardComponentImpl implements DashboardComponent {
  /**
   * These two are the only values the Builder takes from outside; every module field below is a
   * new instance made in Builder.build.
   */
  private final Context context;

  private final CoreComponent coreModule;

  private final SearchModule searchModule;

  private final CoursesModule coursesModule;

  private final AbilityTestModule abilityTestModule;

  private final UserModule userModule;

  private final NetworkMembersModule membersModule;

  private final SaveJobManagerFactory saveJobModule;

  private final JobsModule jobsModule;

  private final DashboardComponentImpl self = this;

  private final JobAlertsModule jobAlertsModule;

  private final OnboardingModule onboardingModule;

  private final OrganizationModule organizationsModule;

  private final AdviceModule adviceModule;

  private final NotificationsModule notificationsModule;

  private final HomeModule homeModule;

  private final RealmProvider realmModule;

  private final DashboardModule dashboardModule;

  /**
   * Private, so instances come only from Builder.build; it stores its arguments without checking
   * them.
   */
  private DashboardComponentImpl(DashboardModule dashboardModuleParam, JobsModule jobsModuleParam,
      OrganizationModule organizationsModuleParam, JobAlertsModule jobAlertsModuleParam,
      UserModule userModuleParam, NetworkMembersModule membersModuleParam,
      NotificationsModule notificationsModuleParam, SearchModule searchModuleParam,
      CoursesModule coursesModuleParam, AbilityTestModule abilityTestModuleParam,
      AdviceModule adviceModuleParam, HomeModule homeModuleParam,
      SaveJobManagerFactory saveJobModuleParam, RealmProvider realmModuleParam,
      OnboardingModule onboardingModuleParam, CoreComponent coreModuleParam, Context contextParam) {
    this.coreModule = coreModuleParam;
    this.saveJobModule = saveJobModuleParam;
    this.jobsModule = jobsModuleParam;
    this.context = contextParam;
    this.onboardingModule = onboardingModuleParam;
    this.homeModule = homeModuleParam;
    this.userModule = userModuleParam;
    this.membersModule = membersModuleParam;
    this.notificationsModule = notificationsModuleParam;
    this.adviceModule = adviceModuleParam;
    this.dashboardModule = dashboardModuleParam;
    this.organizationsModule = organizationsModuleParam;
    this.jobAlertsModule = jobAlertsModuleParam;
    this.searchModule = searchModuleParam;
    this.coursesModule = coursesModuleParam;
    this.abilityTestModule = abilityTestModuleParam;
    this.realmModule = realmModuleParam;
  }

  public static DashboardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the user-requests object from the module, core analytics, core preferences and a fresh
   * MemberApi from createUserRepository.
   */
  private UserRequests createUserPreferences() {
    // Each checkNotNullFromComponent throws NullPointerException when the CoreComponent returns
    // null, so a missing core value fails here rather than inside the built object.
    return UserRepositoryFactory.proxyProvideUserRepository(userModule, Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), createUserRepository());
  }

  private MemberApi createUserRepository() {
    return UserApiFactory.proxyProvideUserApi(userModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * Called by both createDashboardViewModel and createHomeManager, so one inject builds two
   * separate MemberRepository instances, each with its own MembersApi.
   */
  private MemberRepository createMembersRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(membersModule, Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), createMembersApi());
  }

  private MembersApi createMembersApi() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(membersModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * Wraps a NotificationsService built on the core Retrofit instance; only createHomeManager uses
   * it.
   */
  private NotificationsRepository createNotificationsRepository() {
    return NotificationsRepositoryFactory.createNotificationsRepository(notificationsModule, createNotificationsApi());
  }

  private NotificationsService createNotificationsApi() {
    return NotificationsServiceFactory.createNotificationsService(notificationsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * Called from createSaveJobManager, createHomeManager and createDashboardViewModel, so one
   * inject builds three JobsRepository instances, each with its own JobsService.
   */
  private JobsRepository createJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(jobsModule, context, createJobsApi());
  }

  private JobsService createJobsApi() {
    return JobsServiceFactory.proxyProvideJobsService(jobsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * A three-step chain with no core dependencies: an API client built from the context alone,
   * wrapped in an AdviceService, wrapped in turn in the AdviceRepository.
   */
  private AdviceRepository createAdviceSource() {
    return AdviceRepositoryFactory.proxyProvideAdviceRepository(adviceModule, createAdviceService());
  }

  private AdviceService createAdviceService() {
    return AdviceServiceFactory.proxyProvideAdviceService(adviceModule, createAdviceRepository());
  }

  /**
   * Returns the AdviceApiClient at the bottom of the advice chain, built from the context only.
   */
  private AdviceApiClient createAdviceRepository() {
    return WordPressRetrofitFactory.proxyProvideWordPressRetrofit(adviceModule, context);
  }

  /**
   * Builds the view-model factory from core services, seven repositories built here (each new),
   * the core list service and a recent-search store from RealmFactory. The argument order must
   * match proxyProvideViewModel's thirteen parameters after the module.
   */
  private JobDashboardViewModelFactory createDashboardViewModel() {
    return DashboardModule_ProvideViewModelFactory.proxyProvideViewModel(dashboardModule, context, Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.toaster()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), createJobsRepository(), createOrganizationsRepository(), createJobAlertsRepository(), Preconditions.checkNotNullFromComponent(coreModule.listRepository()), createSearchRepository(), createCoursesRepository(), createMembersRepository(), createAbilityTestRepository(), RealmFactory.provide(realmModule));
  }

  /**
   * The save-job manager gets its own JobsRepository, separate from the one handed to the
   * view-model factory.
   */
  private JobSaveActions createSaveJobManager() {
    return SaveJobManagerProvider.provideSaveJobManager(saveJobModule, Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.toaster()), createJobsRepository(), Preconditions.checkNotNullFromComponent(coreModule.savedJobsStore()));
  }

  /**
   * The organizations repository takes core preferences alongside its service.
   */
  private OrganizationRepository createOrganizationsRepository() {
    return OrganizationRepositoryFactory.proxyProvideOrganizationRepository(organizationsModule, createOrganizationsApi(), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
  }

  private OrganizationApi createOrganizationsApi() {
    return OrganizationServiceFactory.proxyProvideOrganizationService(organizationsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * Job alerts are used only by the dashboard view-model factory.
   */
  private JobAlertRepository createJobAlertsRepository() {
    return JobAlertsRepositoryFactory.proxyProvideJobAlertsRepository(jobAlertsModule, createJobAlertsApi());
  }

  private JobAlertsService createJobAlertsApi() {
    return JobAlertsServiceFactory.proxyProvideJobAlertsService(jobAlertsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * The search source is passed only to the dashboard view-model factory.
   */
  private SearchDataSource createSearchRepository() {
    return ProvideRepositoryFactory.provideRepository(searchModule, createSearchApi());
  }

  private SearchService createSearchApi() {
    return ProvideSearchServiceFactory.provideSearchService(searchModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
  }

  /**
   * In this chain, createCoursesApi builds the client, createCoursesRemote wraps it as the
   * CoursesService, and this method wraps that as the CourseRepository.
   */
  private CourseRepository createCoursesRepository() {
    return CoursesServiceFactory.createCoursesService(coursesModule, createCoursesRemote());
  }

  private CoursesService createCoursesRemote() {
    return CoursesApiFactory.createCoursesApi(coursesModule, createCoursesApi());
  }

  /**
   * Courses and ability tests build their own client from the core HTTP client, preferences,
   * analytics and API environment, instead of taking the core Retrofit instance the other services
   * use.
   */
  private CourseApiClient createCoursesApi() {
    return CoursesRetrofitFactory.createCoursesRetrofit(coursesModule, context, Preconditions.checkNotNullFromComponent(coreModule.httpClient()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.apiEnvironment()));
  }

  /**
   * Same three-step shape as the courses chain; the repository also takes core preferences.
   */
  private AbilityTestRepository createAbilityTestRepository() {
    return AbilityRepositoryFactory.provideAbilityTestRepository(abilityTestModule, createAbilityTestRemote(), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
  }

  private AbilityTestService createAbilityTestRemote() {
    return AbilityServiceFactory.provideAbilityTestService(abilityTestModule, createAbilityTestApi());
  }

  private AbilityTestApiClient createAbilityTestApi() {
    return AbilityRetrofitFactory.provideAbilityTestRetrofit(abilityTestModule, context, Preconditions.checkNotNullFromComponent(coreModule.httpClient()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.apiEnvironment()));
  }

  /**
   * Builds the home settings object with fresh user, members, jobs, notifications and advice
   * chains, none of them shared with the dashboard view-model factory.
   */
  private HomeViewModelFactory createHomeManager() {
    return HomeModuleFactory.provideHome(homeModule, context, Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.toaster()), createUserPreferences(), createMembersRepository(), createJobsRepository(), createNotificationsRepository(), createAdviceSource());
  }

  /**
   * Injection runs in this order, base dependency first and view-model factory last. Each step
   * builds its value just before setting it, so an exception from a later create call leaves the
   * earlier fields already set.
   */
  private JobDashboardComponent injectDashboard(JobDashboardComponent instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(coreModule.baseDependency()));
    JobDashboardInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
    JobDashboardInjector.injectSaveJobManager(instance, createSaveJobManager());
    JobDashboardInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analytics()));
    JobDashboardInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
    JobDashboardInjector.injectOnboardingManager(instance, createOnboardingRepository());
    JobDashboardInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreModule.remoteConfig()));
    JobDashboardInjector.injectHomeSettings(instance, createHomeManager());
    JobDashboardInjector.injectViewModelFactory(instance, createDashboardViewModel());
    return instance;
  }

  /**
   * Builds the onboarding manager injected into the component from the context plus core
   * analytics, runnelManager and preferences.
   */
  private OnboardingViewModel createOnboardingRepository() {
    return OnboardingManagerFactory.proxyProvideOnboardingManager(onboardingModule, context, Preconditions.checkNotNullFromComponent(coreModule.analytics()), Preconditions.checkNotNullFromComponent(coreModule.runnelManager()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
  }

  @Override
  public void inject(JobDashboardComponent jobDashboardComponent) {
    injectDashboard(jobDashboardComponent);
  }

  /**
   * Neither setter may be skipped: build checks both values and throws IllegalStateException for
   * any that is unset.
   */
  private static final class Builder implements DashboardComponent.Builder {
    private Context context;

    private CoreComponent coreModule;

    @Override
    public DashboardComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
      // Every build makes new module instances, so two components never share module objects.
      return new DashboardComponentImpl(new DashboardModule(), new JobsModule(), new OrganizationModule(), new JobAlertsModule(), new UserModule(), new NetworkMembersModule(), new NotificationsModule(), new SearchModule(), new CoursesModule(), new AbilityTestModule(), new AdviceModule(), new HomeModule(), new SaveJobManagerFactory(), new RealmProvider(), new OnboardingModule(), coreModule, context);
    }

    @Override
    public Builder setContext(Context context) {
      // A null argument throws NullPointerException at once, before build is reached.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setCoreModule(CoreComponent coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
