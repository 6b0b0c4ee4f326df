package com.calvaria.lib_network_ability_test;

import e.e.b.o_2;
import e.e.b.y.c_2;

import g.b.e_2;

import i.g0.d.g_2;
import i.g0.d.j_2;

import java.util.List;

import n.b0.a;
import n.b0.f_2;
import n.b0.s;
import n.b0.t;

public interface AbilityTestService {
    /**
     * The test_id path value and the member_id query value are filled from the arguments.
     */
    @f_2("/miyagi/test/{test_id}/can_attempt")
    e_2<o_2> getCanAttempt(
            @s("test_id") int testId,
            @t("member_id") long memberId
    );

    @n.b0.o_2("/miyagi/attempt")
    e_2<o_2> createAttempt(
            @a CreateAttemptBody body
    );

    @f_2("/miyagi/attempt/{attempt_id}")
    e_2<o_2> getAttempt(
            @s("attempt_id") long attemptId
    );

    @n.b0.o_2("/miyagi/attempt/{attempt_id}/question/{question_id}")
    e_2<o_2> postAnswer(
            @s("attempt_id") long attemptId,
            @s("question_id") long questionId,
            @a PostAnswerBody body
    );

    @f_2("/miyagi/attempt/latest")
    e_2<o_2> getLatestAttempt(
            @t("member_id") long memberId,
            @t("test_id") int testId
    );

    /**
     * JSON body whose field names are set by the annotations, member_id and test_id.
     */
    public final class CreateAttemptBody {

        @c_2("member_id")
        private final long memberId;

        @c_2("test_id")
        private final int testId;

        public CreateAttemptBody(long memberId, int testId) {
            this.memberId = memberId;
            this.testId = testId;
        }

        // Bit 2 of the mask selects the default test id
        public CreateAttemptBody(long memberId, int testId, int i, g_2 marker) {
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
            // Example: memberId 1, testId 1 gives 1*31 + 1 = 32.
            return (Long.hashCode(this.memberId) * 31 + this.testId);
        }

        @Override
        public String toString() {
            return "CreateAttemptBody(memberId=" + this.memberId + ", testId=" + this.testId + ")";
        }

    }

    public final class DefaultImpls {

        /**
         * Bit 2 of the mask sets testId to 1, and a non-null obj throws.
         */
        public static e_2<o_2> getLatestAttempt(AbilityTestService abilityTestService, long memberId, int testId, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestAttempt");
            }
            if ((i & 2) != 0) {
                testId = 1;
            }
            return abilityTestService.getLatestAttempt(memberId, testId);
        }

        /**
         * Here bit 1, not bit 2, selects test id 1 because testId is the first parameter.
         */
        public static e_2<o_2> getCanAttempt(AbilityTestService abilityTestService, int testId, long memberId, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCanAttempt");
            }

            if ((i & 1) != 0) {
                testId = 1;
            }
            return abilityTestService.getCanAttempt(testId, memberId);
        }
    }

    public final class PostAnswerBody {
        @c_2("selected_answers_ids")
        private final List<Long> selectedAnswersIds;

        public PostAnswerBody(List<Long> selectedAnswersIds) {
            // Null is rejected, but an empty list is accepted and sent as it is.
            j_2.e(selectedAnswersIds, "selectedAnswersIds");
            this.selectedAnswersIds = selectedAnswersIds;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof PostAnswerBody)) {
                    return false;
                }
                PostAnswerBody postAnswerBody = (PostAnswerBody) obj;
                // The lists are compared with null-safe equality, which means by their content.
                if (!j_2.a(this.selectedAnswersIds, postAnswerBody.selectedAnswersIds)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.selectedAnswersIds.hashCode();
        }

        @Override
        public String toString() {
            return "PostAnswerBody(selectedAnswersIds=" + this.selectedAnswersIds + ")";
        }

    }

}
