/*
 * Implements OrganizationProfileComponent by building every dependency on demand from the
 * CoreComponent, the Context and a set of per-library module objects created in build. Each public
 * inject method forwards to a private helper that writes the screen's members through static
 * injector classes, drawing logger, toaster, analytics and other shared values from coreComponent.
 * The ViewModelProvider.Factory comes from viewModelFactory, which assembles seven repositories,
 * each wrapping a service built from coreComponent's retrofit. Nothing is cached, so every inject
 * call rebuilds the services, repositories and factory that its screen needs.
 */
package com.calvaria.feat_organization_profile.di;

import dagger.internal.Preconditions;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_organization_profile.OrganizationProfileActivity;
import com.calvaria.feat_organization_profile.OrganizationProfileInjector;
import com.calvaria.feat_organization_profile.meet_the_team.MeetTheTeamActivity;
import com.calvaria.feat_organization_profile.meet_the_team.MeetTheTeamActivityMembersInjector;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivityMembersInjector;
import com.calvaria.feat_organization_profile.old.info.OrganizationInfoFragment;
import com.calvaria.feat_organization_profile.old.info.OrganizationInfoFragmentInjector;
import com.calvaria.feat_organization_profile.old.model.OrganizationJobsFragment;
import com.calvaria.feat_organization_profile.old.model.OrganizationJobsFragmentInjector;
import com.calvaria.feat_organization_profile.old.news.OrganizationNewsFragment;
import com.calvaria.feat_organization_profile.profile.OrganizationProfileFragment;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesActivity;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesActivityInjector;
import com.calvaria.feat_organization_profile.actions.OrganizationLifeAtFragment;
import com.calvaria.feat_organization_profile.ui.OrganizationProfileJobsFragment;
import com.calvaria.feat_organization_profile.news.OrganizationFieldInjector;
import com.calvaria.feat_organization_profile.organization.OrganizationFragment;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerFactory;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.lib_network_albums.di.AlbumsModule;
import com.calvaria.lib_network_albums.di.AlbumsRepositoryFactory;
import com.calvaria.lib_network_albums.di.AlbumsServiceFactory;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_events.EventsService;
import com.calvaria.lib_network_events.di.EventsModule;
import com.calvaria.lib_network_events.di.EventsRepositoryFactory;
import com.calvaria.lib_network_events.di.EventsServiceFactory;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_inbox.ConversationService;
import com.calvaria.lib_network_inbox.di.InboxModule;
import com.calvaria.lib_network_inbox.di.InboxRepositoryFactory;
import com.calvaria.lib_network_inbox.di.InboxServiceFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.NewsService;
import com.calvaria.lib_network_news.di.NewsModule;
import com.calvaria.lib_network_news.di.NewsRepositoryFactory;
import com.calvaria.lib_network_news.di.NewsServiceFactory;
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
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;

/**
 * Instances come only from ComponentBuilder.build because the constructor is private. All fields
 * are final and set once there.
 */
public final class OrganizationProfileComponentImpl implements OrganizationProfileComponent {
  /**
   * Each module field holds a fresh instance made in build. It is only ever passed as the first
   * argument to its library's static factory or provider method.
   */
  private final ViewModelFactoryModule viewModelFactoryModule;

  /**
   * Source of all shared app-wide values. A null from any CoreComponent method fails the inject
   * call that reads it with a NullPointerException, not at construction.
   */
  private final CoreComponent coreComponent;

  /**
   * The builder's Context. It goes to the jobs repository, the attachment picker and the
   * view-model factory.
   */
  private final Context context;

  private final SearchModule searchModule;

  private final AlbumsModule albumsModule;

  private final EventsModule eventsModule;

  private final InboxModule inboxModule;

  private final JobsModule jobsModule;

  private final NewsModule newsModule;

  private final OrganizationModule organizationsModule;

  /**
   * Despite their Provider and Factory type names, attachmentModule and saveJobModule are used the
   * same way as the other modules: as the first argument to a static provider method.
   */
  private final AttachmentOpenerManagerProvider attachmentModule;

  private final SaveJobManagerFactory saveJobModule;

  private final OrganizationProfileComponentImpl self;

  /**
   * Only stores its arguments and creates no dependency here. A CoreComponent that returns nulls
   * is therefore accepted, and the failure appears later inside an inject helper.
   */
  private OrganizationProfileComponentImpl(ViewModelFactoryModule viewModelFactoryModule,
      SearchModule searchModule, AlbumsModule albumsModule, EventsModule eventsModule,
      InboxModule inboxModule, JobsModule jobsModule, NewsModule newsModule,
      OrganizationModule organizationsModule, AttachmentOpenerManagerProvider attachmentModule,
      SaveJobManagerFactory saveJobModule, CoreComponent coreComponent, Context context) {

    this.self = this;

    this.coreComponent = coreComponent;
    this.viewModelFactoryModule = viewModelFactoryModule;
    this.context = context;
    this.searchModule = searchModule;
    this.albumsModule = albumsModule;
    this.eventsModule = eventsModule;
    this.inboxModule = inboxModule;
    this.jobsModule = jobsModule;
    this.newsModule = newsModule;
    this.organizationsModule = organizationsModule;
    this.attachmentModule = attachmentModule;
    this.saveJobModule = saveJobModule;
  }

  /**
   * Several public inject methods carry names that differ from the type they receive, such as
   * settings for OrganizationProfileJobsFragment and tabs for OrganizationJobsFragment. The interface
   * fixes these names, so callers must use them as they stand.
   */
  @Override
  public void injectOrganizationSettingsFragment(
      OrganizationProfileJobsFragment organizationProfileJobsFragment) {

    injectOrganizationProfileJobsFragment(organizationProfileJobsFragment);
  }

  /**
   * Like the other public methods, this discards the instance the helper returns. The helpers do
   * their work by side effect on the passed screen.
   */
  @Override
  public void injectMeetTheTeamActivity(MeetTheTeamActivity meetTheTeamActivity) {

    injectMeetTheTeamActivity2(meetTheTeamActivity);
  }

  @Override
  public void injectTeamFragment(OrganizationLifeAtFragment organizationLifeAtFragment) {

    injectOrganizationLifeAtFragment(organizationLifeAtFragment);
  }

  @Override
  public void injectOrganizationDetails(OrganizationNewsFragment organizationNewsFragment) {

    injectOrganizationNewsFragment(organizationNewsFragment);
  }

  @Override
  public void injectOrganizationInfoFragment(
      OrganizationInfoFragment organizationInfoFragment) {

    injectOrganizationInfoFragment2(organizationInfoFragment);
  }

  @Override
  public void injectOrganizationTabs(OrganizationJobsFragment organizationJobsFragment) {

    injectOrganizationJobsFragment(organizationJobsFragment);
  }

  @Override
  public void injectOrganizationProfileActivity(
      OrganizationProfileActivity organizationProfileActivity) {

    injectOrganizationProfileActivity2(organizationProfileActivity);
  }

  @Override
  public void injectRelatedEmployeesActivity(RelatedEmployeesActivity relatedEmployeesActivity) {

    injectRelatedEmployeesActivity2(relatedEmployeesActivity);
  }

  @Override
  public void injectOrganizationFragment(OrganizationFragment organizationFragment) {

    injectOrganizationFragment2(organizationFragment);
  }

  @Override
  public void injectOldOrganizationProfileActivity(
      OldOrganizationProfileActivity oldOrganizationProfileActivity) {

    injectOldOrganizationProfileActivity2(oldOrganizationProfileActivity);
  }

  /**
   * Its helper is named injectOrganizationProfileFragment2; the helper for
   * OrganizationProfileJobsFragment is injectOrganizationProfileJobsFragment.
   */
  @Override
  public void injectOrganizationProfileFragment(
      OrganizationProfileFragment organizationProfileFragment) {

    injectOrganizationProfileFragment2(organizationProfileFragment);
  }

  /**
   * Runs provideAlbumsService on every call, so each repository is built over a newly requested
   * service.
   */
  private AlbumsRepository provideAlbumsRepository() {
    return AlbumsRepositoryFactory.proxyProvideAlbumsRepository(this.albumsModule, provideAlbumsService());
  }

  private AlbumsService provideAlbumsService() {
    // Every value taken from coreComponent is passed through Preconditions.checkNotNullFromComponent before use. The same
    // pattern repeats for retrofit, toaster, preferences, logger and the other core values below.
    return AlbumsServiceFactory.proxyProvideAlbumsService(this.albumsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  /**
   * Needs both the builder's Context and the core toaster. Only the OrganizationFragment and
   * OrganizationNewsFragment helpers request it.
   */
  private AttachmentPicker attachmentManager() {
    return AttachmentOpenerManagerFactory.provideAttachmentOpenerManager(this.attachmentModule, this.context, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
  }

  /**
   * Returns EventsApi even though named a repository. It follows the same two-step chain as
   * albums: first a service from retrofit, then a repository over that service.
   */
  private EventsApi provideEventsRepository() {
    return EventsRepositoryFactory.proxyProvideEventsRepository(this.eventsModule, provideEventsService());
  }

  private EventsService provideEventsService() {
    return EventsServiceFactory.proxyProvideEventsService(this.eventsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  /**
   * Same service-then-repository chain as the other libraries, through the inbox factories'
   * provideInstance methods.
   */
  private ConversationRepository provideInboxRepository() {
    return InboxRepositoryFactory.provideInstance(this.inboxModule, provideInboxService());
  }

  private ConversationService provideInboxService() {
    return InboxServiceFactory.provideInstance(this.inboxModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  /**
   * Unlike the other repositories, the jobs repository also takes the Context. It is requested
   * both by viewModelFactory and by provideSaveJobManager, so injecting
   * OrganizationProfileJobsFragment runs this method twice and builds two jobs services.
   */
  private JobsRepository provideJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(this.jobsModule, this.context, provideJobsService());
  }

  private JobsService provideJobsService() {
    return JobsServiceFactory.proxyProvideJobsService(this.jobsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  private NewsRepository provideNewsRepository() {
    return NewsRepositoryFactory.createNewsRepository(this.newsModule, provideNewsService());
  }

  private NewsService provideNewsService() {
    return NewsServiceFactory.createNewsService(this.newsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  private OrganizationApi provideOrganizationsService() {
    return OrganizationServiceFactory.proxyProvideOrganizationService(this.organizationsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  /**
   * The only repository that takes core preferences as well as its service. The service is built
   * fresh for each call.
   */
  private OrganizationRepository provideOrganizationsRepository() {
    return OrganizationRepositoryFactory.proxyProvideOrganizationRepository(this.organizationsModule, provideOrganizationsService(), Preconditions.checkNotNullFromComponent(this.coreComponent.preferences()));
  }

  /**
   * Combines analytics, toaster, a jobs repository and a JellyAnimator created on each call. Only
   * the OrganizationProfileJobsFragment helper uses it.
   */
  private JobSaveActions provideSaveJobManager() {
    return SaveJobManagerProvider.provideSaveJobManager(this.saveJobModule, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()), provideJobsRepository(), new com.calvaria.ui.animation.JellyAnimator());
  }

  /**
   * Search follows the same service-then-repository chain, using ProvideRepositoryFactory over a
   * fresh search service.
   */
  private SearchDataSource provideSearchRepository() {
    return ProvideRepositoryFactory.provideRepository(this.searchModule, provideSearchService());
  }

  private SearchService provideSearchService() {
    return ProvideSearchServiceFactory.provideSearchService(this.searchModule, Preconditions.checkNotNullFromComponent(this.coreComponent.retrofit()));
  }

  /**
   * Argument order must match provideViewModelFactory's parameter list: context, analytics,
   * toaster, preferences, then the search, albums, events, inbox, jobs, news and organizations
   * repositories. Each call runs all seven repository builders and their services. Every inject
   * helper except the MeetTheTeamActivity one calls this once.
   */
  private ViewModelProvider.Factory viewModelFactory() {
    return ViewModelFactoryModuleFactory.provideViewModelFactory(this.viewModelFactoryModule, this.context, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()), Preconditions.checkNotNullFromComponent(this.coreComponent.preferences()), provideSearchRepository(), provideAlbumsRepository(), provideEventsRepository(), provideInboxRepository(), provideJobsRepository(), provideNewsRepository(), provideOrganizationsRepository());
  }

  /**
   * Fragment helpers share one pattern: BaseInjector receives the core logger first, then the
   * fragment's own injector class sets the rest. This fragment receives the widest set, including
   * a freshly built attachment picker.
   */
  private OrganizationFragment injectOrganizationFragment2(OrganizationFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    OrganizationFieldInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    OrganizationFieldInjector.setViewModelFactory(instance, viewModelFactory());
    OrganizationFieldInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
    OrganizationFieldInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.preferences()));
    OrganizationFieldInjector.setAttachmentManager(instance, attachmentManager());
    return instance;
  }

  /**
   * The only screen given no view-model factory. It receives the three ActivityInjector members
   * plus analytics and toaster, so none of the repository chains run for it.
   */
  private MeetTheTeamActivity injectMeetTheTeamActivity2(MeetTheTeamActivity instance) {
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));

    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.navigator()));

    ActivityInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.resourceProvider()));
    MeetTheTeamActivityMembersInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    MeetTheTeamActivityMembersInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
    return instance;
  }

  /**
   * Several classes named FragmentInjector live in different packages. The fully qualified names
   * select the one from this fragment's actions package.
   */
  private OrganizationLifeAtFragment injectOrganizationLifeAtFragment(
      OrganizationLifeAtFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    com.calvaria.feat_organization_profile.actions.FragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    com.calvaria.feat_organization_profile.actions.FragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Uses the profile package's FragmentInjector, whose analytics setter is named setAnalytics
   * rather than setAnalyticsModule.
   */
  private OrganizationProfileFragment injectOrganizationProfileFragment2(
      OrganizationProfileFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    com.calvaria.feat_organization_profile.profile.FragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    com.calvaria.feat_organization_profile.profile.FragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * The old news fragment receives an attachment picker like OrganizationFragment, along with
   * preferences and toaster, through the old news package's NewsFragmentInjector.
   */
  private OrganizationNewsFragment injectOrganizationNewsFragment(
      OrganizationNewsFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    com.calvaria.feat_organization_profile.old.news.NewsFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    com.calvaria.feat_organization_profile.old.news.NewsFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.preferences()));
    com.calvaria.feat_organization_profile.old.news.NewsFragmentInjector.setAttachmentManager(instance, attachmentManager());
    com.calvaria.feat_organization_profile.old.news.NewsFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
    com.calvaria.feat_organization_profile.old.news.NewsFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Receives only analytics and a view-model factory beyond the base logger.
   */
  private OrganizationInfoFragment injectOrganizationInfoFragment2(
      OrganizationInfoFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    OrganizationInfoFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    OrganizationInfoFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Its injector uses inject-prefixed setters, unlike the set-prefixed setters of the other
   * fragment injectors, and it also receives core preferences.
   */
  private OrganizationJobsFragment injectOrganizationJobsFragment(
      OrganizationJobsFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    OrganizationJobsFragmentInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    OrganizationJobsFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.preferences()));
    OrganizationJobsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Activity helpers start with ActivityInjector's logger, navigator and resources. The two
   * profile activities also go through BaseActivityInjector for tracker and toaster before their
   * own members are set.
   */
  private OldOrganizationProfileActivity injectOldOrganizationProfileActivity2(
      OldOrganizationProfileActivity instance) {
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));

    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.navigator()));

    ActivityInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.resourceProvider()));

    BaseActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.tracker()));

    BaseActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
    OldOrganizationProfileActivityMembersInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    OldOrganizationProfileActivityMembersInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.preferences()));
    OldOrganizationProfileActivityMembersInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Beyond the base activity members, the new profile activity receives only the view-model
   * factory.
   */
  private OrganizationProfileActivity injectOrganizationProfileActivity2(
      OrganizationProfileActivity instance) {
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));

    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.navigator()));

    ActivityInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.resourceProvider()));

    BaseActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.tracker()));

    BaseActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
    OrganizationProfileInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  private OrganizationProfileJobsFragment injectOrganizationProfileJobsFragment(
      OrganizationProfileJobsFragment instance) {
    BaseInjector.inject(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));
    com.calvaria.feat_organization_profile.ui.FragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    // The save-job manager built here and the view-model factory on the next line each hold their
    // own jobs repository.
    com.calvaria.feat_organization_profile.ui.FragmentInjector.setSaveJobManager(instance, provideSaveJobManager());
    com.calvaria.feat_organization_profile.ui.FragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Goes through ActivityInjector but not BaseActivityInjector, so this activity receives no
   * tracker.
   */
  private RelatedEmployeesActivity injectRelatedEmployeesActivity2(
      RelatedEmployeesActivity instance) {
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.logger()));

    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.navigator()));

    ActivityInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.resourceProvider()));
    RelatedEmployeesActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.toaster()));
    RelatedEmployeesActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.analyticsModule()));
    RelatedEmployeesActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Entry point: setContext and setCoreComponent must both be called before build, or build fails
   * the Preconditions.checkBuilderRequirement checks.
   */
  public static OrganizationProfileComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Holds the two required values until build. The module objects are created inside build, so
   * each component gets its own module instances.
   */
  private static final class ComponentBuilder implements OrganizationProfileComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public OrganizationProfileComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type whose setter was
      // never called. Context is checked before CoreComponent.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new OrganizationProfileComponentImpl(new ViewModelFactoryModule(), new SearchModule(), new AlbumsModule(), new EventsModule(), new InboxModule(), new JobsModule(), new NewsModule(), new OrganizationModule(), new AttachmentOpenerManagerProvider(), new SaveJobManagerFactory(), coreComponent, context);
    }

    @Override
    public ComponentBuilder setContext(Context context) {
      // The setters pass each value through Preconditions.checkNotNull before storing it. Calling a setter again
      // replaces the earlier value.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ComponentBuilder setCoreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
