/*
 * Sends feedback text to the server. It wraps the text in an AppFeedback, posts it through
 * FeedbackApi at the default API version, runs the request on the IO scheduler and delivers the
 * outcome on the main thread.
 */
package com.calvaria.core.feedback2;

import com.calvaria.model.feedback.AppFeedback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppFeedbackSender implements FeedbackSender {
    private final FeedbackApi appFeedbackService;

    public AppFeedbackSender(FeedbackApi appFeedbackService) {
        this.appFeedbackService = appFeedbackService;
    }

    /**
     * The response body is ignored: success gets no arguments and failure gets the error.
     * Disposing the returned Disposable stops either callback from running.
     */
    @Override
    public Disposable sendFeedback(String feedback, Function0<Unit> success, Function1<? super Throwable, Unit> failure) {
        // Only the feedback text is set; the other fields keep their defaults
        return FeedbackApi.DefaultImpls.sendFeedback$default(
                        appFeedbackService, null, new AppFeedback(feedback, null, null, 6, null), 1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> success.invoke(), error -> failure.invoke(error));
    }
}
