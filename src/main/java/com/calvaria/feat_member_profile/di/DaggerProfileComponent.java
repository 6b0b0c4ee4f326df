package com.calvaria.feat_member_profile.di;

import android.content.Context;

import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivityInjector;
import com.calvaria.feat_member_profile.my_profile.forms.fields.FragmentInjector;
import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationPromptFragment;
import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationPromptInjector;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileCheckDialog;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileCheckDialogInjector;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileLocationFragment;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity_MembersInjector;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerFactory;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.lib_network_ability_test.di.AbilityRepositoryFactory;
import com.calvaria.lib_network_ability_test.di.AbilityRetrofitFactory;
import com.calvaria.lib_network_ability_test.di.AbilityServiceFactory;
import com.calvaria.lib_network_ability_test.di.AbilityTestModule;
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
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.di.NetworkMembersModule;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import f.a.d_2;

/**
 * Component for the member profile screens. It keeps no scoped state: every provide method below
 * builds a fresh object graph on each call, so each injected screen gets its own repositories and
 * view model factory.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  private final Context context;

  private final CoreComponent coreComponent;

  /**
   * Self reference kept alongside the other fields; nothing in this class reads it.
   */
  private final DaggerProfileComponent profileComponent = this;

  private final ProfileModule profileModule;

  private final NetworkMembersModule networkMembersModule;

  private final JobsModule jobsModule;

  private final UserModule userModule;

  private final AbilityTestModule abilityTestModule;

  private final AttachmentOpenerManagerProvider attachmentOpenerProvider;

  /**
   * Only the nested Builder calls this constructor, and the Builder always supplies fresh modules
   * plus the two values the caller set.
   */
  private DaggerProfileComponent(
      ProfileModule profileModuleParam,
      NetworkMembersModule networkMembersModuleParam,
      UserModule userModuleParam,
      JobsModule jobsModuleParam,
      AbilityTestModule abilityTestModuleParam,
      AttachmentOpenerManagerProvider attachmentOpenerProviderParam,
      CoreComponent coreComponentParam,
      Context contextParam) {
    coreComponent = coreComponentParam;
    profileModule = profileModuleParam;
    context = contextParam;
    networkMembersModule = networkMembersModuleParam;
    userModule = userModuleParam;
    jobsModule = jobsModuleParam;
    abilityTestModule = abilityTestModuleParam;
    attachmentOpenerProvider = attachmentOpenerProviderParam;
  }

  public static ProfileComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the ability test chain on every call: a new remote client, then a service around it,
   * then a repository around that service.
   */
  private AbilityTestRepository provideAbilityTestRepository() {
    return AbilityRepositoryFactory.provideAbilityTestRepository(
        abilityTestModule,
        provideAbilityTestRetrofit(),
        d_2.d(coreComponent.preferencesManager())
    );
  }

  /**
   * Each call creates a new client from the core component's UTM, preferences, analytics and
   * network logger instances, so none of it is shared between screens.
   */
  private AbilityTestApiClient provideAbilityTestRemote() {
    return AbilityRetrofitFactory.provideAbilityTestRetrofit(
        abilityTestModule,
        context,
        d_2.d(coreComponent.utmParamsManager()),
        d_2.d(coreComponent.preferencesManager()),
        d_2.d(coreComponent.analyticsModule()),
        d_2.d(coreComponent.networkLogger())
    );
  }

  private AbilityTestService provideAbilityTestRetrofit() {
    return AbilityServiceFactory.provideAbilityTestService(
        abilityTestModule,
        provideAbilityTestRemote()
    );
  }

  private AttachmentPicker provideAttachmentManager() {
    return AttachmentOpenerManagerFactory.provideAttachmentPicker(
        attachmentOpenerProvider,
        context,
        d_2.d(coreComponent.toaster())
    );
  }

  /**
   * The jobs repository gets a new jobs service built on the shared core API client.
   */
  private JobsRepository provideJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(
        jobsModule,
        context,
        provideJobsApi()
    );
  }

  private JobsService provideJobsApi() {
    return JobsServiceFactory.proxyProvideJobsService(
        jobsModule,
        d_2.d(coreComponent.apiClient())
    );
  }

  /**
   * Analytics and preferences come from the core component; only the members service beneath it is
   * new per call.
   */
  private MemberRepository provideMemberRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(
        networkMembersModule,
        d_2.d(coreComponent.analyticsModule()),
        d_2.d(coreComponent.preferencesManager()),
        provideMemberApi()
    );
  }

  private MembersApi provideMemberApi() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(
        networkMembersModule,
        d_2.d(coreComponent.apiClient())
    );
  }

  /**
   * Builds a user request repository on a new user API created from the core API client.
   */
  private UserRequests provideUserRepository() {
    return UserRepositoryFactory.proxyProvideUserRepository(
        userModule,
        d_2.d(coreComponent.analyticsModule()),
        d_2.d(coreComponent.preferencesManager()),
        provideUserApi()
    );
  }

  private MemberApi provideUserApi() {
    return UserApiFactory.proxyProvideUserApi(
        userModule,
        d_2.d(coreComponent.apiClient())
    );
  }

  /**
   * Pulls four repositories, each built from scratch, so every injection of this factory also
   * rebuilds the whole network layer beneath it.
   */
  private ProfileViewModelFactory provideMemberProfileViewModel() {
    return ProfileModuleFactory.proxyProvideMemberProfileViewModel(
        profileModule,
        context,
        d_2.d(coreComponent.analyticsModule()),
        d_2.d(coreComponent.toaster()),
        d_2.d(coreComponent.preferencesManager()),
        d_2.d(coreComponent.utmParamsManager()),
        d_2.d(coreComponent.adjustEventsManager()),
        provideMemberRepository(),
        provideUserRepository(),
        provideJobsRepository(),
        provideAbilityTestRepository()
    );
  }

  /**
   * Only analytics and preferences are set here; the dialog gets no view model factory.
   */
  private ProfileCheckDialog setUpMyProfileItem(ProfileCheckDialog instance) {
    ProfileCheckDialogInjector.setAnalytics(instance, d_2.d(coreComponent.analyticsModule()));
    ProfileCheckDialogInjector.setPreferencesManager(
        instance,
        d_2.d(coreComponent.preferencesManager())
    );
    return instance;
  }

  /**
   * Builds its own view model factory, separate from the one its host activity gets.
   */
  private ProfileLocationFragment setUpMyProfileFragment(ProfileLocationFragment instance) {
    FragmentInjector.setViewModelFactory(instance, provideMemberProfileViewModel());
    FragmentInjector.setAnalytics(instance, d_2.d(coreComponent.analyticsModule()));
    FragmentInjector.setPreferencesManager(instance, d_2.d(coreComponent.preferencesManager()));
    FragmentInjector.setToaster(instance, d_2.d(coreComponent.toaster()));
    return instance;
  }

  private LocationPromptFragment setUpMyProfileHeader(LocationPromptFragment instance) {
    LocationPromptInjector.setAnalytics(instance, d_2.d(coreComponent.analyticsModule()));
    return instance;
  }

  /**
   * The base activity fields (locale, navigator, session, connectivity, toaster) are filled first,
   * then the fields of this screen.
   */
  private MemberProfileActivity setUpMemberProfileActivity(MemberProfileActivity instance) {
    ActivityInjector.injectLocaleManager(instance, d_2.d(coreComponent.localeManager()));
    ActivityInjector.injectNavigator(instance, d_2.d(coreComponent.navigator()));
    ActivityInjector.injectSessionManager(instance, d_2.d(coreComponent.sessionManager()));
    BaseActivityInjector.injectConnectivityChecker(instance, d_2.d(coreComponent.connectivityChecker()));
    BaseActivityInjector.injectToaster(instance, d_2.d(coreComponent.toaster()));
    MemberProfileActivity_MembersInjector.injectMemberProfileViewModel(
        instance,
        provideMemberProfileViewModel()
    );
    MemberProfileActivity_MembersInjector.injectPreferencesManager(
        instance,
        d_2.d(coreComponent.preferencesManager())
    );
    MemberProfileActivity_MembersInjector.injectAnalytics(
        instance,
        d_2.d(coreComponent.analyticsModule())
    );
    MemberProfileActivity_MembersInjector.injectAttachmentManager(
        instance,
        provideAttachmentManager()
    );
    return instance;
  }

  /**
   * Same base setup as the member profile activity; it also gets remote config, which the other
   * activity does not.
   */
  private MyProfileActivity setUpMyProfileActivity(MyProfileActivity instance) {
    ActivityInjector.injectLocaleManager(instance, d_2.d(coreComponent.localeManager()));
    ActivityInjector.injectNavigator(instance, d_2.d(coreComponent.navigator()));
    ActivityInjector.injectSessionManager(instance, d_2.d(coreComponent.sessionManager()));
    BaseActivityInjector.injectConnectivityChecker(instance, d_2.d(coreComponent.connectivityChecker()));
    BaseActivityInjector.injectToaster(instance, d_2.d(coreComponent.toaster()));
    MyProfileActivityInjector.injectViewModel(instance, provideMemberProfileViewModel());
    MyProfileActivityInjector.injectAnalytics(instance, d_2.d(coreComponent.analyticsModule()));
    MyProfileActivityInjector.injectPreferences(instance, d_2.d(coreComponent.preferencesManager()));
    MyProfileActivityInjector.injectAttachmentManager(instance, provideAttachmentManager());
    MyProfileActivityInjector.injectRemoteConfig(instance, d_2.d(coreComponent.remoteConfig()));
    return instance;
  }

  @Override
  public void injectMyProfileActivity(MyProfileActivity feature) {
    setUpMyProfileActivity(feature);
  }

  @Override
  public void injectMemberProfileActivity(MemberProfileActivity feature) {
    setUpMemberProfileActivity(feature);
  }

  @Override
  public void injectMyProfileFragment(ProfileLocationFragment feature) {
    setUpMyProfileFragment(feature);
  }

  @Override
  public void injectMyProfileHeader(LocationPromptFragment feature) {
    setUpMyProfileHeader(feature);
  }

  @Override
  public void injectMyProfileItem(ProfileCheckDialog feature) {
    setUpMyProfileItem(feature);
  }

  /**
   * Collects the two values the caller must supply; the modules are always created inside build().
   */
  private static final class Builder implements ProfileComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    /**
     * Both setters must have been called before this, because build() checks context and
     * coreComponent for null first.
     */
    @Override
    public ProfileComponent build() {
      d_2.a(context, Context.class);
      d_2.a(coreComponent, CoreComponent.class);
      return new DaggerProfileComponent(
          new ProfileModule(), new NetworkMembersModule(), new UserModule(), new JobsModule(), new AbilityTestModule(), new AttachmentOpenerManagerProvider(), coreComponent, context);
    }

    /**
     * The value passes through d_2.b before it is stored; the setter returns this so calls can be
     * chained.
     */
    @Override
    public Builder setContext(Context contextParam) {
      this.context = d_2.b(contextParam);
      return this;
    }

    @Override
    public Builder setCoreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = d_2.b(coreComponentParam);
      return this;
    }
  }
}
