/*
 * Describes the ability-test HTTP endpoints for Retrofit and the bodies they send. Every endpoint
 * returns a Flowable of raw JsonObject, which the repository parses itself. CreateAttemptBody and
 * PostAnswerBody are value types whose JSON names come from @SerializedName. DefaultImpls lets a
 * caller pass a bit mask that swaps selected arguments for test id 1 before the real method is
 * called.
 */
package com.calvaria.lib_network_ability_test;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Flowable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AbilityTestService {
    /**
     * test_id fills the path segment, and member_id is appended as a query parameter.
     */
    @GET("/miyagi/test/{test_id}/can_attempt")
    Flowable<JsonObject> getCanAttempt(
            @Path("test_id") int testId,
            @Query("member_id") long memberId
    );

    @retrofit2.http.POST("/miyagi/attempt")
    Flowable<JsonObject> createAttempt(
            @Body CreateAttemptBody body
    );

    @GET("/miyagi/attempt/{attempt_id}")
    Flowable<JsonObject> getAttempt(
            @Path("attempt_id") long attemptId
    );

    /**
     * Both ids go into the path; the chosen answer ids travel in the body.
     */
    @retrofit2.http.POST("/miyagi/attempt/{attempt_id}/question/{question_id}")
    Flowable<JsonObject> postAnswer(
            @Path("attempt_id") long attemptId,
            @Path("question_id") long questionId,
            @Body PostAnswerBody body
    );

    /**
     * Both values are query parameters. DefaultImpls.getLatestAttempt can replace testId with 1.
     */
    @GET("/miyagi/attempt/latest")
    Flowable<JsonObject> getLatestAttempt(
            @Query("member_id") long memberId,
            @Query("test_id") int testId
    );

    /**
     * Immutable request body. equals and hashCode use both ids, so two bodies for the same member
     * and test are equal.
     */
    public final class CreateAttemptBody {

        @SerializedName("member_id")
        private final long memberId;

        @SerializedName("test_id")
        private final int testId;

        public CreateAttemptBody(long memberId, int testId) {
            this.memberId = memberId;
            this.testId = testId;
        }

        // Bit 2 of the mask selects the default test id
        public CreateAttemptBody(long memberId, int testId, int i, DefaultConstructorMarker marker) {
            // With mask 2, (2 & 2) != 0, so testId becomes 1 whatever was passed; with mask 0,
            // testId is kept. The marker argument is never read.
            this(memberId, (i & 2) != 0 ? 1 : testId);
        }

        @Override
        public boolean equals(Object obj) {

            if (this != obj) {
                if (!(obj instanceof CreateAttemptBody)) {
                    return false;
                }
                CreateAttemptBody createAttemptBody = (CreateAttemptBody) obj;

                if (!(this.memberId == createAttemptBody.memberId)) {
                    return false;
                }
                if (!(this.testId == createAttemptBody.testId)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both ids. For example, memberId 5 and testId 1 give 5 * 31 + 1 = 156.
            return (Long.hashCode(this.memberId) * 31 + this.testId);
        }

        @Override
        public String toString() {
            return "CreateAttemptBody(memberId=" + this.memberId + ", testId=" + this.testId + ")";
        }

    }

    /**
     * Static helpers that take the service and a mask. Each set bit replaces its argument with
     * test id 1 before the interface method runs.
     */
    public final class DefaultImpls {

        /**
         * Bit 2 of the mask sets testId to 1, and a non-null handler throws.
         */
        public static Flowable<JsonObject> getLatestAttempt(AbilityTestService abilityTestService, long memberId, int testId, int mask, Object handler) {
            // The last argument must be null; any other value throws before a request is made.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestAttempt");
            }
            // Bit 2 controls testId here. Mask 2 sends test 1, and mask 0 keeps the caller's
            // testId.
            if ((mask & 2) != 0) {
                testId = 1;
            }
            return abilityTestService.getLatestAttempt(memberId, testId);
        }

        public static Flowable<JsonObject> getCanAttempt(AbilityTestService abilityTestService, int testId, long memberId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCanAttempt");
            }

            // Here the testId bit is 1 because testId is the first parameter. Mask 1 turns testId
            // 0 into 1.
            if ((mask & 1) != 0) {
                testId = 1;
            }
            return abilityTestService.getCanAttempt(testId, memberId);
        }
    }

    /**
     * Request body that holds the answer ids; a null list throws in the constructor.
     */
    public final class PostAnswerBody {
        @SerializedName("selected_answers_ids")
        private final List<Long> selectedAnswersIds;

        public PostAnswerBody(List<Long> selectedAnswersIds) {
            Intrinsics.checkNotNullParameter(selectedAnswersIds, "selectedAnswersIds");
            this.selectedAnswersIds = selectedAnswersIds;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof PostAnswerBody)) {
                    return false;
                }
                PostAnswerBody postAnswerBody = (PostAnswerBody) obj;
                // Compares the lists with equals, so the same ids in another order are not equal.
                if (!Intrinsics.areEqual(this.selectedAnswersIds, postAnswerBody.selectedAnswersIds)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the list's own hash, which agrees with equals.
            return this.selectedAnswersIds.hashCode();
        }

        @Override
        public String toString() {
            return "PostAnswerBody(selectedAnswersIds=" + this.selectedAnswersIds + ")";
        }

    }

}
