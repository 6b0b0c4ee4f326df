/*
 * Failure handler passed to FeedbackSender.sendFeedback: when invoked with a Throwable it logs the
 * submission as failed, with the captured feedback text and the error's message, through the
 * sheet's analytics.
 */
package com.calvaria.core.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FeedbackErrorCallback extends Lambda implements Function1 {

    final AppFeedbackSheet sheet;
    final String feedback;

    public final void onError(Throwable it) {
        this.sheet.getAnalytics().logFeedbackScreenSubmitFeedback(this.feedback, false, it.getMessage());
    }

    @Override
    public Object invoke(Object throwable) {
        this.onError((Throwable)throwable);
        return Unit.INSTANCE;
    }

    FeedbackErrorCallback(AppFeedbackSheet sheet, String feedback) {
        super(1);
        this.sheet = sheet;
        this.feedback = feedback;
    }
}
