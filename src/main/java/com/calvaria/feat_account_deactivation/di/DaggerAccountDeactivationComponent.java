/*
 * Builds the object graph for the account deactivation screens from values exposed by
 * CoreComponent. The Builder collects a context and a CoreComponent, and build creates fresh
 * DeactivationModule and UserModule instances. Each inject call then assembles a chain: Retrofit
 * into a MemberApi, that plus analytics and preferences into UserRequests, and that plus analytics
 * and a toaster into an AccountDeactivationViewModelFactory. Nothing is cached, so every injection
 * creates a new factory, repository and API object.
 */
package com.calvaria.feat_account_deactivation.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_account_deactivation.AccountDeactivationFragment;
import com.calvaria.feat_account_deactivation.AccountReactivationFragment;
import com.calvaria.feat_account_deactivation.AccountDeactivationFragmentInjector;
import com.calvaria.feat_account_deactivation.AccountDeactivationViewModelFactory;
import com.calvaria.feat_account_deactivation.FragmentInjector;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;

import dagger.internal.Preconditions;

public final class DaggerAccountDeactivationComponent implements AccountDeactivationComponent {

  private DaggerAccountDeactivationComponent(DeactivationModule deactivationModuleParam, UserModule userNetworkModuleParam, CoreComponent coreComponentParam, Context contextParam) {
    this.deactivationModule = deactivationModuleParam;
    this.userNetworkModule = userNetworkModuleParam;
    this.coreComponent = coreComponentParam;
  }

  public static AccountDeactivationComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectDialog(AccountDeactivationFragment callback) {
    injectAccountDeactivationFragment(callback);
  }

  @Override
  public void injectActivity(AccountReactivationFragment callback) {
    injectAccountReactivationFragment(callback);
  }

  private AccountDeactivationFragment injectAccountDeactivationFragment(AccountDeactivationFragment instance) {
    // Each core-component value is wrapped in checkNotNull, so a null analytics module or toaster
    // fails here with a NullPointerException instead of being injected.
    FragmentInjector.injectAnalyticsModule(instance, Preconditions.checkNotNull(coreComponent.analyticsModule(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.injectToaster(instance, Preconditions.checkNotNull(coreComponent.toaster(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.injectViewModelFactory(instance, accountDeactivationViewModelFactory());
    return instance;
  }

  private AccountReactivationFragment injectAccountReactivationFragment(AccountReactivationFragment instance) {
    // The reactivation fragment gets analytics and a view model factory but no toaster, unlike the
    // deactivation fragment.
    AccountDeactivationFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNull(coreComponent.analyticsModule(), "Cannot return null from a non-@Nullable component method"));
    AccountDeactivationFragmentInjector.setViewModelFactory(instance, accountDeactivationViewModelFactory());

    return instance;
  }

  private final DaggerAccountDeactivationComponent self = this;

  private final CoreComponent coreComponent;

  private final DeactivationModule deactivationModule;

  private final UserModule userNetworkModule;

  private static final class Builder implements AccountDeactivationComponent.Builder {

    private Context context;

    private CoreComponent coreComponent;

    @Override
    public AccountDeactivationComponent build() {
      // Both context and coreComponent must have been set before build; checkBuilderRequirement
      // throws IllegalStateException naming the missing type, so the setters may be called in any
      // order but neither can be skipped.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAccountDeactivationComponent(new DeactivationModule(), new UserModule(), coreComponent, context);
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected at once with a NullPointerException rather than later at build time.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }

  private UserRequests userRequests() {
    // Combines the user module, analytics, preferences and a newly built MemberApi; it runs once
    // per view model factory, so each factory gets its own repository.
    return UserRepositoryFactory.proxyProvideUserRepository(userNetworkModule, Preconditions.checkNotNull(coreComponent.analyticsModule(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"), memberApi());
  }

  private MemberApi memberApi() {
    // Creates the member API from the core component's Retrofit instance through the user module.
    return UserApiFactory.proxyProvideUserApi(userNetworkModule, Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private AccountDeactivationViewModelFactory accountDeactivationViewModelFactory() {
    // Delegates to DeactivationModule through DeactivationPresenterFactory, which also rejects a
    // null result.
    return DeactivationPresenterFactory.createPresenter(deactivationModule, Preconditions.checkNotNull(coreComponent.analyticsModule(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.toaster(), "Cannot return null from a non-@Nullable component method"), userRequests());
  }
}
