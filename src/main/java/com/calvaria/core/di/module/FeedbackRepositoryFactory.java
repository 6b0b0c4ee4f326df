/*
 * Dagger Factory for FeedbackSender: each get() first asks its provider for a FeedbackApi, then
 * passes it to AppFeedbackModule.provideFeedbackRepository, which wraps it in a new
 * AppFeedbackSender.
 */
package com.calvaria.core.di.module;

import com.calvaria.core.feedback2.FeedbackApi;
import com.calvaria.core.feedback2.FeedbackSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Factory<FeedbackSender> {
  private final AppFeedbackModule module;

  /**
   * Resolved on every get(), so each sender gets whatever FeedbackApi instance the provider yields
   * at that moment.
   */
  private final Provider<FeedbackApi> appFeedbackServiceProvider;

  public FeedbackRepositoryFactory(AppFeedbackModule module,
      Provider<FeedbackApi> appFeedbackServiceProvider) {
    this.module = module;
    this.appFeedbackServiceProvider = appFeedbackServiceProvider;
  }

  @Override
  public FeedbackSender get() {
    return provideFeedbackRepository(module, appFeedbackServiceProvider.get());
  }

  public static FeedbackSender provideFeedbackRepository(AppFeedbackModule instance,
      FeedbackApi appFeedbackService) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRepository(appFeedbackService));
  }
}
