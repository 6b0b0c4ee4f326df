/*
 * Fills the splash and welcome activities' injected fields through the static injector helpers.
 * BuilderImpl must receive both the activity and the core component before build. Each inject call
 * fetches every dependency again from the core component, and checkNotNullFromComponent makes a
 * null provision fail at injection time. The base activity fields are set first, then the screen's
 * own fields.
 */
package com.calvaria.feat_welcome.di;

import android.app.Activity;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.SplashActivityInjector;
import com.calvaria.feat_welcome.WelcomeActivity;
import com.calvaria.feat_welcome.WelcomeActivityInjector;
import com.calvaria.lib_fdl.DynamicLinksFactory;
import com.calvaria.lib_fdl.DynamicLinksModule;

import dagger.internal.Preconditions;

/**
 * Wires the splash and welcome screens; every dependency but the dynamic links comes from the core
 * component.
 */
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private final CoreComponent coreComponent;

  /**
   * Created along with the component, so every dynamic links instance this component provides is
   * built from this one module.
   */
  private final DynamicLinksModule dynamicLinksModule = new DynamicLinksModule();

  /**
   * The activity is checked in the builder but not kept, since no provider reads it.
   */
  private DaggerWelcomeComponent(CoreComponent coreComponent, Activity activity) {
    this.coreComponent = coreComponent;
  }

  public static WelcomeComponent.Builder builder() {
    return new BuilderImpl();
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // These three base-class fields are set in the same order for both activities.
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    ActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    ActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    SplashActivityInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    ActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    ActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    // The welcome screen's own tracker is the Adjust manager, which is separate from the base
    // tracker set above.
    WelcomeActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.adjustManager()));
    WelcomeActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    // The core component has no dynamic links; the component's own module provides a new one per
    // injection.
    WelcomeActivityInjector.injectDynamicLinks(instance, DynamicLinksFactory.provideDynamicLinks(dynamicLinksModule));
    WelcomeActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    // Remote config is injected twice: once into the base activity field and once into the welcome
    // screen's own field.
    WelcomeActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    return instance;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  private static final class BuilderImpl implements WelcomeComponent.Builder {
    private Activity activity;

    private CoreComponent coreComponent;

    @Override
    public BuilderImpl activity(Activity activity) {
      // A null is rejected here, at the setter, rather than at build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public WelcomeComponent build() {
      // build throws IllegalStateException naming the missing type if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerWelcomeComponent(coreComponent, activity);
    }
  }
}
