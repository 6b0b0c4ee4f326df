/*
 * Wires the job seeking preference screens to their dependencies. A Builder collects a Context and
 * a CoreComponent, checks that both were given, and creates the component with new module
 * instances. Each public inject method delegates to a private one. That method sets the session
 * manager, navigator and connectivity checker through ActivityInjector, then the toaster and a
 * view model factory through the screen's own injector. The view model factory is assembled again
 * on every call from core services, the user and member repositories and the Context, and no field
 * holds it between injections.
 */
package com.calvaria.feat_career_preferences.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_career_preferences.JobSeekingPreferencesActivity;
import com.calvaria.feat_career_preferences.JobSeekingPreferencesActivityInjector;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.feat_career_preferences.availability_durations.AvailabilityDurationsActivityInjector;
import com.calvaria.feat_career_preferences.availability_durations.JobSeekingPreferencesAvailabilityDurationsActivity;
import com.calvaria.feat_career_preferences.departments.DepartmentsActivityInjector;
import com.calvaria.feat_career_preferences.departments.JobSeekingPreferencesDepartmentsActivity;
import com.calvaria.feat_career_preferences.job_types.JobTypesActivityInjector;
import com.calvaria.feat_career_preferences.job_types.JobSeekingPreferencesJobTypesActivity;
import com.calvaria.feat_career_preferences.locations.JobSeekingPreferencesLocationsActivity;
import com.calvaria.feat_career_preferences.locations.JobSeekingPreferencesLocationsActivityInjector;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.di.NetworkMembersModule;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;

public final class JobSeekingPreferencesComponentImpl implements JobSeekingPreferencesComponent {

  private final JobSeekingPreferencesComponentImpl componentImpl = this;


  /**
   * Only the main preferences screen also gets the preferences manager and analytics; the toaster
   * goes to injectResourceProvider.
   */
  private JobSeekingPreferencesActivity injectPreferencesActivity(
    JobSeekingPreferencesActivity instance) {
    // checkNotNullFromComponent throws a NullPointerException when the core component returns
    // null, so a missing core service fails here at injection rather than later in the screen.
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
    ActivityInjector.injectNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    ActivityInjector.injectConnectivityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.connectivityChecker()));
    JobSeekingPreferencesActivityInjector.injectResourceProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()));
    JobSeekingPreferencesActivityInjector.injectPreferencesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()));
    JobSeekingPreferencesActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    // Builds a new view model factory here, as every other inject method also does, so screens
    // never share one instance.
    JobSeekingPreferencesActivityInjector.injectViewModelFactory(instance, providePresenter());
    return instance;
  }

  /**
   * Uses the setter-named injector methods, but the screen receives the same toaster and view
   * model factory as the other list screens.
   */
  private JobSeekingPreferencesAvailabilityDurationsActivity injectAvailabilityDurationsActivity(
    JobSeekingPreferencesAvailabilityDurationsActivity instance) {
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
    ActivityInjector.injectNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    ActivityInjector.injectConnectivityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.connectivityChecker()));
    AvailabilityDurationsActivityInjector.setToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()));
    AvailabilityDurationsActivityInjector.setViewModelFactory(instance, providePresenter());
    return instance;
  }

  private JobSeekingPreferencesDepartmentsActivity injectDepartmentsActivity(
    JobSeekingPreferencesDepartmentsActivity instance) {
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
    ActivityInjector.injectNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    ActivityInjector.injectConnectivityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.connectivityChecker()));
    DepartmentsActivityInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()));
    DepartmentsActivityInjector.injectViewModelFactory(instance, providePresenter());
    return instance;
  }

  /**
   * Job types and locations follow the same sequence, each through its own injector class.
   */
  private JobSeekingPreferencesJobTypesActivity injectJobTypesActivity(
    JobSeekingPreferencesJobTypesActivity instance) {
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
    ActivityInjector.injectNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    ActivityInjector.injectConnectivityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.connectivityChecker()));
    JobTypesActivityInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()));
    JobTypesActivityInjector.injectViewModelFactory(instance, providePresenter());
    return instance;
  }

  private JobSeekingPreferencesLocationsActivity injectLocationsActivity(
    JobSeekingPreferencesLocationsActivity instance) {
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
    ActivityInjector.injectNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    ActivityInjector.injectConnectivityChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.connectivityChecker()));
    JobSeekingPreferencesLocationsActivityInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()));
    JobSeekingPreferencesLocationsActivityInjector.injectViewModelFactory(instance, providePresenter());
    return instance;
  }

  /**
   * The member repository needs the member API built just below. Both are requested from their
   * factories on every call, and no field caches them.
   */
  private MemberRepository provideMemberRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(memberModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), provideMemberApi());
  }

  private MembersApi provideMemberApi() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(memberModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
  }

  /**
   * Same shape as the member side: analytics, the preferences manager, and a user API built on the
   * core API client.
   */
  private UserRequests provideUserRepository() {
    return UserRepositoryFactory.proxyProvideUserRepository(userModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), provideUserApi());
  }

  private MemberApi provideUserApi() {
    return UserApiFactory.proxyProvideUserApi(userModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
  }

  /**
   * Passes values directly to the static factory method. The argument order must match
   * PresenterModule.providePresenter: context, analytics, toaster, user repository, member
   * repository, list repository, location repository. Each call resolves both repositories again.
   */
  private JobSeekingViewModelFactory providePresenter() {
    return PresenterProviderFactory.providePresenter(presenterModule, context, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()), provideUserRepository(), provideMemberRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.listRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.globeTrotterRepository()));
  }

  /**
   * The public entry points only delegate; the instance that the private methods return is
   * discarded.
   */
  @Override
  public void injectDepartments(JobSeekingPreferencesDepartmentsActivity activity) {
    injectDepartmentsActivity(activity);
  }

  @Override
  public void injectAvailabilityDurations(
    JobSeekingPreferencesAvailabilityDurationsActivity activity) {
    injectAvailabilityDurationsActivity(activity);
  }

  @Override
  public void injectLocations(JobSeekingPreferencesLocationsActivity fragment) {
    injectLocationsActivity(fragment);
  }

  @Override
  public void injectJobTypes(JobSeekingPreferencesJobTypesActivity fragment) {
    injectJobTypesActivity(fragment);
  }

  @Override
  public void injectPreferences(JobSeekingPreferencesActivity fragment) {
    injectPreferencesActivity(fragment);
  }

  /**
   * Returns a new Builder on each call, so builders are never shared.
   */
  public static JobSeekingPreferencesComponent.Factory builder() {
    return new Builder();
  }

  /**
   * Set once by the private constructor and fixed for the component's lifetime; the three modules
   * are created in Builder.build.
   */
  private final CoreComponent appComponent;

  private final PresenterModule presenterModule;

  private final UserModule userModule;

  private final NetworkMembersModule memberModule;

  private final Context context;

  /**
   * Private: only the Builder creates the component.
   */
  private JobSeekingPreferencesComponentImpl(PresenterModule presenterModuleParam,
      UserModule userModuleParam, NetworkMembersModule memberModuleParam,
      CoreComponent appComponentParam, Context contextParam) {
    this.appComponent = appComponentParam;
    this.presenterModule = presenterModuleParam;
    this.context = contextParam;
    this.userModule = userModuleParam;
    this.memberModule = memberModuleParam;

  }

  /**
   * Collects the two required inputs. The modules cannot be set from outside and are always new in
   * build.
   */
  private static final class Builder implements JobSeekingPreferencesComponent.Factory {
    private Context context;

    private CoreComponent appComponent;

    @Override
    public JobSeekingPreferencesComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type; for
      // example, build without setContext fails on Context.
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new JobSeekingPreferencesComponentImpl(new PresenterModule(), new UserModule(), new NetworkMembersModule(), appComponent, context);
    }

    @Override
    public Builder setContext(Context context) {
      // Rejects null at once with a NullPointerException instead of waiting for build.
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setAppComponent(CoreComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
