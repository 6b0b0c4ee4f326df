/*
 * Declares the feedback POST endpoint, with the API version filled into the path. A static helper
 * lets callers leave the version to a default.
 */
package com.calvaria.core.feedback2;

import com.calvaria.model.feedback.AppFeedback;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FeedbackApi {
    @POST("/api/{api_version}/app-feedbacks")
    Single<JsonObject> sendFeedback(@Path("api_version") String apiVersion, @Body AppFeedback appFeedback);

    final class DefaultImpls {
        // Uses the default API version when bit 0 of the mask is set
        public static Single<JsonObject> sendFeedback$default(FeedbackApi api, String apiVersion, AppFeedback appFeedback, int mask, Object marker) {
            // A non-null marker is always refused.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFeedback");
            }
            // Example: mask 1 with apiVersion null posts to /api/1.15/app-feedbacks, as
            // AppFeedbackSender does; mask 0 keeps the caller's version.
            return api.sendFeedback((mask & 1) != 0 ? "1.15" : apiVersion, appFeedback);
        }
    }
}
