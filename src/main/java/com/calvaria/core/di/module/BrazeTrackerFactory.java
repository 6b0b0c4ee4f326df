/*
 * Dagger Factory for UserIdListener: get() pulls a Context from its provider and hands it, with
 * BrazeModule, to the static provideBrazeTracker.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.lib_braze.UserIdListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrazeTrackerFactory implements Factory<UserIdListener> {
  private final Provider<Context> contextProvider;

  private final BrazeModule module;

  public BrazeTrackerFactory(BrazeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserIdListener get() {
    return provideBrazeTracker(module, contextProvider.get());
  }

  public static UserIdListener provideBrazeTracker(BrazeModule instance, Context context) {
    // Rejects a null listener with NullPointerException; otherwise each call returns a new
    // BrazeUserIdSetter.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeTracker(context));
  }
}
