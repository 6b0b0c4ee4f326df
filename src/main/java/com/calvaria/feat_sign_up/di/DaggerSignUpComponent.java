/*
 * Dagger component for the sign-up feature. It fills the injectable fields of the two registration
 * activities, the sign-in and sign-up fragments, and the e-mail confirmation dialog. A caller sets
 * a Context and a CoreComponent on the builder, calls build, then calls one inject method. Each
 * inject method forwards to a private fill method that writes values through the per-type injector
 * classes. App-wide objects are read from the CoreComponent, and each is null-checked. The auth,
 * user and settings repositories and the ViewModelProvider.Factory come from chained provider
 * methods that the component reruns on every call, because it stores none of their results.
 */
package com.calvaria.feat_sign_up.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_sign_up.dialogs.ConfirmEmailDialog;
import com.calvaria.feat_sign_up.dialogs.ConfirmEmailInjector;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageInjector;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_sign_up.register.RegisterActivityInjector;
import com.calvaria.feat_sign_up.register.signin.SignInFragment;
import com.calvaria.feat_sign_up.register.signin.SignInFragmentInjector;
import com.calvaria.feat_sign_up.register.signup.SignUpFragment;
import com.calvaria.feat_sign_up.register.signup.SignUpFragmentInjector;
import com.calvaria.lib_network_auth.AuthClient;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_auth.di.AuthModule;
import com.calvaria.lib_network_auth.di.AuthRepositoryFactory;
import com.calvaria.lib_network_auth.di.AuthServiceFactory;
import com.calvaria.lib_network_auth.di.EssecRetrofitFactory;
import com.calvaria.lib_network_auth.di.EssecServiceFactory;
import com.calvaria.lib_network_auth.essec.EssecRetrofit;
import com.calvaria.lib_network_auth.essec.EssecService;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;
import com.dallavio.lib_network_settings.MobileSettingsSource;
import com.dallavio.lib_network_settings.SettingsService;
import com.dallavio.lib_network_settings.di.SettingsModule;
import com.dallavio.lib_network_settings.di.SettingsRepositoryFactory;
import com.dallavio.lib_network_settings.di.SettingsServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerSignUpComponent implements SignUpComponent {
  /**
   * Source of every app-wide dependency. Each value read from it passes through
   * checkNotNullFromComponent, which throws if the core component returns null.
   */
  private final CoreComponent appModule;

  private final UserModule userModule;

  private final AuthModule authModule;

  private final SettingsModule settingsModule;

  /**
   * The four module instances come from build through their no-argument constructors and serve
   * only as receivers for the provider calls below.
   */
  private final SignUpModule signUpModule;

  private final DaggerSignUpComponent component = this;

  /**
   * Reachable only through Builder.build, which supplies fresh modules and the two values the
   * builder has already checked.
   */
  private DaggerSignUpComponent(
      SignUpModule signUpModuleParam,
      AuthModule authModuleParam,
      UserModule userModuleParam,
      SettingsModule settingsModuleParam,
      CoreComponent appModuleParam,
      Context contextParam) {

    this.appModule = appModuleParam;
    this.signUpModule = signUpModuleParam;
    this.authModule = authModuleParam;
    this.userModule = userModuleParam;
    this.settingsModule = settingsModuleParam;
  }

  /**
   * Both context and appModule must be set on the returned builder before build, or build throws.
   */
  public static SignUpComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each inject method delegates to its fill method and discards the returned instance.
   */
  @Override
  public void injectRegisterDetailsFragment(SignUpFragment fragment) {
    fillRegisterDetailsFragment(fragment);
  }

  @Override
  public void injectRegisterActivity(RegisterActivity activity) {
    fillRegisterActivity(activity);
  }

  @Override
  public void injectRegisterLandingPageActivity(RegisterLandingPageActivity activity) {
    fillRegisterLandingPage(activity);
  }

  @Override
  public void injectRegisterFormFragment(SignInFragment fragment) {
    fillRegisterFormFragment(fragment);
  }

  @Override
  public void injectConfirmEmailDialog(ConfirmEmailDialog dialog) {
    fillConfirmEmailDialog(dialog);
  }

  /**
   * Builds the auth repository from the network client, the Essec data source and the preferences
   * manager. Calling it runs authClient, authDataSource and authApiService.
   */
  private AuthService authRepository() {
    return AuthRepositoryFactory.proxyProvideAuthRepository(
        authModule, authClient(), authDataSource(), Preconditions.checkNotNullFromComponent(appModule.preferencesManager()));
  }

  /**
   * Uses the core component's general retrofit, not the auth-specific one that authClient uses.
   */
  private SettingsService settingsService() {
    return SettingsServiceFactory.proxyProvideSettingsService(
        settingsModule, Preconditions.checkNotNullFromComponent(appModule.retrofit()));
  }

  /**
   * Assembles the factory that activities and fragments use to create view models. Each call
   * reruns authRepository, userRepository and settingsRepository, so every inject that needs a
   * factory walks the whole provider chain again.
   */
  private ViewModelProvider.Factory viewModelFactory() {
    return SignUpModuleFactory.provideViewModel(
        signUpModule,
        Preconditions.checkNotNullFromComponent(appModule.analytics()),
        Preconditions.checkNotNullFromComponent(appModule.utmParamsManager()),
        Preconditions.checkNotNullFromComponent(appModule.preferencesManager()),
        Preconditions.checkNotNullFromComponent(appModule.adjustEventsManager()),
        Preconditions.checkNotNullFromComponent(appModule.adjustManager()),
        authRepository(),
        userRepository(),
        settingsRepository());
  }

  /**
   * Wraps the Essec retrofit holder from authApiService into the data source that authRepository
   * consumes.
   */
  private EssecService authDataSource() {
    return EssecServiceFactory.proxyProvideEssecService(authModule, authApiService());
  }

  /**
   * Unlike the other API providers here, this one is built from the preferences manager rather
   * than from a retrofit instance.
   */
  private EssecRetrofit authApiService() {
    return EssecRetrofitFactory.proxyProvideEssecRetrofit(
        authModule, Preconditions.checkNotNullFromComponent(appModule.preferencesManager()));
  }

  /**
   * Uses the auth-specific retrofit from the core component.
   */
  private AuthClient authClient() {
    return AuthServiceFactory.proxyProvideAuthService(
        authModule, Preconditions.checkNotNullFromComponent(appModule.authRetrofit()));
  }

  /**
   * The user repository needs analytics and preferences in addition to the API from userService.
   */
  private UserRequests userRepository() {
    return UserRepositoryFactory.proxyProvideUserRepository(
        userModule, Preconditions.checkNotNullFromComponent(appModule.analytics()), Preconditions.checkNotNullFromComponent(appModule.preferencesManager()), userService());
  }

  private MemberApi userService() {
    return UserApiFactory.proxyProvideUserApi(userModule, Preconditions.checkNotNullFromComponent(appModule.retrofit()));
  }

  /**
   * settingsService supplies the API that this repository wraps.
   */
  private MobileSettingsSource settingsRepository() {
    return SettingsRepositoryFactory.proxyProvideSettingsRepository(settingsModule, settingsService());
  }

  /**
   * Base activity fields are written through ActivityInjector first, then the
   * registration-specific ones. viewModelFactory runs last and triggers the full repository chain.
   */
  private RegisterActivity fillRegisterActivity(RegisterActivity instance) {
    ActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appModule.userManager()));
    ActivityInjector.injectAppSettings(instance, Preconditions.checkNotNullFromComponent(appModule.appSettings()));
    ActivityInjector.injectNetworkMonitor(instance, Preconditions.checkNotNullFromComponent(appModule.networkMonitor()));
    RegisterActivityInjector.injectBraze(instance, Preconditions.checkNotNullFromComponent(appModule.brazeManager()));
    RegisterActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appModule.preferencesManager()));
    RegisterActivityInjector.injectLinkedIn(instance, Preconditions.checkNotNullFromComponent(appModule.callbackManager()));
    RegisterActivityInjector.injectAdjustEventsManager(instance, Preconditions.checkNotNullFromComponent(appModule.adjustEventsManager()));
    RegisterActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    RegisterActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(appModule.errorHandler()));
    RegisterActivityInjector.injectUtmParamsManager(instance, Preconditions.checkNotNullFromComponent(appModule.utmParamsManager()));
    RegisterActivityInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Writes the same set of fields as fillRegisterActivity, in a different order, through the
   * landing-page injector.
   */
  private RegisterLandingPageActivity fillRegisterLandingPage(RegisterLandingPageActivity instance
      ) {
    ActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appModule.userManager()));
    ActivityInjector.injectAppSettings(instance, Preconditions.checkNotNullFromComponent(appModule.appSettings()));
    ActivityInjector.injectNetworkMonitor(instance, Preconditions.checkNotNullFromComponent(appModule.networkMonitor()));
    RegisterLandingPageInjector.injectBraze(instance, Preconditions.checkNotNullFromComponent(appModule.brazeManager()));
    RegisterLandingPageInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(appModule.errorHandler()));
    RegisterLandingPageInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    RegisterLandingPageInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appModule.preferencesManager()));
    RegisterLandingPageInjector.injectAdjustEventsManager(instance, Preconditions.checkNotNullFromComponent(appModule.adjustEventsManager()));
    RegisterLandingPageInjector.injectLinkedIn(instance, Preconditions.checkNotNullFromComponent(appModule.callbackManager()));
    RegisterLandingPageInjector.injectUtmParamsManager(instance, Preconditions.checkNotNullFromComponent(appModule.utmParamsManager()));
    RegisterLandingPageInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Fragments get the user manager through BaseInjector, plus only analytics and the view-model
   * factory.
   */
  private SignInFragment fillRegisterFormFragment(SignInFragment instance) {
    BaseInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appModule.userManager()));
    SignInFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    SignInFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  private SignUpFragment fillRegisterDetailsFragment(SignUpFragment instance) {
    BaseInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appModule.userManager()));
    SignUpFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    SignUpFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * The dialog receives only analytics, so injecting it builds no repositories or view-model
   * factory.
   */
  private ConfirmEmailDialog fillConfirmEmailDialog(ConfirmEmailDialog instance) {
    ConfirmEmailInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once with checkNotNull.
   */
  private static final class Builder implements SignUpComponent.Builder {
    private Context context;

    private CoreComponent appModule;

    @Override
    public Builder appModule(CoreComponent appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public SignUpComponent build() {
      // Both checks run before construction, so a builder missing either value fails here with the
      // missing type named.
      Preconditions.checkBuilderRequirement(this.context, Context.class);
      Preconditions.checkBuilderRequirement(this.appModule, CoreComponent.class);
      return new DaggerSignUpComponent(
          new SignUpModule(),
          new AuthModule(),
          new UserModule(),
          new SettingsModule(),
          appModule,
          context);
    }
  }
}
