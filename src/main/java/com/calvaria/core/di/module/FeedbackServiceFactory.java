/*
 * Dagger Factory for FeedbackApi: get() takes a CalvariaApiClient from its provider and lets
 * AppFeedbackModule ask that client to create the FeedbackApi service.
 */
package com.calvaria.core.di.module;

import com.calvaria.core.feedback2.FeedbackApi;
import com.calvaria.networking.CalvariaApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackServiceFactory implements Factory<FeedbackApi> {
  private final AppFeedbackModule module;

  private final Provider<CalvariaApiClient> retrofitProvider;

  public FeedbackServiceFactory(AppFeedbackModule module, Provider<CalvariaApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    return provideFeedbackService(module, retrofitProvider.get());
  }

  public static FeedbackApi provideFeedbackService(AppFeedbackModule instance,
      CalvariaApiClient retrofit) {
    // The created service is null-checked; a null from createService surfaces as
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackService(retrofit));
  }
}
