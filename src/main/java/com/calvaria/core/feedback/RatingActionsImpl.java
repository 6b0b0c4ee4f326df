/*
 * Handles each user action on the feedback sheet by logging an analytics event, then either
 * changing the binding's feedback type or closing the sheet. Closing actions go through
 * dismissWithoutTracking, so only their own event is recorded. The store action also dispatches an
 * AppMaybeRated Runnel event before opening the listing.
 */
package com.calvaria.core.feedback;

import com.calvaria.core.StringIds;
import com.calvaria.core.binding.FeedbackBinding;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.runnel.dto.AppMaybeRated;
import kotlin.text.StringsKt;


public final class RatingActionsImpl implements RatingActions {

    final FeedbackBinding binding;
    final AppFeedbackSheet sheet;
    final String screenName;

    @Override
    public void onRemindLater() {
        this.sheet.getAnalytics().logFeedbackScreenNotNowClicked();
        this.sheet.dismissWithoutTracking();
    }

    @Override
    public void onSubmitFeedback() {
        // The thank-you toast is shown before the text is read, for blank and non-blank feedback
        // alike.
        this.sheet.getToaster().createSuccessToast(StringIds.feedbackThankYou);
        String feedback = this.binding.commentField.getText().toString();
        // Blank feedback is only tracked, not sent.
        if(StringsKt.isBlank(feedback)) {
            this.sheet.getAnalytics().logFeedbackScreenSubmitFeedback(feedback, true, null);
        } else {
            // The sent and error callbacks each capture the sheet and the text, and log it with
            // success true or false respectively.
            this.sheet.getAppFeedbackRepository().sendFeedback(feedback, new FeedbackSentCallback(this.sheet, feedback), new FeedbackErrorCallback(this.sheet, feedback));
        }

        // Dismissal is requested right after sending starts, without waiting for either callback.
        this.sheet.dismissWithoutTracking();
    }

    @Override
    public void onPositiveFeedback() {
        // Only the layout state changes; the sheet stays open for the next step.
        this.binding.setFeedbackType(FeedbackType.POSITIVE_FEEDBACK);
        this.sheet.getAnalytics().logFeedbackScreenPositiveFeedbackClicked();
    }

    @Override
    public void close() {
        this.sheet.getAnalytics().logFeedbackScreenClosed();
        this.sheet.dismissWithoutTracking();
    }

    @Override
    public void onRateOnStore() {
        // Dispatches an AppMaybeRated event carrying the screen name resolved in onCreateView.
        this.sheet.getRunnelManager().dispatch(new RunnelEvent(EventType.AppMaybeRated, new AppMaybeRated(this.screenName, null, 2, null), null, null, null, 28, null));
        this.sheet.getAnalytics().logFeedbackScreenRateTheApp();
        this.sheet.dismissWithoutTracking();
        // The Runnel event and the analytics entry are recorded before the store opens, so they
        // are already sent even if launching the store throws.
        AppFeedbackSheet.rateNow(this.sheet);
    }

    @Override
    public void onNegativeFeedback() {
        // Only the layout state changes, so the sheet stays open for the user's next step.
        this.binding.setFeedbackType(FeedbackType.NEGATIVE_FEEDBACK);
        this.sheet.getAnalytics().logFeedbackScreenNegativeFeedbackClicked();
    }

    RatingActionsImpl(FeedbackBinding binding, AppFeedbackSheet sheet, String screenName) {
        this.binding = binding;
        this.sheet = sheet;
        this.screenName = screenName;
    }
}
