/*
 * Wires the ability-test result activity: the builder collects a context and a core component, and
 * inject() fills the activity's fields from them. The object graph is assembled on each inject
 * call. Core services feed the API client, the client feeds the service, the service feeds the
 * repository, and the repository feeds the view-model factory. The component stores none of these
 * objects, so each call goes back through the factory methods. The two modules are created in
 * build() and stay fixed for the component's lifetime.
 */
package com.calvaria.feat_ability_test_result.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_ability_test_result.AbilityTestResultPageActivity;
import com.calvaria.feat_ability_test_result.AbilityTestResultPageInjector;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.lib_network_ability_test.di.AbilityRepositoryFactory;
import com.calvaria.lib_network_ability_test.di.AbilityRetrofitFactory;
import com.calvaria.lib_network_ability_test.di.AbilityServiceFactory;
import com.calvaria.lib_network_ability_test.di.AbilityTestModule;

import dagger.internal.Preconditions;

public final class DaggerAbilityTestResultComponent implements AbilityTestResultPageComponent {
    private final AbilityTestResultModule abilityTestResultModule;

    private final DaggerAbilityTestResultComponent component;

    private final Context context;

    private final AbilityTestModule networkModule;

    private final CoreComponent coreComponent;

    /**
     * First step of the chain. Builds the API client from the network module, the context and four
     * core dependencies: HTTP client, preferences, analytics logger and logout manager.
     */
    private AbilityTestApiClient abilityTestService() {
        // Each core dependency passes through Preconditions.checkNotNullFromComponent, so a core component returning null
        // fails at injection time.
        return AbilityRetrofitFactory.provideAbilityTestRetrofit(networkModule, context, Preconditions.checkNotNullFromComponent(coreComponent.okHttpClient()), Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()), Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()), Preconditions.checkNotNullFromComponent(coreComponent.logoutManager()));
    }

    /**
     * Second step: wraps a newly built API client into the service, and runs once for each
     * repository built.
     */
    private AbilityTestService abilityTestRemoteSource() {
        return AbilityServiceFactory.provideAbilityTestService(networkModule, abilityTestService());
    }

    /**
     * Asks the core component for preferencesManager again, separately from the request made while
     * building the client, so one repository build queries it twice.
     */
    private AbilityTestRepository abilityTestRepository() {
        return AbilityRepositoryFactory.provideAbilityTestRepository(networkModule, abilityTestRemoteSource(), Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    }

    /**
     * Top of the chain. Each call rebuilds the whole client, service and repository path before
     * handing the repository to the module's provider.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return AbilityTestResultFactoryProvider.provideViewModelFactory(abilityTestResultModule, context, abilityTestRepository());
    }

    /**
     * Core-level fields go in first through ActivityInjector, then the page's own fields through
     * AbilityTestResultPageInjector. remoteConfig is fetched from the core component twice, once
     * for each injector, and the core toaster is passed to setErrorLogger.
     */
    private AbilityTestResultPageActivity injectActivity(AbilityTestResultPageActivity instance) {
        ActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
        ActivityInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.localeManager()));
        ActivityInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.logoutManager()));
        AbilityTestResultPageInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
        AbilityTestResultPageInjector.setRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
        AbilityTestResultPageInjector.setErrorLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
        AbilityTestResultPageInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
        // The factory is built last, so a null core dependency above throws before the repository
        // chain is constructed; fields set before the failure stay assigned.
        AbilityTestResultPageInjector.setViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    @Override
    public void inject(AbilityTestResultPageActivity abilityTestResultPageActivity) {
        // Fields are set in place on the given activity, so the instance returned by
        // injectActivity is not needed.
        injectActivity(abilityTestResultPageActivity);
    }

    private DaggerAbilityTestResultComponent(final AbilityTestResultModule abilityTestResultModule, final AbilityTestModule networkModule, final CoreComponent coreComponent, final Context context) {
        this.component = this;
        this.coreComponent = coreComponent;
        this.abilityTestResultModule = abilityTestResultModule;
        this.context = context;
        this.networkModule = networkModule;
    }

    /**
     * Returns a new builder on every call, so separate callers never share builder state.
     */
    public static Builder builder() {
        return new DaggerAbilityTestResultComponent.BuilderImpl();
    }

    /**
     * Collects the two required inputs. Setters return the same builder for chaining, and calling
     * a setter twice keeps the last value.
     */
    private static final class BuilderImpl implements Builder {
        private Context context;

        private CoreComponent coreComponent;

        @Override
        public BuilderImpl setContext(Context context) {
            // A null argument is rejected here at the setter rather than later in build().
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public BuilderImpl setCoreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        @Override
        public AbilityTestResultPageComponent build() {
            // Throws if either setter was never called, naming the missing type, so a component
            // cannot exist without its context and core component.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            // Both modules are created with no arguments, so they carry no state from the caller.
            return new DaggerAbilityTestResultComponent(new AbilityTestResultModule(), new AbilityTestModule(), this.coreComponent, this.context);
        }
    }
}
