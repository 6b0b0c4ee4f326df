package com.calvaria.lib_network_ability_test;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.quiz.QuestionResult;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.preferences.BasePreferences;

import e.e.b.f_2;

import g.b.q.b.a;

import g.b.r.b_2;

import i.g0.c.l_2;
import i.g0.d.j_2;
import i.k_2;
import i.z;

import java.util.List;

public final class AbilityTestRepositoryImpl implements AbilityTestRepository {

    private final AbilityTestService abilityTestService;
    private final BasePreferences preferencesManager;

    /**
     * Built lazily, so one Gson instance is created on first parse and reused by every request.
     */
    private final i.i_2 gsonLazy = k_2.b(GsonFactory.INSTANCE);

    public AbilityTestRepositoryImpl(AbilityTestService abilityTestService, BasePreferences preferencesManager) {
        j_2.e(abilityTestService, "abilityTestService");
        j_2.e(preferencesManager, "preferencesManager");
        this.abilityTestService = abilityTestService;
        this.preferencesManager = preferencesManager;
    }

    @Override
    public b_2 createAttempt(l_2<? super Attempt, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // Mask 2 makes the body use test id 1 instead of the 0 passed here.
        return abilityTestService.createAttempt(
                new AbilityTestService.CreateAttemptBody(
                    preferencesManager.getUserPreferences().getMyId(), 0, 2, null
                )
            )
                .F(g.b.x.a.b())
                .s(it -> getGson().g(it, Attempt.class))
                .t(a.a())
                .B(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public b_2 getAttempt(long attemptId, l_2<? super Attempt, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        return abilityTestService.getAttempt(attemptId)
                .F(g.b.x.a.b())
                .s(it -> getGson().g(it, Attempt.class))
                .t(a.a())
                .B(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public b_2 getLatestAttempt(l_2<? super Attempt, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // Mask 2 turns the 0 into test id 1; the trailing null keeps the helper from throwing.
        return AbilityTestService.DefaultImpls.getLatestAttempt(abilityTestService, preferencesManager.getUserPreferences().getMyId(), 0, 2, null)
                .F(g.b.x.a.b())
                .s(it -> getGson().g(it, Attempt.class))
                .t(a.a())
                .B(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public b_2 canAttempt(l_2<? super CanAttempt, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // Argument order is testId then memberId; mask 1 turns the 0 into test id 1.
        return AbilityTestService.DefaultImpls.getCanAttempt(abilityTestService, 0, preferencesManager.getUserPreferences().getMyId(), 1, null)
                .F(g.b.x.a.b())
                .s(it -> getGson().g(it, CanAttempt.class))
                .t(a.a())
                .B(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public b_2 postAnswer(long attemptId,
                                 long questionId,
                                 List<Long> selectedAnswersIds,
                                 l_2<? super QuestionResult, z> success,
                                 l_2<? super ApiError, z> failure) {
        j_2.e(selectedAnswersIds, "selectedAnswersIds");
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        return abilityTestService.postAnswer(
                attemptId,
                questionId,
                new AbilityTestService.PostAnswerBody(selectedAnswersIds)
            )
                .F(g.b.x.a.b())
                .s(it -> getGson().g(it, Attempt.class))
                .s(it -> {
                    Attempt attempt = it;
                    // The first result whose id equals questionId wins, and duplicates after it
                    // are ignored.
                    for (QuestionResult questionResult : attempt.getQuestionsResults()) {
                        if (questionResult.getQuestionId() == questionId) {
                            return questionResult;
                        }
                    }
                    // No result for this question: fall back to an all-default result
                    return new QuestionResult(0L, 0, false, null, 0L, 31, null);
                })
                .t(a.a())
                .B(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    private f_2 getGson() {
        return (f_2)gsonLazy.getValue();
    }
}
