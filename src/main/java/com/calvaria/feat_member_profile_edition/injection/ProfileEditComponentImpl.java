/*
 * Implements the profile-editing injection contract by wiring every dependency by hand, on demand.
 * Each public inject method forwards to a private helper, and that helper calls static setters on
 * the target with values taken from the shared core component or built by small provider methods.
 * Those providers chain into one another, so one view-model factory pulls in an attachment picker,
 * user, search and member repositories, and the network services beneath them. The component
 * caches nothing: every injection rebuilds the whole chain and re-reads the core component,
 * checking each read for null. Instances come only from builder(), which requires a context and a
 * core component before build().
 */
package com.calvaria.feat_member_profile_edition.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_member_profile_edition.EditFragmentInjector;
import com.calvaria.feat_member_profile_edition.EditMyProfileActivity;
import com.calvaria.feat_member_profile_edition.EditMyProfileActivityInjector;
import com.calvaria.feat_member_profile_edition.EditMyProfileViewModelFactory;
import com.calvaria.feat_member_profile_edition.awards.AwardsFragment;
import com.calvaria.feat_member_profile_edition.cvedit.EditCvFragment;
import com.calvaria.feat_member_profile_edition.edit.ProfileEditFragment;
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;
import com.calvaria.feat_member_profile_edition.introduction.IntroductionEditFragment;
import com.calvaria.feat_member_profile_edition.languages.EditLanguagesFragment;
import com.calvaria.feat_member_profile_edition.location.EditLocationFragment;
import com.calvaria.feat_member_profile_edition.personal_information.EditPersonalInformationFragment;
import com.calvaria.feat_member_profile_edition.phone.PhoneFragment;
import com.calvaria.feat_member_profile_edition.section.SectionEditFragment;
import com.calvaria.feat_member_profile_edition.skills.EditSkillsFragment;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerFactory;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider;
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
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.di.NetworkMembersModule;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;

import dagger.internal.Preconditions;

/**
 * Holds only the construction inputs, all final and set once in the private constructor, so one
 * component can serve any number of injections, and each injection gets newly provided objects.
 */
public final class ProfileEditComponentImpl implements ProfileEditComponent {
  private final ProfileEditComponentImpl self = this;
  /**
   * Source of the app-wide services. Every accessor result passes through
   * checkNotNullFromComponent, which throws NullPointerException if the core component returns
   * null.
   */
  private final CoreComponent coreComponent;

  private final ProfileEditModule module;

  /**
   * Android context given both to the attachment picker provider and to the view-model factory.
   */
  private final Context context;

  /**
   * Module objects are passed as the first argument to their static provider factories, and the
   * builder creates a new one of each on every build().
   */
  private final AttachmentOpenerManagerProvider attachmentModule;

  private final UserModule userModule;

  private final SearchModule searchModule;

  private final NetworkMembersModule networkMembersModule;

  /**
   * Private, so builder() is the only way in; by this point the builder has already rejected a
   * null context or core component.
   */
  private ProfileEditComponentImpl(
      ProfileEditModule module, UserModule userModule,
      SearchModule searchModule, NetworkMembersModule networkMembersModule,
      AttachmentOpenerManagerProvider attachmentModule, CoreComponent coreComponent,
      Context contextParam) {
    this.coreComponent=coreComponent;
    this.module = module;
    this.context=contextParam;
    this.attachmentModule=attachmentModule;
    this.userModule=userModule;
    this.searchModule=searchModule;
    this.networkMembersModule=networkMembersModule;
  }

  /**
   * Each public inject method forwards to a private helper that returns the same instance it
   * received; that return value is discarded here.
   */
  @Override
  public void injectExperience(ExperienceEditFragment fragment) {
    injectExperience2(fragment);
  }

  @Override
  public void injectEducation(EditEducationFragment fragment) {
    injectEducation2(fragment);
  }

  @Override
  public void injectAwards(AwardsFragment fragment) {
    injectAwards2(fragment);
  }

  @Override
  public void injectSectionEdit(SectionEditFragment fragment) {
    injectSectionEdit2(fragment);
  }

  /**
   * The activity goes to a helper that uses the activity setters and a smaller set of
   * fragment-style setters rather than the full EditFragmentInjector set.
   */
  @Override
  public void injectActivity(EditMyProfileActivity activity) {
    injectEditMyProfileActivity(activity);
  }

  @Override
  public void injectLanguages(EditLanguagesFragment fragment) {
    injectLanguages2(fragment);
  }

  @Override
  public void injectCv(EditCvFragment fragment) {
    injectCv2(fragment);
  }

  @Override
  public void injectPhone(PhoneFragment fragment) {
    injectPhone2(fragment);
  }

  @Override
  public void injectIntroduction(IntroductionEditFragment fragment) {
    injectIntroduction2(fragment);
  }

  /**
   * This is the edit-package ProfileEditFragment, as imported; the edit2 class is handled by
   * injectProfileSection.
   */
  @Override
  public void injectProfileEdit(ProfileEditFragment fragment) {
    injectProfileEdit2(fragment);
  }

  @Override
  public void injectLocation(EditLocationFragment fragment) {
    // Location fragments go through injectPlace, which applies the same eight fragment setters as
    // every other fragment helper.
    injectPlace(fragment);
  }

  @Override
  public void injectProfileSection(com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment fragment) {
    injectProfileSection2(fragment);
  }

  @Override
  public void injectPersonalInformation(EditPersonalInformationFragment fragment) {
    injectPersonalInformation2(fragment);
  }

  @Override
  public void injectSkills(EditSkillsFragment fragment) {
    injectSkills2(fragment);
  }

  /**
   * Every fragment helper runs the same eight steps: screen tools through BaseInjector, then
   * view-model factory, analytics, toaster, attachment picker, preferences, image picker and
   * location manager through EditFragmentInjector. One call reads toaster() three times (the
   * setter, the picker built inside the view-model factory, and the picker set directly), and it
   * reads analyticsModule() and preferencesManager() four times each. A null from any read throws
   * NullPointerException partway through, and the setters already applied stay applied.
   */
  private EditPersonalInformationFragment injectPersonalInformation2(
      EditPersonalInformationFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    // ProfileEditModule builds a new view-model factory on each call, so two fragments injected by
    // this component never share one factory object.
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    // Requested separately from the picker passed into the view-model factory above, so the
    // fragment and its factory each hold whatever the attachment provider returned for its own
    // call.
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Same sequence for the edit2-package fragment; the fully qualified type keeps it apart from the
   * imported edit-package class.
   */
  private com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment injectProfileSection2(
      com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Same eight setters as the other fragment helpers. The helpers share no code, so changing the
   * set for one fragment type means editing only its helper.
   */
  private SectionEditFragment injectSectionEdit2(SectionEditFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Skills fragments also receive the image picker and location manager, since no helper trims the
   * set for a particular screen.
   */
  private EditSkillsFragment injectSkills2(EditSkillsFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Builds a member repository from analytics, preferences and a new members service; only
   * getProfileEditViewModel calls it.
   */
  private MemberRepository getMemberRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(networkMembersModule, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()), getMemberService());
  }

  /**
   * Wraps the core network client, which, as in the other two service providers, is re-read and
   * null-checked on every call.
   */
  private MembersApi getMemberService() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(networkMembersModule, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
  }

  /**
   * Search repository over a new search service; unlike the user and member repositories, it takes
   * no analytics or preferences.
   */
  private SearchDataSource getSearchRepository() {
    return ProvideRepositoryFactory.provideRepository(searchModule, getSearchService());
  }

  private SearchService getSearchService() {
    return ProvideSearchServiceFactory.provideSearchService(searchModule, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
  }

  /**
   * User repository built the same way as the member one: analytics, preferences, and a user API
   * over the network client.
   */
  private UserRequests getUserRepository() {
    return UserRepositoryFactory.proxyProvideUserRepository(userModule, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()), getUserService());
  }

  private MemberApi getUserService() {
    return UserApiFactory.proxyProvideUserApi(userModule, Preconditions.checkNotNullFromComponent(coreComponent.networkClient()));
  }

  /**
   * Assembles every argument of the view-model factory in one expression. One call builds the
   * attachment picker and the user, search and member repositories with their three services,
   * reading networkClient() three times. The list, globeTrotter and utils repositories come
   * straight from the core component. Java evaluates arguments left to right, so a null accessor
   * stops the chain at that point, and later arguments are never built.
   */
  private EditMyProfileViewModelFactory getProfileEditViewModel() {
    return ProfileEditModule_ProvideFactory.provideProfileEditViewModel(module, context, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()), getAttachmentManager(), getUserRepository(), Preconditions.checkNotNullFromComponent(coreComponent.listRepository()), getSearchRepository(), getMemberRepository(), Preconditions.checkNotNullFromComponent(coreComponent.globeTrotterRepository()), Preconditions.checkNotNullFromComponent(coreComponent.utilsRepository()));
  }

  /**
   * Each call goes back to the attachment provider with the stored context and a freshly read
   * toaster.
   */
  private AttachmentPicker getAttachmentManager() {
    return AttachmentOpenerManagerFactory.provideAttachmentOpenerManager(attachmentModule, context, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
  }

  /**
   * The only public way to construct a component; each call returns an independent builder.
   */
  public static ProfileEditComponentBuilder builder() {
    return new ProfileEditBuilderImpl();
  }

  private ProfileEditFragment injectProfileEdit2(ProfileEditFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Same sequence as the other fragment helpers, so the awards screen gets the full fragment set.
   */
  private AwardsFragment injectAwards2(AwardsFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Phone fragments get the same view-model factory type as every other screen, built new for this
   * call.
   */
  private PhoneFragment injectPhone2(PhoneFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * The CV fragment's attachment picker, like every fragment's, is requested separately from the
   * one inside its view-model factory.
   */
  private EditCvFragment injectCv2(EditCvFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  private EditEducationFragment injectEducation2(EditEducationFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Returns the instance it was given, matching the other helpers; the public wrapper ignores the
   * result.
   */
  private ExperienceEditFragment injectExperience2(ExperienceEditFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  private IntroductionEditFragment injectIntroduction2(IntroductionEditFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  private EditLanguagesFragment injectLanguages2(EditLanguagesFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * Fills an EditLocationFragment with the standard eight fragment setters.
   */
  private EditLocationFragment injectPlace(EditLocationFragment instance) {
    BaseInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    EditFragmentInjector.setViewModelFactory(instance, getProfileEditViewModel());
    EditFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditFragmentInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    EditFragmentInjector.setAttachmentManager(instance, getAttachmentManager());
    EditFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    EditFragmentInjector.setImagePicker(instance, Preconditions.checkNotNullFromComponent(coreComponent.imagePicker()));
    EditFragmentInjector.setLocationManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.locationManager()));
    return instance;
  }

  /**
   * The activity gets a different set than the fragments: activity tools, services and the
   * permissions manager,
   * and no attachment picker, image picker, preferences or location manager. It still receives its
   * own new view-model factory, separate from any fragment's.
   */
  private EditMyProfileActivity injectEditMyProfileActivity(EditMyProfileActivity instance) {
    // Screen tools, activity tools and activity services go through ActivityInjector; the
    // remaining four go through EditMyProfileActivityInjector.
    ActivityInjector.setScreenTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.screenTools()));
    ActivityInjector.setActivityTools(instance, Preconditions.checkNotNullFromComponent(coreComponent.activityTools()));
    ActivityInjector.setActivityServices(instance, Preconditions.checkNotNullFromComponent(coreComponent.activityServices()));
    // The permissions manager slot is filled from coreComponent.resourceProvider().
    EditMyProfileActivityInjector.setPermissionsManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.resourceProvider()));
    EditMyProfileActivityInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    EditMyProfileActivityInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    // Building this factory reads toaster() once more for its own attachment picker, so an
    // activity injection reads toaster() twice in all.
    EditMyProfileActivityInjector.setViewModelFactory(instance, getProfileEditViewModel());
    return instance;
  }

  /**
   * Mutable holder for the two required inputs; if a setter is called twice, the last value is
   * kept.
   */
  private static final class ProfileEditBuilderImpl implements ProfileEditComponentBuilder {
    private CoreComponent coreComponent;

    private Context context;

    @Override
    public ProfileEditComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so a
      // forgotten setter fails here rather than at injection time.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Each build() creates new module objects but reuses the same context and core component, so
      // two components built from one builder share those two inputs.
      return new ProfileEditComponentImpl(
          new ProfileEditModule(), new UserModule(), new SearchModule(), new NetworkMembersModule(), new AttachmentOpenerManagerProvider(), coreComponent, context);
    }

    @Override
    public ProfileEditBuilderImpl setContext(Context context) {
      // Rejects null at once with NullPointerException, so build() only sees null for a setter
      // that was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ProfileEditBuilderImpl setCoreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
