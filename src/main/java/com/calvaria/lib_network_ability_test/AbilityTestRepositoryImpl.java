/*
 * Implements the repository over the Retrofit service. Each method calls one endpoint and
 * subscribes on the io scheduler. It then converts the returned JsonObject to a model with a Gson
 * built on first use, and switches to the Android main thread before calling success. Any error
 * from the request or the parsing reaches failure after toNetworkError turns it into an ApiError.
 * Where a member id is needed, it comes from the device preferences.
 */
package com.calvaria.lib_network_ability_test;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.quiz.QuestionResult;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.preferences.BasePreferencesManager;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.List;

public final class AbilityTestRepositoryImpl implements AbilityTestRepository {

    private final AbilityTestService abilityTestService;
    private final BasePreferencesManager preferencesManager;

    /**
     * The first getGson call creates the Gson from GsonFactory, and later calls reuse it. Parsing
     * on several io threads therefore shares one instance.
     */
    private final kotlin.Lazy gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);

    public AbilityTestRepositoryImpl(AbilityTestService abilityTestService, BasePreferencesManager preferencesManager) {
        Intrinsics.checkNotNullParameter(abilityTestService, "abilityTestService");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.abilityTestService = abilityTestService;
        this.preferencesManager = preferencesManager;
    }

    @Override
    public Disposable createAttempt(Function1<? super Attempt, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The mask 2 makes CreateAttemptBody ignore the passed 0 and send test id 1, with the
        // device id as the member id.
        return abilityTestService.createAttempt(
                new AbilityTestService.CreateAttemptBody(
                    preferencesManager.getDevicePreferences().getId(), 0, 2, null
                )
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> getGson().fromJson(it, Attempt.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable getAttempt(long attemptId, Function1<? super Attempt, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // No member id is sent here; the attempt id alone selects the attempt.
        return abilityTestService.getAttempt(attemptId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> getGson().fromJson(it, Attempt.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable getLatestAttempt(Function1<? super Attempt, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Mask 2 replaces the 0 with test id 1. The request therefore asks for the latest attempt
        // of test 1 for the device id.
        return AbilityTestService.DefaultImpls.getLatestAttempt(abilityTestService, preferencesManager.getDevicePreferences().getId(), 0, 2, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> getGson().fromJson(it, Attempt.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable canAttempt(Function1<? super CanAttempt, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Here the mask is 1, the bit getCanAttempt checks. The 0 test id becomes 1, and the
        // device id passes through as the member id.
        return AbilityTestService.DefaultImpls.getCanAttempt(abilityTestService, 0, preferencesManager.getDevicePreferences().getId(), 1, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> getGson().fromJson(it, CanAttempt.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable postAnswer(long attemptId,
                                 long questionId,
                                 List<Long> selectedAnswersIds,
                                 Function1<? super QuestionResult, Unit> success,
                                 Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(selectedAnswersIds, "selectedAnswersIds");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The endpoint answers with the whole attempt. It is parsed as an Attempt and then
        // narrowed to the QuestionResult for questionId.
        return abilityTestService.postAnswer(
                attemptId,
                questionId,
                new AbilityTestService.PostAnswerBody(selectedAnswersIds)
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> getGson().fromJson(it, Attempt.class))
                .map(it -> {
                    Attempt attempt = it;
                    // The first result whose question id equals questionId is returned. For
                    // example, with results for questions 7 and 9 and questionId 9, the second
                    // result is returned.
                    for (QuestionResult questionResult : attempt.getQuestionsResults()) {
                        if (questionResult.getQuestionId() == questionId) {
                            return questionResult;
                        }
                    }
                    // No result for this question: fall back to an all-default result
                    return new QuestionResult(0L, 0, false, null, 0L, 31, null);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                   it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    /**
     * Forces the lazy on the first call; later calls get the same Gson.
     */
    private Gson getGson() {
        return (Gson)gsonLazy.getValue();
    }
}
