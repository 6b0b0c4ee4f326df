/*
 * Builds the feedback chain: the API client creates the FeedbackApi service, which is then wrapped
 * in an AppFeedbackSender exposed as FeedbackSender.
 */
package com.calvaria.core.di.module;

import com.calvaria.core.feedback2.AppFeedbackSender;
import com.calvaria.core.feedback2.FeedbackApi;
import com.calvaria.core.feedback2.FeedbackSender;
import com.calvaria.networking.CalvariaApiClient;

public final class AppFeedbackModule {

    public final FeedbackApi provideFeedbackService(CalvariaApiClient retrofit) {
        return retrofit.createService(FeedbackApi.class);
    }

    /**
     * Consumes the FeedbackApi produced by provideFeedbackService, so that method must run first.
     */
    public final FeedbackSender provideFeedbackRepository(FeedbackApi appFeedbackService) {
        return new AppFeedbackSender(appFeedbackService);
    }
}
