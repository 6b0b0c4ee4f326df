/*
 * Wires every dependency of the member profile screens by hand. The builder collects a Context and
 * a CoreComponent, and build() creates fresh module objects that the component keeps as final
 * fields. Each private provide method calls a static factory with its module and with inputs taken
 * from the CoreComponent or from other provide methods, so a ProfileViewModelFactory is assembled
 * from four repository chains, each resting on an API object. The public inject methods pass an
 * activity, fragment or dialog to a set-up method that fills its fields through static injector
 * helpers. Nothing is cached, so each provide call goes back through the factories.
 */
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
import dagger.internal.Preconditions;

/**
 * Every value taken from the CoreComponent passes through Preconditions.checkNotNullFromComponent,
 * so a null from the core component throws a NullPointerException at injection time instead of
 * later inside the screen.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  private final Context context;

  private final CoreComponent coreComponent;

  private final DaggerProfileComponent profileComponent = this;

  private final ProfileModule profileModule;

  private final NetworkMembersModule networkMembersModule;

  private final JobsModule jobsModule;

  private final UserModule userModule;

  private final AbilityTestModule abilityTestModule;

  private final AttachmentOpenerManagerProvider attachmentOpenerProvider;

  /**
   * Private, so instances come only from the Builder, which has already checked that both required
   * inputs were set.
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

  /**
   * Entry point: callers chain setContext and setCoreComponent on the returned builder and then
   * call build(). The declared return type is the interface, so the concrete Builder stays hidden.
   */
  public static ProfileComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Ability test chain, three levels deep. This repository needs the result of
   * provideAbilityTestRetrofit, which in turn needs the result of provideAbilityTestRemote, so one
   * call here runs all three factories once.
   */
  private AbilityTestRepository provideAbilityTestRepository() {
    return AbilityRepositoryFactory.provideAbilityTestRepository(
        abilityTestModule,
        provideAbilityTestRetrofit(),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager())
    );
  }

  /**
   * Builds the API client from the Context and four core services: UTM parameters, preferences,
   * analytics and the network logger. It is reached only through provideAbilityTestRetrofit.
   */
  private AbilityTestApiClient provideAbilityTestRemote() {
    return AbilityRetrofitFactory.provideAbilityTestRetrofit(
        abilityTestModule,
        context,
        Preconditions.checkNotNullFromComponent(coreComponent.utmParamsManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()),
        Preconditions.checkNotNullFromComponent(coreComponent.networkLogger())
    );
  }

  private AbilityTestService provideAbilityTestRetrofit() {
    return AbilityServiceFactory.provideAbilityTestService(
        abilityTestModule,
        provideAbilityTestRemote()
    );
  }

  /**
   * Called once for each activity injection, using the Context and the core toaster. Both activity
   * set-ups request a picker, but the fragments and the dialog do not.
   */
  private AttachmentPicker provideAttachmentManager() {
    return AttachmentOpenerManagerFactory.provideAttachmentOpenerManager(
        attachmentOpenerProvider,
        context,
        Preconditions.checkNotNullFromComponent(coreComponent.toaster())
    );
  }

  /**
   * Jobs chain: the repository sits on the JobsService from provideJobsApi, which wraps the core
   * component's apiClient.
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
        Preconditions.checkNotNullFromComponent(coreComponent.apiClient())
    );
  }

  /**
   * Members chain: the repository also receives analytics and preferences, and its MembersApi is
   * built on the same core apiClient as the jobs and user chains.
   */
  private MemberRepository provideMemberRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(
        networkMembersModule,
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()),
        provideMemberApi()
    );
  }

  private MembersApi provideMemberApi() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(
        networkMembersModule,
        Preconditions.checkNotNullFromComponent(coreComponent.apiClient())
    );
  }

  /**
   * User chain, with the same shape as the members chain: UserRequests sits on a MemberApi built
   * from the core apiClient.
   */
  private UserRequests provideUserRepository() {
    return UserRepositoryFactory.proxyProvideUserRepository(
        userModule,
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()),
        provideUserApi()
    );
  }

  private MemberApi provideUserApi() {
    return UserApiFactory.proxyProvideUserApi(
        userModule,
        Preconditions.checkNotNullFromComponent(coreComponent.apiClient())
    );
  }

  /**
   * Assembles the view-model factory from the Context, five core services and the four
   * repositories. Every call rebuilds all four repository chains. Both activity set-ups and
   * setUpMyProfileFragment call it, so each injected screen receives a ProfileViewModelFactory of
   * its own.
   */
  private ProfileViewModelFactory provideMemberProfileViewModel() {
    return ProfileModuleFactory.proxyProvideMemberProfileViewModel(
        profileModule,
        context,
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()),
        Preconditions.checkNotNullFromComponent(coreComponent.toaster()),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.utmParamsManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.adjustEventsManager()),
        provideMemberRepository(),
        provideUserRepository(),
        provideJobsRepository(),
        provideAbilityTestRepository()
    );
  }

  /**
   * Dialog set-up: only analytics and preferences are injected, with no view-model factory.
   */
  private ProfileCheckDialog setUpMyProfileItem(ProfileCheckDialog instance) {
    ProfileCheckDialogInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    ProfileCheckDialogInjector.setPreferencesManager(
        instance,
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager())
    );
    return instance;
  }

  /**
   * ProfileLocationFragment gets the view-model factory together with analytics, preferences and
   * the toaster.
   */
  private ProfileLocationFragment setUpMyProfileFragment(ProfileLocationFragment instance) {
    FragmentInjector.setViewModelFactory(instance, provideMemberProfileViewModel());
    FragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    FragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    FragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    return instance;
  }

  /**
   * LocationPromptFragment needs only analytics.
   */
  private LocationPromptFragment setUpMyProfileHeader(LocationPromptFragment instance) {
    LocationPromptInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  /**
   * Fills the shared activity fields first: locale, navigator and session through
   * ActivityInjector, then the connectivity checker and toaster through BaseActivityInjector.
   * After that it sets the four MemberProfileActivity fields. The caller must run this before the
   * activity reads any of them.
   */
  private MemberProfileActivity setUpMemberProfileActivity(MemberProfileActivity instance) {
    ActivityInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.localeManager()));
    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    BaseActivityInjector.injectConnectivityChecker(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityChecker()));
    BaseActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    MemberProfileActivity_MembersInjector.injectMemberProfileViewModel(
        instance,
        provideMemberProfileViewModel()
    );
    MemberProfileActivity_MembersInjector.injectPreferencesManager(
        instance,
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager())
    );
    MemberProfileActivity_MembersInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule())
    );
    MemberProfileActivity_MembersInjector.injectAttachmentManager(
        instance,
        provideAttachmentManager()
    );
    return instance;
  }

  /**
   * Sets the same shared activity fields as setUpMemberProfileActivity, followed by the
   * MyProfileActivity fields. These also include a remote config, which the member profile path
   * does not take.
   */
  private MyProfileActivity setUpMyProfileActivity(MyProfileActivity instance) {
    ActivityInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.localeManager()));
    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    BaseActivityInjector.injectConnectivityChecker(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityChecker()));
    BaseActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    MyProfileActivityInjector.injectViewModel(instance, provideMemberProfileViewModel());
    MyProfileActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    MyProfileActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    MyProfileActivityInjector.injectAttachmentManager(instance, provideAttachmentManager());
    MyProfileActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    return instance;
  }

  /**
   * Each public inject method delegates to its set-up method and ignores the returned instance,
   * because the fields are written onto the object passed in.
   */
  @Override
  public void injectMyProfileActivity(MyProfileActivity feature) {
    setUpMyProfileActivity(feature);
  }

  @Override
  public void injectMemberProfileActivity(MemberProfileActivity feature) {
    setUpMemberProfileActivity(feature);
  }

  /**
   * The interface names do not follow the target types. injectMyProfileFragment takes a
   * ProfileLocationFragment, injectMyProfileHeader takes a LocationPromptFragment, and
   * injectMyProfileItem takes a ProfileCheckDialog.
   */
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
   * Holds the two required inputs until build(). The modules cannot be set from outside and are
   * always created fresh in build().
   */
  private static final class Builder implements ProfileComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public ProfileComponent build() {
      // Throws, naming the missing type, if setContext or setCoreComponent was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerProfileComponent(
          new ProfileModule(), new NetworkMembersModule(), new UserModule(), new JobsModule(), new AbilityTestModule(), new AttachmentOpenerManagerProvider(), coreComponent, context);
    }

    /**
     * The value passes through Preconditions.checkNotNull before it is stored; the setter returns this so calls can be
     * chained.
     */
    @Override
    public Builder setContext(Context contextParam) {
      this.context = Preconditions.checkNotNull(contextParam);
      return this;
    }

    @Override
    public Builder setCoreComponent(CoreComponent coreComponentParam) {
      // Like setContext, this rejects null at once and returns the builder for chaining.
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }
  }
}
