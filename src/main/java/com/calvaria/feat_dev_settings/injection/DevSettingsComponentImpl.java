/*
 * Builds the developer settings injector and fills a DevSettingsActivity from a CoreComponent. A
 * caller gets a builder from builder(), sets both the Context and the CoreComponent, calls
 * build(), then inject(activity). inject copies each dependency the activity needs straight from
 * the CoreComponent's provision methods, and does not cache any of them here.
 */
package com.calvaria.feat_dev_settings.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_dev_settings.DevSettingsActivity;
import com.calvaria.feat_dev_settings.DevSettingsInjector;

import dagger.internal.Preconditions;

public final class DevSettingsComponentImpl implements DevSettingsComponent {
  private final CoreComponent coreComponent;

  private final DevSettingsComponentImpl self = this;

  private DevSettingsComponentImpl(CoreComponent coreComponentParam, Context contextParam) {

    this.coreComponent = coreComponentParam;
  }

  public static DevSettingsComponent.ComponentBuilder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(DevSettingsActivity activity) {
    injectDevSettingsActivity(activity);
  }

  /**
   * Pulls each dependency from the core component and assigns it through the injector helpers,
   * three shared activity fields first, then four fields specific to this screen;
   * checkNotNullFromComponent throws a NullPointerException if a provision method returns null.
   */
  private DevSettingsActivity injectDevSettingsActivity(DevSettingsActivity instance) {
    ActivityInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.viewModelFactory()));
    ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    ActivityInjector.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    DevSettingsInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.logoutManager()));
    DevSettingsInjector.injectPreferencesStore(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    DevSettingsInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    DevSettingsInjector.injectAppUtilities(instance, Preconditions.checkNotNullFromComponent(coreComponent.appUtilities()));
    return instance;
  }

  private static final class BuilderImpl implements DevSettingsComponent.ComponentBuilder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public DevSettingsComponent build() {
      // Both builder setters must have been called before build, otherwise checkBuilderRequirement
      // throws an IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DevSettingsComponentImpl(coreComponent, context);
    }

    @Override
    public BuilderImpl context(Context context) {
      // Null is rejected with a NullPointerException when it is set, not later at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public BuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
