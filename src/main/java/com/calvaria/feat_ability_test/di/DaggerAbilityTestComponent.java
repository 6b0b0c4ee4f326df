/*
 * Builds the ability test screen's object graph by hand from the core component and a context.
 * builder collects both; build checks that both are set and creates new feature and network
 * modules; inject then writes each dependency into the activity. The network chain runs createApi,
 * then createDataSource, then createRepository, and createViewModelFactory rebuilds it on every
 * call, so nothing is cached between injections. Every value taken from the core component is
 * checked for null where it is used.
 */
package com.calvaria.feat_ability_test.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_ability_test.AbilityTestActivity;
import com.calvaria.feat_ability_test.AbilityTestActivityInjector;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.lib_network_ability_test.di.AbilityRepositoryFactory;
import com.calvaria.lib_network_ability_test.di.AbilityRetrofitFactory;
import com.calvaria.lib_network_ability_test.di.AbilityServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerAbilityTestComponent implements AbilityTestComponent {
    private final CoreComponent appComponent;

    private final AbilityTestModule abilityTestModule;

    private final DaggerAbilityTestComponent self = this;

    private final Context context;

    private final com.calvaria.lib_network_ability_test.di.AbilityTestModule networkModule;

    @Override
    public void inject(AbilityTestActivity activity) {
        injectActivity(activity);
    }

    /**
     * Wraps a newly built service and the core preferences. It runs once per view model factory,
     * so each injection gets its own repository, service and API client.
     */
    private AbilityTestRepository createRepository() {
        return AbilityRepositoryFactory.provideAbilityTestRepository(networkModule, createDataSource(), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
    }

    private AbilityTestApiClient createApi() {
        // The API client needs the context plus four core services: network helper, preferences,
        // analytics logger and logout manager. If any of these returns null,
        // checkNotNullFromComponent throws.
        return AbilityRetrofitFactory.provideAbilityTestRetrofit(networkModule, context, Preconditions.checkNotNullFromComponent(appComponent.getNetworkHelper()), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(appComponent.getLogoutManager()));
    }

    private AbilityTestService createDataSource() {
        return AbilityServiceFactory.provideAbilityTestService(networkModule, createApi());
    }

    private DaggerAbilityTestComponent(AbilityTestModule abilityTestModuleParam, com.calvaria.lib_network_ability_test.di.AbilityTestModule networkModuleParam, CoreComponent appComponentParam, Context contextParam) {
        this.appComponent = appComponentParam;
        this.abilityTestModule = abilityTestModuleParam;
        this.networkModule = networkModuleParam;
        this.context = contextParam;
    }

    public static AbilityTestComponent.Builder builder() {

        return new BuilderImpl();
    }

    /**
     * Fills the base activity fields first (logger, event tracker, push scheduler), then the
     * screen's own fields. The state holder and view model factory are created anew for this call.
     */
    private AbilityTestActivity injectActivity(AbilityTestActivity instance) {
        ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.getLogger()));
        ActivityInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventTracker()));
        ActivityInjector.injectPushScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getPushScheduler()));
        AbilityTestActivityInjector.injectAnalytics2(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsLogger()));
        AbilityTestActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
        AbilityTestActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(appComponent.getToastFactory()));
        AbilityTestActivityInjector.injectAbilityTestManager(instance, AbilityTestStateFactory.provideState(abilityTestModule));
        AbilityTestActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
    }

    private ViewModelProvider.Factory createViewModelFactory() {
        // Passes the core analytics logger, the toast factory and a newly built repository through
        // the module. Every view model created by the resulting factory therefore uses that one
        // repository.
        return ViewModelFactoryProvider.provideViewModelFactory(abilityTestModule, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(appComponent.getToastFactory()), createRepository());
    }

    /**
     * Both setters reject null at once, and build refuses to run unless both have been called.
     */
    private static final class BuilderImpl implements AbilityTestComponent.Builder {
        private Context context;

        private CoreComponent appComponent;

        @Override
        public BuilderImpl setContext(Context contextParam) {
            this.context = Preconditions.checkNotNull(contextParam);
            return this;
        }

        @Override
        public BuilderImpl setAppComponent(CoreComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public AbilityTestComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            // Neither module takes constructor arguments, so the builder creates them itself and
            // callers supply only the context and the core component.
            return new DaggerAbilityTestComponent(new AbilityTestModule(), new com.calvaria.lib_network_ability_test.di.AbilityTestModule(), appComponent, context);
        }
    }
}
