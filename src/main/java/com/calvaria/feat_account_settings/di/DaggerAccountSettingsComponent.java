/*
 * Builds the account settings component from a Context and a CoreComponent and fills an
 * AccountSettingsActivity's fields. Callers must call builder(), then context() and
 * coreComponent(), then build(), and only after that inject(). inject hands off to injectActivity,
 * which takes shared services from CoreComponent and asks presenter() for the view model factory.
 * presenter() calls userRepository(), which in turn calls networkService() to build the MemberApi
 * from CoreComponent's retrofit(). None of these objects is cached, so each inject call builds a
 * new API, repository and factory chain.
 */
package com.calvaria.feat_account_settings.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_account_settings.AccountSettingsActivity;
import com.calvaria.feat_account_settings.AccountSettingsInjector;
import com.calvaria.feat_account_settings.AccountSettingsViewModelFactory;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;

import dagger.internal.Preconditions;

public final class DaggerAccountSettingsComponent implements AccountSettingsComponent {
    private final CoreComponent coreComponent;
    
    private final UserModule networkModule;
    
    private final AccountSettingsModule settingsModule;
    
    private final DaggerAccountSettingsComponent self = this;
    
    private DaggerAccountSettingsComponent(AccountSettingsModule settingsModule, UserModule networkModule, CoreComponent coreComponent, Context context) {
        this.coreComponent = coreComponent;
        this.settingsModule = settingsModule;
        this.networkModule = networkModule;
        
    }
    
    public static AccountSettingsComponent.Builder builder() {
        return new Builder();
    }
    
    /**
     * The three ActivityInjector calls fill the base activity members first, and the
     * AccountSettingsInjector calls then fill the screen's own members. Each CoreComponent value
     * is null-checked, so a CoreComponent that returns null fails here and not later inside the
     * activity.
     */
    private AccountSettingsActivity injectActivity(AccountSettingsActivity instance) {
        ActivityInjector.injectPrimary(instance, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
        ActivityInjector.injectSecondary(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
        ActivityInjector.injectTertiary(instance, Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
        AccountSettingsInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
        AccountSettingsInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferences()));
        AccountSettingsInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toastFactory()));
        AccountSettingsInjector.injectLogoutHandler(instance, Preconditions.checkNotNullFromComponent(coreComponent.logoutHandler()));
        // This call builds the whole chain of factory, repository and API on every injection.
        AccountSettingsInjector.injectViewModelFactory(instance, presenter());
        return instance;
    }
    
    /**
     * analyticsLogger() and preferences() are fetched again here, apart from the calls in
     * injectActivity, and go to the user repository together with the API from networkService().
     */
    private UserRequests userRepository() {
        return UserRepositoryFactory.proxyProvideUserRepository(networkModule, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()), Preconditions.checkNotNullFromComponent(coreComponent.preferences()), networkService());
    }
    
    /**
     * The API is built from the Retrofit instance that CoreComponent provides, through the
     * UserModule held by this component.
     */
    private MemberApi networkService() {
        return UserApiFactory.proxyProvideUserApi(networkModule, Preconditions.checkNotNullFromComponent(coreComponent.retrofit()));
    }
    
    /**
     * The analytics logger and toast factory are passed both here and in injectActivity, so the
     * activity and its view model factory are given them by separate calls to CoreComponent.
     */
    private AccountSettingsViewModelFactory presenter() {
        return AccountSettingsPresenterFactory.createPresenter(settingsModule, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()), Preconditions.checkNotNullFromComponent(coreComponent.toastFactory()), userRepository());
    }
    
    @Override
    public void inject(AccountSettingsActivity activity) {
        injectActivity(activity);
    }
    
    /**
     * Holds the two required inputs until build(). Each setter rejects null straight away, and
     * build() rejects any setter that was never called.
     */
    private static final class Builder implements AccountSettingsComponent.Builder {
        private Context context;
        
        private CoreComponent coreComponent;
        
        @Override
        public AccountSettingsComponent build() {
            // checkBuilderRequirement throws IllegalStateException while the field is still null,
            // that is, when context() or coreComponent() was skipped.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            // New module instances are created on each build, so two components never share a
            // module.
            return new DaggerAccountSettingsComponent(new AccountSettingsModule(), new UserModule(), coreComponent, context);
        }
        
        @Override
        public AccountSettingsComponent.Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }
        
        @Override
        public AccountSettingsComponent.Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }
}
