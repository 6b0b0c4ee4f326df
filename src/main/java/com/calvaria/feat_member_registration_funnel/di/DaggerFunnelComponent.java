/*
 * Wires the registration funnel's screens to their dependencies. The builder collects a Context
 * and a CoreComponent, and build() creates the two module objects. Each inject overload hands one
 * activity or fragment to a private method, which pushes analytics, session, toaster, preferences
 * and a ViewModelProvider.Factory into it through static injector helpers. Every core dependency
 * is read from the CoreComponent at injection time and checked for null. The factory is assembled
 * bottom-up: the member service built on the core component's retrofit() value feeds the user
 * repository, which goes into the view-model module along with the context, analytics, toaster and
 * list service.
 */
package com.calvaria.feat_member_registration_funnel.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_member_registration_funnel.FunnelActivityInjector;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelActivity;
import com.calvaria.feat_member_registration_funnel.experiences_educations.ExperiencesEducationsFragment;
import com.calvaria.feat_member_registration_funnel.experiences_educations.FactoryBinder;
import com.calvaria.feat_member_registration_funnel.experiences_educations.MemberRegistrationEditExperienceEducationActivity;
import com.calvaria.feat_member_registration_funnel.injection.PersonalInformationFragment;
import com.calvaria.feat_member_registration_funnel.injection.ToasterFactoryInjector;
import com.calvaria.feat_member_registration_funnel.languages.FragmentInjector;
import com.calvaria.feat_member_registration_funnel.languages.LanguagesFragment;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterFragment;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterFragmentInjector;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;

import dagger.internal.Preconditions;

public final class DaggerFunnelComponent implements FunnelComponent {
  /**
   * Created by build(). It has no fields of its own, so it only serves as the receiver for
   * provideViewModel.
   */
  private final ViewModelModule viewModelModule;

  /**
   * Passed into every ViewModelProvider.Factory this component builds; build() refuses to run
   * without it.
   */
  private final Context context;

  /**
   * Receiver for the user repository and member API provision calls; build() creates it alongside
   * the view-model module.
   */
  private final UserModule userNetworkModule;

  /**
   * Source of all shared app-wide dependencies. Each call site reads it again rather than caching
   * the values in this component.
   */
  private final CoreComponent coreComponent;

  private final DaggerFunnelComponent component = this;

  /**
   * Private, so instances come only from the builder, which has already checked that context and
   * coreComponent are non-null.
   */
  private DaggerFunnelComponent(ViewModelModule viewModelModuleParam,
      UserModule userNetworkModuleParam, CoreComponent coreComponentParam,
      Context contextParam) {

    this.coreComponent = coreComponentParam;
    this.viewModelModule = viewModelModuleParam;
    this.context = contextParam;
    this.userNetworkModule = userNetworkModuleParam;

  }

  public static FunnelComponent.Builder builder() {
    return new DaggerFunnelComponentBuilder();
  }

  private ExperiencesEducationsFragment injectExperienceEducationFragment(
      ExperiencesEducationsFragment instance) {
    // Fragments of this kind get only the analytics logger and a view-model factory.
    // checkNotNullFromComponent throws if the core component returns null, so null is never passed
    // on to the fragment.
    BaseInjector.setAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    FactoryBinder.bindFactory(instance, provideViewModelFactory());

    return instance;
  }

  private LanguagesFragment injectLanguageFragment(LanguagesFragment instance) {
    BaseInjector.setAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    FragmentInjector.setViewModelFactory(instance, provideViewModelFactory());

    return instance;
  }

  private MemberRegistrationEditExperienceEducationActivity injectExperienceEducationActivity(
      MemberRegistrationEditExperienceEducationActivity instance) {
    // The edit activity gets the three base activity dependencies but no view-model factory,
    // unlike the funnel activity below.
    ActivityInjector.setAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    ActivityInjector.setAppUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.appUtils()));
    ActivityInjector.setUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.userSession()));

    return instance;
  }

  private MemberRegistrationFunnelActivity injectFunnelActivity(
      MemberRegistrationFunnelActivity instance) {
    // The funnel activity gets the same three base dependencies, then the analytics module, a
    // view-model factory and the toaster, in that order.
    ActivityInjector.setAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    ActivityInjector.setAppUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.appUtils()));
    ActivityInjector.setUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.userSession()));
    FunnelActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    FunnelActivityInjector.setViewModelFactory(instance, provideViewModelFactory());
    FunnelActivityInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));

    return instance;
  }

  private PersonalInformationFragment injectPersonalInfoFragment(PersonalInformationFragment instance) {
    BaseInjector.setAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    ToasterFactoryInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    ToasterFactoryInjector.injectViewModelFactory(instance, provideViewModelFactory());

    return instance;
  }

  private SkipRegisterFragment injectContactFragment(SkipRegisterFragment instance) {
    // Analytics, preferences and the factory are set directly; this fragment gets no analytics
    // logger through BaseInjector.
    SkipRegisterFragmentInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    SkipRegisterFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferences()));
    SkipRegisterFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());

    return instance;
  }

  private UserRequests provideUserRepository() {
    // The repository is built from the user module, the analytics module, preferences and a member
    // service. The service comes from a new provideUserService call, so each repository is paired
    // with its own service lookup.
    return UserRepositoryFactory.proxyProvideUserRepository(userNetworkModule, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.preferences()), provideUserService());
  }

  private MemberApi provideUserService() {
    // Resolves the member API from the core component's retrofit() value. This is the bottom of
    // the chain that provideViewModelFactory starts.
    return UserApiFactory.proxyProvideUserApi(userNetworkModule, Preconditions.checkNotNullFromComponent(coreComponent.retrofit()));
  }

  private ViewModelProvider.Factory provideViewModelFactory() {
    // Nothing is cached: every injection that needs a factory runs the whole service, repository
    // and factory chain again. ProvideViewModelFactory rejects a null result.
    return ProvideViewModelFactory.proxyProvideViewModel(viewModelModule, context, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.toaster()), provideUserRepository(), Preconditions.checkNotNullFromComponent(coreComponent.listService()));
  }

  /**
   * Each public inject overload only delegates. The matching private method does the work, and its
   * return value is dropped.
   */
  @Override
  public void inject(SkipRegisterFragment fragment) {
    injectContactFragment(fragment);
  }

  @Override
  public void inject(ExperiencesEducationsFragment target) {
    injectExperienceEducationFragment(target);
  }

  @Override
  public void inject(LanguagesFragment target) {
    injectLanguageFragment(target);
  }

  @Override
  public void inject(MemberRegistrationFunnelActivity target) {
    injectFunnelActivity(target);
  }

  @Override
  public void inject(MemberRegistrationEditExperienceEducationActivity target) {
    injectExperienceEducationActivity(target);
  }

  @Override
  public void inject(PersonalInformationFragment fragment) {
    injectPersonalInfoFragment(fragment);
  }

  /**
   * Mutable collector for the two required inputs. Its setters return this, so they can be chained
   * in any order before build().
   */
  private static final class DaggerFunnelComponentBuilder implements FunnelComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    private DaggerFunnelComponentBuilder() {
    }

    @Override
    public FunnelComponent build() {
      // If either input is missing, build() throws an IllegalStateException naming the absent
      // class, so a half-configured component is never created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerFunnelComponent(new ViewModelModule(), new UserModule(), coreComponent, context);
    }

    @Override
    public DaggerFunnelComponentBuilder setContext(Context context) {
      // A null argument is rejected here with a NullPointerException, earlier than the check in
      // build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DaggerFunnelComponentBuilder setCoreComponent(
        CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
