/*
 * Wires the ability-test landing page activity from a CoreComponent and a Context. inject hands
 * the activity to injectMembers, which sets shared activity fields through ActivityInjector, then
 * the page's own analytics, push scheduler, preferences, remote config and view-model factory. The
 * view-model factory needs a repository, which needs a service, which needs an API client built
 * from core gson, preferences, analytics and network config. No provider caches its result, so
 * each injection builds this whole chain anew. The builder must be given both the context and the
 * core component before build.
 */
package com.calvaria.feat_ability_test_landing_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageActivity;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageInjector;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.lib_network_ability_test.di.AbilityRepositoryFactory;
import com.calvaria.lib_network_ability_test.di.AbilityRetrofitFactory;
import com.calvaria.lib_network_ability_test.di.AbilityServiceFactory;
import com.calvaria.lib_network_ability_test.di.AbilityTestModule;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_push_scheduler.di.PushSchedulerFactory;
import com.calvaria.lib_push_scheduler.di.PushSchedulerModule;

import dagger.internal.Preconditions;

public final class DaggerAbilityTestLandingPageComponent implements AbilityTestLandingPageComponent {
   /**
    * The three module fields hold instances made once in build and are only passed into the static
    * factory methods, never changed afterwards.
    */
   private final AbilityTestModule networkModule;

   private final PushSchedulerModule pushSchedulerModule;

   private final AbilityTestLandingPageModule landingPageModule;

   private final DaggerAbilityTestLandingPageComponent self;

   private final CoreComponent appComponent;

   private final Context context;

   /**
    * Each call builds a new service, and with it a new API client, so two repositories never share
    * a client.
    */
   private AbilityTestRepository provideAbilityTestRepository() {
      return AbilityRepositoryFactory.provideAbilityTestRepository(this.networkModule, this.provideAbilityTestService(), Preconditions.checkNotNullFromComponent(this.appComponent.preferences()));
   }

   private AbilityTestApiClient provideAbilityTestApiClient() {
      // The client reads gson, preferences, analytics and network config from the core component
      // on every call, each passed through Preconditions.checkNotNullFromComponent.
      return AbilityRetrofitFactory.provideAbilityTestRetrofit(this.networkModule, this.context, Preconditions.checkNotNullFromComponent(this.appComponent.gson()), Preconditions.checkNotNullFromComponent(this.appComponent.preferences()), Preconditions.checkNotNullFromComponent(this.appComponent.analyticsLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.networkConfig()));
   }

   /**
    * Builds a fresh API client every time it runs, so the service it returns has its own client.
    */
   private AbilityTestService provideAbilityTestService() {
      return AbilityServiceFactory.provideAbilityTestService(this.networkModule, this.provideAbilityTestApiClient());
   }

   /**
    * The only way to get a component, because the constructor is private.
    */
   public static AbilityTestLandingPageComponent.Builder builder() {
      return new DaggerAbilityTestLandingPageComponentBuilder();
   }

   /**
    * Shared activity fields from ActivityInjector are set first, then the landing page fields
    * through AbilityTestLandingPageInjector. The same instance is returned after its fields are
    * filled.
    */
   private AbilityTestLandingPageActivity injectMembers(AbilityTestLandingPageActivity instance) {
      ActivityInjector.setUserSession(instance, Preconditions.checkNotNullFromComponent(this.appComponent.userSession()));
      ActivityInjector.setLogoutManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.logoutManager()));
      ActivityInjector.setUtmParamsManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.utmParamsManager()));
      ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getLogger()));
      ActivityInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker()));
      AbilityTestLandingPageInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(this.appComponent.analyticsLogger()));
      // A new PushScheduler is created for each injected activity, since providePushScheduler
      // keeps nothing between calls.
      AbilityTestLandingPageInjector.setPushScheduler(instance, this.providePushScheduler());
      AbilityTestLandingPageInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.preferences()));
      AbilityTestLandingPageInjector.setRemoteConfig(instance, Preconditions.checkNotNullFromComponent(this.appComponent.remoteConfigManager()));
      AbilityTestLandingPageInjector.setViewModelFactory(instance, this.provideViewModelFactory());
      return instance;
   }

   private PushScheduler providePushScheduler() {
      return PushSchedulerFactory.createPushScheduler(this.pushSchedulerModule, this.context);
   }

   /**
    * The factory gets a freshly built repository on every call, so two injected activities never
    * share repository, service or client.
    */
   private ViewModelProvider.Factory provideViewModelFactory() {
      return AbilityTestViewModelFactoryProvider.provideViewModelFactory(this.landingPageModule, this.context, Preconditions.checkNotNullFromComponent(this.appComponent.analyticsLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.toaster()), this.provideAbilityTestRepository());
   }

   @Override
   public void inject(AbilityTestLandingPageActivity activity) {
      this.injectMembers(activity);
   }

   /**
    * Called only from the builder, after both required values have been checked and the three
    * modules created.
    */
   private DaggerAbilityTestLandingPageComponent(AbilityTestLandingPageModule landingPageModuleParam, AbilityTestModule networkModuleParam, PushSchedulerModule pushSchedulerModuleParam, CoreComponent appComponentParam, Context contextParam) {
      this.self = this;
      this.appComponent = appComponentParam;
      this.pushSchedulerModule = pushSchedulerModuleParam;
      this.context = contextParam;
      this.landingPageModule = landingPageModuleParam;
      this.networkModule = networkModuleParam;
   }

   /**
    * Collects the two required values. Each setter returns this, so calls can be chained before
    * build.
    */
   private static final class DaggerAbilityTestLandingPageComponentBuilder implements AbilityTestLandingPageComponent.Builder {
      private Context context;

      private CoreComponent appComponent;

      @Override
      public AbilityTestLandingPageComponent build() {
         // Build fails through checkBuilderRequirement if either setter was never called, for
         // example when only setContext was used.
         Preconditions.checkBuilderRequirement(this.context, Context.class);
         Preconditions.checkBuilderRequirement(this.appComponent, CoreComponent.class);
         return new DaggerAbilityTestLandingPageComponent(new AbilityTestLandingPageModule(), new AbilityTestModule(), new PushSchedulerModule(), appComponent, context);
      }

      @Override
      public DaggerAbilityTestLandingPageComponentBuilder setContext(Context arg0) {
         // The setter passes the value through Preconditions.checkNotNull, so checks on the argument happen when it is
         // set, before build.
         this.context = Preconditions.checkNotNull(arg0);
         return this;
      }

      @Override
      public DaggerAbilityTestLandingPageComponentBuilder setAppComponent(CoreComponent arg0) {
         // A null core component is rejected here, at set time, just as setContext rejects a null
         // context.
         this.appComponent = Preconditions.checkNotNull(arg0);
         return this;
      }
   }
}
