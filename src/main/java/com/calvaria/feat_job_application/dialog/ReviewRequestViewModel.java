/*
 * View model that sends a review request with a message and job id through UserRequests and
 * exposes its progress as a ViewVisibility LiveData. requestReview switches the state to
 * showEmpty, then hands the repository one success and one failure callback. Success logs the
 * outcome with the message length and runs the caller's callback; failure logs to analytics and
 * the logger, puts the state back to hide and calls the toaster.
 */
package com.calvaria.feat_job_application.dialog;

import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ReviewRequestViewModel extends ViewModel {
    public static final Companion companion = new Companion(null);
    private final AnalyticsLogger analytics;
    private final Logger logger;
    /**
     * Exposed as mutable through getState; the story dialog observes it to drive its button state.
     */
    private final androidx.lifecycle.MutableLiveData<ViewVisibility> state;
    private final ToastFactory toaster;
    private final UserRequests userRepository;

    public ReviewRequestViewModel(AnalyticsLogger analytics, Logger logger, ToastFactory toaster, UserRequests userRepository) {
        this.analytics = analytics;
        this.logger = logger;
        this.toaster = toaster;
        this.userRepository = userRepository;
        androidx.lifecycle.MutableLiveData<ViewVisibility> liveData = new androidx.lifecycle.MutableLiveData<>();
        // Starts as hide, so an observer sees that value before any request.
        liveData.setValue(ViewVisibility.factory.hide());
        this.state = liveData;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final AnalyticsLogger getAnalytics() {
        return this.analytics;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final androidx.lifecycle.MutableLiveData<ViewVisibility> getState() {
        return this.state;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    public final void requestReview(String message, long jobId, Function0<Unit> success) {
        // Set before the repository call; of the two callbacks, only the failure path sets hide
        // again.
        this.state.setValue(ViewVisibility.factory.showEmpty());
        final class ReviewSuccess extends Lambda implements Function0 {
            ReviewSuccess() {
                super(0);
            }

            public final void runSuccess() {
                // Logs the message length with a success flag of true and no error text, then runs
                // the caller's callback, which for the story dialog dismisses it.
                AnalyticsLogger.logSendReviewRequest$default(ReviewRequestViewModel.this.getAnalytics(), message.length(), true, null, 4, null);
                success.invoke();
            }

            @Override
            public Object invoke() {
                runSuccess();
                return Unit.INSTANCE;
            }
        }

        final class ReviewError extends Lambda implements Function1 {
            ReviewError() {
                super(1);
            }

            public final void runError(CalvariaError it) {
                // The error's string form goes to analytics as the failure reason, alongside the
                // same message length.
                ReviewRequestViewModel.this.getAnalytics().logSendReviewRequest(message.length(), false, it.toString());
                ReviewRequestViewModel.this.getState().setValue(ViewVisibility.factory.hide());
                ReviewRequestViewModel.this.getLogger().e("Can't request review : " + it);
                ReviewRequestViewModel.this.getToaster().createEmptyToast();
            }

            @Override
            public Object invoke(Object obj) {
                runError((CalvariaError) obj);
                return Unit.INSTANCE;
            }
        }

        // Both callbacks capture this call's message and success, so each request keeps its own
        // values even if requestReview runs again before the first answers.
        this.userRepository.requestReview(message, jobId, new ReviewSuccess(), new ReviewError());
    }
}
