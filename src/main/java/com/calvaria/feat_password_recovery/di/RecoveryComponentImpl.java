/*
 * Implements RecoveryComponent by wiring objects from the CoreComponent into both recovery
 * activities. builder() returns a Builder that requires a context and a core component, and
 * build() creates a new RecoveryModule and PasswordModule. Each inject call first sets the
 * activity fields common to both screens (user manager, preferences, navigator), then that
 * activity's own fields, including a ViewModelProvider.Factory built from the network client
 * through PasswordService and PasswordRepository. Nothing is cached, so every injection creates a
 * new service, repository and factory.
 */
package com.calvaria.feat_password_recovery.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_password_recovery.recover.RecoverActivityInjector;
import com.calvaria.feat_password_recovery.recover.RetrievePasswordActivity;
import com.calvaria.feat_password_recovery.reset.PasswordResetActivity;
import com.calvaria.feat_password_recovery.reset.PasswordResetActivityInjector;
import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.lib_network_password.PasswordService;
import com.calvaria.lib_network_password.di.PasswordModule;
import com.calvaria.lib_network_password.di.PasswordRepositoryFactory;
import com.calvaria.lib_network_password.di.PasswordServiceFactory;

import dagger.internal.Preconditions;

public final class RecoveryComponentImpl implements RecoveryComponent {
  private final CoreComponent appModule;

  private final RecoveryModule recoverModule;

  private final PasswordModule networkModule;

  private final Context context;

  private final RecoveryComponentImpl self = this;

  private RecoveryComponentImpl(RecoveryModule recoverModuleParam,
      PasswordModule networkModuleParam, CoreComponent appModuleParam,
      Context contextParam) {
    this.appModule = appModuleParam;
    this.recoverModule = recoverModuleParam;
    this.context = contextParam;
    this.networkModule = networkModuleParam;

  }

  public static RecoveryComponent.Factory builder() {
    return new Builder();
  }

  private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {
    // checkNotNullFromComponent throws NullPointerException when the core component returns null,
    // so a missing dependency fails during injection rather than later in the activity.
    ActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appModule.userManager()));
    ActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appModule.preferences()));
    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appModule.navigator()));
    PasswordResetActivityInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(appModule.analyticsLogger()));
    PasswordResetActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(appModule.toastFactory()));
    // Unlike the retrieve activity, this one also receives the toast factory directly.
    PasswordResetActivityInjector.injectViewModelFactory(instance, provideRecoverViewModelFactory());
    return instance;
  }

  private RetrievePasswordActivity injectRetrievePasswordActivity(RetrievePasswordActivity instance) {
    ActivityInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(appModule.userManager()));
    ActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appModule.preferences()));
    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appModule.navigator()));
    RecoverActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analyticsLogger()));
    RecoverActivityInjector.injectViewModelFactory(instance, provideRecoverViewModelFactory());
    return instance;
  }

  private PasswordRepository providePasswordRepository() {
    // Calls provideNetworkService, so each repository wraps a service created just for it.
    return PasswordRepositoryFactory.proxyProvidePasswordRepository(networkModule, provideNetworkService());
  }

  private PasswordService provideNetworkService() {
    return PasswordServiceFactory.proxyProvidePasswordService(networkModule, Preconditions.checkNotNullFromComponent(appModule.networkClient()));
  }

  private ViewModelProvider.Factory provideRecoverViewModelFactory() {
    // The analytics logger and toast factory are requested from the core component again here,
    // separately from the activity fields.
    return RecoveryViewModelFactory.createRecoverViewModel(recoverModule, context, Preconditions.checkNotNullFromComponent(appModule.analyticsLogger()), Preconditions.checkNotNullFromComponent(appModule.toastFactory()), providePasswordRepository());
  }

  @Override
  public void injectRecoverActivity(RetrievePasswordActivity activity) {
    // The activity is filled in place; the returned instance is not needed.
    injectRetrievePasswordActivity(activity);
  }

  @Override
  public void injectResetActivity(PasswordResetActivity activity) {
    injectPasswordResetActivity(activity);
  }

  private static final class Builder implements RecoveryComponent.Factory {
    private Context context;

    private CoreComponent appModule;

    @Override
    public Builder context(Context context) {
      // Null is rejected here, so build() only has to detect a setter that was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder appModule(CoreComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public RecoveryComponent build() {
      // Throws IllegalStateException naming the missing type if context or appModule was never
      // set.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(appModule, CoreComponent.class);
      // Each build creates its own module instances.
      return new RecoveryComponentImpl(new RecoveryModule(), new PasswordModule(), appModule, context);
    }
  }
}
