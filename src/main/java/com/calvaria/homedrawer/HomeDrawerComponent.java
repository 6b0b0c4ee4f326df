/*
 * Builds a drawer injector from a CoreComponent and uses it to fill a DrawerPresenter's fields.
 * The builder must receive a non-null CoreComponent before build, and inject then copies four
 * dependencies from it through DrawerPresenterInjector.
 */
package com.calvaria.homedrawer;

import com.calvaria.core.injection.CoreComponent;

import dagger.internal.Preconditions;

public final class HomeDrawerComponent implements DrawerComponent {
  private final CoreComponent coreComponent;

  private final HomeDrawerComponent self = this;

  private HomeDrawerComponent(CoreComponent coreComponentParam) {

    this.coreComponent = coreComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DrawerPresenter drawerPresenter) {
    injectDrawerPresenter(drawerPresenter);
  }

  private DrawerPresenter injectDrawerPresenter(DrawerPresenter instance) {
    // Each value from the CoreComponent is checked for null before it is stored, so a missing
    // dependency fails here instead of in a later getter.
    DrawerPresenterInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsModule()));
    DrawerPresenterInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPreferencesManager()));
    DrawerPresenterInjector.setLogoutManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLogoutManager()));
    DrawerPresenterInjector.setRemoteConfigManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfigManager()));
    return instance;
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public DrawerComponent build() {
      // Fails when setCoreComponent was never called, since every injected value comes from it.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new HomeDrawerComponent(coreComponent);
    }

    public Builder setCoreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
