/*
 * Success handler passed to sendFeedback alongside FeedbackErrorCallback; invoking it logs the
 * captured feedback text as a successful submission with no error message, through the sheet's
 * analytics.
 */
package com.calvaria.core.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedbackSentCallback extends Lambda implements Function0 {

    final AppFeedbackSheet sheet;
    final String feedback;

    public final void invokeAnalytics() {
        this.sheet.getAnalytics().logFeedbackScreenSubmitFeedback(this.feedback, true, null);
    }

    @Override
    public Object invoke() {
        this.invokeAnalytics();
        return Unit.INSTANCE;
    }

    FeedbackSentCallback(AppFeedbackSheet sheet, String feedback) {
        super(0);
        this.sheet = sheet;
        this.feedback = feedback;
    }
}
