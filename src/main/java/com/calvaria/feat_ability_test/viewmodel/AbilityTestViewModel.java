/*
 * Sends a question's selected answers through the repository and drives a loader visibility value
 * around the request. submitAnswers first sets the state to showEmpty. On success, the callback
 * logs the submission, hands the result to the caller and hides the state. On failure, it logs the
 * error text, hides the state and creates a toast. The constructor starts the state hidden.
 */
package com.calvaria.feat_ability_test.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.QuestionResult;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AbilityTestViewModel extends ViewModel {
    private final AnalyticsLogger analytics;
    private final ToastFactory toaster;
    private final AbilityTestRepository repository;
    /**
     * Holds hide while idle and showEmpty while a submission is pending.
     */
    private final MutableLiveData<ViewVisibility> state = new MutableLiveData<>();

    public AbilityTestViewModel(AnalyticsLogger analyticsModule, ToastFactory toaster, AbilityTestRepository abilityTestRepository) {
        super();
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        analytics = analyticsModule;
        this.toaster = toaster;
        repository = abilityTestRepository;
        state.setValue(ViewVisibility.factory.hide());
    }

    public final MutableLiveData<ViewVisibility> getState() {
        return state;
    }

    public final void submitAnswers(long attemptId, long questionId, int questionIndex, List<Long> selectedAnswersIds, Function1<? super QuestionResult, Unit> success) {
        Intrinsics.checkNotNullParameter(selectedAnswersIds, "selectedAnswersIds");
        Intrinsics.checkNotNullParameter(success, "success");
        // Set before the request, so the view shows it until one of the two callbacks hides it
        // again. LiveData.setValue must be called on the main thread.
        state.setValue(ViewVisibility.factory.showEmpty());
        class SubmitSuccessCallback extends Lambda<Unit> implements Function1<QuestionResult, Unit> {
            @Override
            public final Unit invoke(QuestionResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // mask 16 leaves the error argument at its default value
                AnalyticsLogger.logSubmitAbilityTestAnswer$default(analytics, attemptId, questionId, questionIndex, true, null, 16, null);
                // The caller's callback runs before the state is hidden, so it sees the loader
                // still shown.
                success.invoke(it);
                state.setValue(ViewVisibility.factory.hide());
                return Unit.INSTANCE;
            }

            SubmitSuccessCallback() {
                super(1);
            }
        }
        class SubmitFailureCallback extends Lambda<Unit> implements Function1<ApiError, Unit> {
            @Override
            public final Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Failure logging passes false as the success flag and the error's toString as the
                // reason.
                analytics.logSubmitAbilityTestAnswer(attemptId, questionId, questionIndex, false, it.toString());
                state.setValue(ViewVisibility.factory.hide());
                toaster.createEmptyToast();
                return Unit.INSTANCE;
            }

            SubmitFailureCallback() {
                super(1);
            }
        }
        // Attempt id, question id and index are captured by both callbacks, so each analytics
        // event ties back to this submission. The index is only logged; only the attempt, question
        // and answer ids go to the repository.
        repository.postAnswer(attemptId, questionId, selectedAnswersIds, new SubmitSuccessCallback(), new SubmitFailureCallback());
    }
}
