/*
 * Declares the asynchronous ability-test operations. Each one takes a success callback for the
 * parsed model and a failure callback for an ApiError, and returns a Disposable the caller can
 * dispose to stop the request and its callbacks.
 */
package com.calvaria.lib_network_ability_test;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.quiz.QuestionResult;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public interface AbilityTestRepository {
    /**
     * The caller gives no ids, so the implementation must supply the member and test ids itself.
     */
    Disposable createAttempt(
            Function1<? super Attempt, Unit> success,
            Function1<? super ApiError, Unit> failure
    );

    Disposable getAttempt(
            long attemptId,
            Function1<? super Attempt, Unit> success,
            Function1<? super ApiError, Unit> failure
    );

    Disposable getLatestAttempt(
            Function1<? super Attempt, Unit> success,
            Function1<? super ApiError, Unit> failure
    );

    Disposable canAttempt(
            Function1<? super CanAttempt, Unit> success,
            Function1<? super ApiError, Unit> failure
    );

    /**
     * success receives only the result for questionId, not the whole attempt.
     */
    Disposable postAnswer(
            long attemptId,
            long questionId,
            List<Long> selectedAnswersIds,
            Function1<? super QuestionResult, Unit> success,
            Function1<? super ApiError, Unit> failure
    );
}
