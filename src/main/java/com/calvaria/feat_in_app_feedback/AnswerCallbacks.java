/*
 * Handles the feedback screen's yes, no and submit actions by updating the data-binding state and
 * logging analytics. Yes and no set the required and alternate flags to opposite values, and log
 * the choice only when the activity's config uses template 1. Submit shows the empty state, hides
 * the keyboard and schedules SubmitFeedbackAction to run 1500 ms later, which records the answer.
 */
package com.calvaria.feat_in_app_feedback;

import android.widget.EditText;

import com.calvaria.feat_in_app_feedback.databinding.InAppFeedbackBinding;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerCallbacks implements FeedbackAnswerCallbacks {
    final InAppFeedbackBinding binding;
    final InAppFeedbackActivity activity;

    AnswerCallbacks(InAppFeedbackBinding binding, InAppFeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onYes() {
        // Yes makes the follow-up required and clears the alternate flag, and onNo sets the
        // reverse. After any answer, exactly one of the two flags is true.
        this.binding.setRequired(Boolean.TRUE);
        this.binding.setAlternate(Boolean.FALSE);
        if (InAppFeedbackActivity.configOf(this.activity).getTemplateId() == 1) {
            this.activity.getAnalyticsModule().logInAppFeedbackAnswerSelected(InAppFeedbackActivity.configOf(this.activity).getCampaignId(), "template_1_first_question", "yes");
        }

    }

    @Override
    public void onNo() {
        this.binding.setRequired(Boolean.FALSE);
        this.binding.setAlternate(Boolean.TRUE);
        if (InAppFeedbackActivity.configOf(this.activity).getTemplateId() == 1) {
            this.activity.getAnalyticsModule().logInAppFeedbackAnswerSelected(InAppFeedbackActivity.configOf(this.activity).getCampaignId(), "template_1_first_question", "no");
        }

    }

    @Override
    public void onSubmit() {
        this.binding.setVisibility(ViewVisibility.factory.showEmpty());
        InAppFeedbackActivity activity = this.activity;
        EditText secondQuestionEt = this.binding.commentInput;
        Intrinsics.checkNotNullExpressionValue(secondQuestionEt, "binding.commentInput");
        AndroidExtensionsKt.hideKeyboardInActivity(activity, secondQuestionEt);
        // The same binding and activity are handed over, so the delayed action reads whichever
        // answer and comment text are bound when it finally runs.
        AndroidExtensionsKt.runAfterDelay(1500L, new SubmitFeedbackAction(this.activity, this.binding));
    }
}
