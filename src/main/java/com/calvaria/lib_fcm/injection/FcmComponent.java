/*
 * Builds a NotificationHandler and injects it into a MyFirebaseMessageService. A caller gets the
 * builder from builder(), must call setContext before build, and then passes each service to
 * inject. Each inject call fetches an AnalyticsLogger from AnalyticsModuleFactory, passes it with
 * the stored context to FcmHandlerFactory, and stores the resulting handler on the service through
 * FcmServiceInjector. Nothing is cached here, so every inject call repeats that whole chain.
 */
package com.calvaria.lib_fcm.injection;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.analytics.module.AnalyticsModule;
import com.calvaria.analytics.module.AnalyticsModuleFactory;
import com.calvaria.lib_fcm.FcmServiceInjector;
import com.calvaria.lib_fcm.MyFirebaseMessageService;
import com.calvaria.lib_fcm.NotificationHandler;

import dagger.internal.Preconditions;

public final class FcmComponent implements FcmInjector {
  private final Context context;

  private final AnalyticsModule analyticsModule;

  private final FcmComponent self = this;

  private final FcmManagerFactory module;

  private FcmComponent(AnalyticsModule analyticsModuleParam,
      FcmManagerFactory moduleParam, Context contextParam) {
    this.module = moduleParam;
    this.context = contextParam;
    this.analyticsModule = analyticsModuleParam;

  }

  private NotificationHandler getFcmHandler() {
    return FcmHandlerFactory.provideFcmHandler(module, context, getAnalytics());
  }

  private AnalyticsLogger getAnalytics() {
    return AnalyticsModuleFactory.provideAnalytics(analyticsModule, context);
  }

  @Override
  public void inject(MyFirebaseMessageService service) {
    injectService(service);
  }

  private MyFirebaseMessageService injectService(MyFirebaseMessageService instance) {
    FcmServiceInjector.injectFcmManager(instance, getFcmHandler());
    return instance;
  }

  public static FcmInjector.Builder builder() {
    return new FcmComponentBuilder();
  }

  private static final class FcmComponentBuilder implements FcmInjector.Builder {
    private Context context;

    @Override
    public FcmInjector build() {
      // Throws if setContext was never called, so a component cannot be built without a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Both modules are created fresh on each build, so two built components never share a module
      // instance.
      return new FcmComponent(new AnalyticsModule(), new FcmManagerFactory(), context);
    }

    @Override
    public FcmComponentBuilder setContext(Context context) {
      // A null Context is rejected here, when setContext is called, rather than later in build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
