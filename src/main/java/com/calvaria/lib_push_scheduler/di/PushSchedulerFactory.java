/*
 * Supplies a PushScheduler for dependency injection. get() takes a Context from the provider and
 * passes it, with the module, to createPushScheduler. That method asks the module for the
 * scheduler and throws if the module returned null.
 */
package com.calvaria.lib_push_scheduler.di;

import android.content.Context;

import com.calvaria.lib_push_scheduler.PushScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushSchedulerFactory implements Factory<PushScheduler> {
  private final PushSchedulerModule module;
  private final Provider<Context> contextProvider;

  public PushSchedulerFactory(PushSchedulerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushScheduler get() {
    return createPushScheduler(module, contextProvider.get());
  }

  public static PushScheduler createPushScheduler(PushSchedulerModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePushScheduler(context));
  }
}
