package com.calvaria.lib_network_ability_test;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.quiz.QuestionResult;

import g.b.r.b_2;

import i.g0.c.l_2;
import i.z;

import java.util.List;

/**
 * Each call returns a handle that can cancel the request, and reports through exactly one of the
 * two callbacks.
 */
public interface AbilityTestRepository {
    b_2 createAttempt(
            l_2<? super Attempt, z> success,
            l_2<? super ApiError, z> failure
    );

    b_2 getAttempt(
            long attemptId,
            l_2<? super Attempt, z> success,
            l_2<? super ApiError, z> failure
    );

    b_2 getLatestAttempt(
            l_2<? super Attempt, z> success,
            l_2<? super ApiError, z> failure
    );

    b_2 canAttempt(
            l_2<? super CanAttempt, z> success,
            l_2<? super ApiError, z> failure
    );

    /**
     * The success callback receives only the result for questionId, not the whole attempt.
     */
    b_2 postAnswer(
            long attemptId,
            long questionId,
            List<Long> selectedAnswersIds,
            l_2<? super QuestionResult, z> success,
            l_2<? super ApiError, z> failure
    );
}
