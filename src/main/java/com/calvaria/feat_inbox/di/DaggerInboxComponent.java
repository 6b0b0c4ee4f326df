/*
 * Implements InboxComponent by wiring inbox fragment and activity fields from services exposed by
 * a CoreComponent, plus two module instances. A caller gets a builder, supplies a Context and a
 * CoreComponent, and calls build, which creates fresh modules. injectFragment and injectActivity
 * then write each dependency through static injector helpers. This class caches nothing: each
 * fragment injection calls the service, repository and view-model factory providers again.
 */
package com.calvaria.feat_inbox.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_inbox.inbox.InboxActivity;
import com.calvaria.feat_inbox.inbox.InboxActivityInjector;
import com.calvaria.feat_inbox.inbox.InboxFragment;
import com.calvaria.feat_inbox.inbox.InboxFragmentInjector;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_inbox.ConversationService;
import com.calvaria.lib_network_inbox.di.InboxRepositoryFactory;
import com.calvaria.lib_network_inbox.di.InboxServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerInboxComponent implements InboxComponent {
  /**
   * Source of the shared services (logger, API client, analytics, preferences, toaster, session
   * manager, navigator). Each accessor result is null-checked with Dagger's
   * checkNotNullFromComponent at the point of use, so a null throws NullPointerException during
   * injection.
   */
  private final CoreComponent coreComponent;

  private final DaggerInboxComponent component = this;

  private final Context context;

  private final InboxModule inboxModule;

  /**
   * Network-layer module, a different class from the feature InboxModule field above despite the
   * same simple name. It feeds the service and repository factories.
   */
  private final com.calvaria.lib_network_inbox.di.InboxModule inboxNetworkModule;

  /**
   * Private, so BuilderImpl.build is the only way to create a component, and it has already
   * checked both required values.
   */
  private DaggerInboxComponent(
      InboxModule inboxModuleParam,
      com.calvaria.lib_network_inbox.di.InboxModule inboxNetworkModuleParam,
      CoreComponent coreComponentParam,
      Context contextParam) {

    this.coreComponent = coreComponentParam;
    this.inboxModule = inboxModuleParam;
    this.context = contextParam;
    this.inboxNetworkModule = inboxNetworkModuleParam;

  }

  public static InboxComponent.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * The repository is built on top of a service from provideInboxApi, so every call asks both
   * factories again rather than reusing an earlier instance.
   */
  private ConversationRepository provideInboxRepository() {
    return InboxRepositoryFactory.provideInstance(inboxNetworkModule, provideInboxApi());
  }

  private ConversationService provideInboxApi() {
    // The API client from CoreComponent is passed through Preconditions.d before reaching the service
    // factory.
    return InboxServiceFactory.provideInstance(inboxNetworkModule, Preconditions.checkNotNullFromComponent(coreComponent.apiClient()));
  }

  /**
   * The view-model factory is set last, and building it is what triggers the repository and
   * service chain. A failing core accessor therefore stops injection before any network objects
   * are requested.
   */
  private InboxFragment injectFragmentMembers(InboxFragment instance) {
    BaseInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
    InboxFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    InboxFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    InboxFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  private ViewModelProvider.Factory viewModelFactory() {
    // The core analytics and toaster values are null-checked before the module receives them, and
    // the result is checked again inside InboxModuleProvideViewModelFactoryFactory.
    return InboxModuleProvideViewModelFactoryFactory.provideViewModelFactory(inboxModule, context, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(coreComponent.toaster()), provideInboxRepository());
  }

  /**
   * The activity receives only core services. No view-model factory or network object is created
   * on this path.
   */
  private InboxActivity injectActivityMembers(InboxActivity instance) {
    ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.logger()));
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    ActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(coreComponent.navigator()));
    InboxActivityInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    InboxActivityInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    return instance;
  }

  @Override
  public void injectFragment(InboxFragment fragment) {
    injectFragmentMembers(fragment);
  }

  @Override
  public void injectActivity(InboxActivity activity) {
    injectActivityMembers(activity);
  }

  /**
   * Holds the two required inputs until build. The setters reject null at once with
   * NullPointerException, so a missing value is caught at build and a null one at the setter.
   */
  private static final class BuilderImpl implements InboxComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public BuilderImpl setContext(Context contextInstance) {
      this.context = Preconditions.checkNotNull(contextInstance);
      return this;
    }

    @Override
    public BuilderImpl setCoreComponent(CoreComponent coreComponentInstance) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentInstance);
      return this;
    }

    @Override
    public InboxComponent build() {
      // build requires both setContext and setCoreComponent to have been called; each is checked
      // with Preconditions.a against its class.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Both modules are created here, so each built component owns its own module instances.
      return new DaggerInboxComponent(new InboxModule(), new com.calvaria.lib_network_inbox.di.InboxModule(), coreComponent, context);
    }
  }
}
