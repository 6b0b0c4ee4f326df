/*
 * Wires the terms-and-conditions activity and dialog with their dependencies. Shared services come
 * from a CoreComponent, while the view-model factory is built here. The builder must get both a
 * context and a core component before build, which creates a fresh TermsConditionsModule and
 * UserModule. Each inject call fills the target's fields through static injector helpers. The
 * view-model factory is assembled on demand by chaining provideUserService into
 * provideUserRepository into provideTermsPresenter, so each injection gets new instances of these
 * three rather than shared ones.
 */
package com.calvaria.feat_terms_conditions.di;

import android.content.Context;

import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_terms_conditions.TermsConditionsActivity;
import com.calvaria.feat_terms_conditions.TermsConditionsActivityInjector;
import com.calvaria.feat_terms_conditions.TermsConditionsDialog;
import com.calvaria.feat_terms_conditions.TermsConditionsDialogInjector;
import com.calvaria.feat_terms_conditions.TermsConditionsViewModelFactory;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;

public final class DaggerTermsConditionsComponent implements TermsConditionsComponent {
  /**
   * Source of every shared service injected here. Each value read from it is checked non-null
   * before use, so a CoreComponent that returns null fails with an exception at injection time
   * rather than leaving a null field.
   */
  private final CoreComponent coreComponent;

  private final TermsConditionsModule module;

  private final UserModule networkModule;

  private final DaggerTermsConditionsComponent self = this;

  private DaggerTermsConditionsComponent(TermsConditionsModule module, UserModule networkModule,
      CoreComponent coreComponent, Context context) {
    this.coreComponent = coreComponent;
    this.module = module;
    this.networkModule = networkModule;
  }

  public static TermsConditionsComponent.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Only the analytics logger is set on the dialog; it gets none of the session, config or tracker
   * fields the activity receives.
   */
  private TermsConditionsDialog injectFragment3(TermsConditionsDialog instance) {
    TermsConditionsDialogInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  /**
   * Fills the fields declared for every activity (session, remote config, tracker) first, then
   * this screen's own fields. The view-model factory is built fresh through provideTermsPresenter,
   * so a second inject call would give the activity a new factory and repository.
   */
  private TermsConditionsActivity injectActivity(TermsConditionsActivity instance) {
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    ActivityInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    ActivityInjector.injectTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    TermsConditionsActivityInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    TermsConditionsActivityInjector.injectViewModelFactory(instance, provideTermsPresenter());
    TermsConditionsActivityInjector.injectLogoutManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.logoutManager()));
    TermsConditionsActivityInjector.injectToaster(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    return instance;
  }

  private UserRequests provideUserRepository() {
    // The repository combines the network module, analytics, the core user store, and the API
    // built by provideUserService.
    return UserRepositoryFactory.proxyProvideUserRepository(networkModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userStore()), provideUserService());
  }

  private MemberApi provideUserService() {
    // The API client is created from the core component's Retrofit instance through the network
    // module.
    return UserApiFactory.proxyProvideUserApi(networkModule, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.retrofit()));
  }

  private TermsConditionsViewModelFactory provideTermsPresenter() {
    return TermsConditionsModuleFactory.provide(module, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), provideUserRepository());
  }

  @Override
  public void injectFragment(TermsConditionsDialog terms_docs_dialog) {
    injectFragment3(terms_docs_dialog);
  }

  @Override
  public void inject(TermsConditionsActivity activity) {
    injectActivity(activity);
  }

  private static final class BuilderImpl implements TermsConditionsComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public TermsConditionsComponent build() {
      // Both builder inputs are checked here, so calling build without either setter throws; the
      // setters themselves reject null at once.
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerTermsConditionsComponent(new TermsConditionsModule(), new UserModule(), coreComponent, context);
    }

    @Override
    public BuilderImpl context(Context context) {
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public BuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = dagger.internal.Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
