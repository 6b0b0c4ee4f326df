/*
 * Dagger Factory for the Facebook LoginManager; unlike most factories here, each get() returns the
 * same SDK singleton, because AppModule delegates to LoginManager.getInstance().
 */
package com.calvaria.core.di.module;

import com.facebook.login.LoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookLoginFactory implements Factory<LoginManager> {
  private final AppModule module;

  public FacebookLoginFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    return provideFacebookLoginManager(module);
  }

  public static LoginManager provideFacebookLoginManager(AppModule instance) {
    // The null check guards the value coming from the Facebook SDK.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookLoginManager());
  }

  public static FacebookLoginFactory create(AppModule module) {
    return new FacebookLoginFactory(module);
  }
}
