/*
 * Wires the advice screens. The builder collects a Context and a CoreComponent, and each inject
 * method copies shared services out of CoreComponent into the target screen and gives it a view
 * model factory. That factory comes from a chain run in order: the API client from the network
 * module and context, then the service, then the repository, then AdviceModule's factory. No
 * instance is stored between calls, so every injection rebuilds the whole chain. Values taken from
 * CoreComponent are null-checked as they are read.
 */
package com.calvaria.feat_advice.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_advice.details.AdviceActivity;
import com.calvaria.feat_advice.details.AdviceActivityInjector;
import com.calvaria.feat_advice.list.AdvicesFragment;
import com.calvaria.feat_advice.list.AdvicesFragmentInjector;
import com.calvaria.feat_advice.search.AdviceSearchActivity;
import com.calvaria.feat_advice.search.AdviceSearchActivityInjector;
import com.calvaria.lib_network_advice.AdviceApiClient;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_advice.AdviceService;
import com.calvaria.lib_network_advice.di.AdviceRepositoryFactory;
import com.calvaria.lib_network_advice.di.AdviceServiceFactory;
import com.calvaria.lib_network_advice.di.WordPressRetrofitFactory;

import dagger.internal.Preconditions;

public final class DaggerAdviceComponent implements AdviceComponent {
  /**
   * Feature-side module whose method turns the repository and analytics logger into a
   * ViewModelProvider.Factory.
   */
  private final AdviceModule adviceModule;

  /**
   * Network-side module with the same simple name, so it is written fully qualified. It supplies
   * the API client, the service and the repository.
   */
  private final com.calvaria.lib_network_advice.di.AdviceModule adviceModule2;

  /**
   * Source of the app-wide services handed to the screens: tracker, logger, network helper,
   * analytics logger, toast factory and preferences manager.
   */
  private final CoreComponent coreComponent;

  private final DaggerAdviceComponent adviceComponent = this;

  private final Context context;

  /**
   * Private, so instances come only from Builder.build, which has already checked that context and
   * coreComponent are set.
   */
  private DaggerAdviceComponent(AdviceModule adviceModuleParam,
      com.calvaria.lib_network_advice.di.AdviceModule adviceModuleParam2,
      CoreComponent coreComponentParam, Context contextParam) {
    this.adviceModule = adviceModuleParam;
    this.coreComponent = coreComponentParam;
    this.adviceModule2 = adviceModuleParam2;
    this.context = contextParam;

  }

  public static AdviceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new factory on each call. The analytics logger comes from CoreComponent and the
   * repository from the chain below.
   */
  private ViewModelProvider.Factory provideViewModelFactory() {
    return AdviceModuleFactory.proxyProvideViewModelFactory(
        adviceModule,
        context, 
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()),
        provideAdviceRepository());
  }

  /**
   * Innermost step of the chain: the API client needs only the network module and the context.
   */
  private AdviceApiClient provideAdviceApi() {
    return WordPressRetrofitFactory.proxyProvideWordPressRetrofit(
        adviceModule2, 
        context);
  }

  private AdviceService provideAdviceService() {
    return AdviceServiceFactory.proxyProvideAdviceService(
        adviceModule2, 
        provideAdviceApi());
  }

  /**
   * Calls provideAdviceService, which calls provideAdviceApi, so one repository request builds
   * three new objects.
   */
  private AdviceRepository provideAdviceRepository() {
    return AdviceRepositoryFactory.proxyProvideAdviceRepository(
        adviceModule2, 
        provideAdviceService());
  }

  /**
   * The base-class fields (tracker, logger, network helper) are set through ActivityInjector
   * before the screen's own analytics logger and factory.
   */
  private AdviceSearchActivity injectAdviceSearchActivity2(
      AdviceSearchActivity instance) {
    ActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
    ActivityInjector.injectNetworkHelper(instance, Preconditions.checkNotNullFromComponent(coreComponent.networkHelper()));
    AdviceSearchActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    AdviceSearchActivityInjector.setViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  /**
   * The fragment gets its base tracker through BaseInjector. Its own field named tracker is set to
   * CoreComponent's toast factory.
   */
  private AdvicesFragment injectAdvicesFragment2(AdvicesFragment instance) {
    BaseInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    AdvicesFragmentInjector.setViewModelFactory(instance, provideViewModelFactory());
    AdvicesFragmentInjector.setTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.toastFactory()));
    AdvicesFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    return instance;
  }

  /**
   * Same base-class steps as the search activity, plus the preferences manager, which only this
   * screen receives.
   */
  private AdviceActivity injectAdviceActivity2(AdviceActivity instance) {
    ActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
    ActivityInjector.injectNetworkHelper(instance, Preconditions.checkNotNullFromComponent(coreComponent.networkHelper()));
    AdviceActivityInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsLogger()));
    AdviceActivityInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    AdviceActivityInjector.injectViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  /**
   * The public inject methods ignore the returned instance, because the targets are filled in
   * place.
   */
  @Override
  public void injectAdviceSearchActivity(AdviceSearchActivity adviceSearchActivity) {
    injectAdviceSearchActivity2(adviceSearchActivity);
  }

  @Override
  public void injectAdvicesFragment(AdvicesFragment adviceFragment) {
    injectAdvicesFragment2(adviceFragment);
  }

  @Override
  public void injectAdviceActivity(AdviceActivity adviceActivity) {
    injectAdviceActivity2(adviceActivity);
  }

  private static final class Builder implements AdviceComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public Builder context(Context context) {
      // Null is rejected at once with a NullPointerException rather than at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder appComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public AdviceComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if context or
      // appComponent was never set. Both modules are created fresh here and need no input.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAdviceComponent(new AdviceModule(), new com.calvaria.lib_network_advice.di.AdviceModule(), coreComponent, context);
    }
  }
}
