/*
 * Deferred final step of a submission. When run, it logs the answer for template 1, then stores
 * the campaign id as the last answered one, sets the bound active flag and hides the view bound to
 * visibility.
 */
package com.calvaria.feat_in_app_feedback;

import com.calvaria.feat_in_app_feedback.databinding.InAppFeedbackBinding;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubmitFeedbackAction extends Lambda implements Function0 {
    final InAppFeedbackActivity activity;
    final InAppFeedbackBinding binding;

    SubmitFeedbackAction(InAppFeedbackActivity activity, InAppFeedbackBinding binding) {
        super(0);
        this.activity = activity;
        this.binding = binding;
    }

    public final void submitFeedback() {
        if (InAppFeedbackActivity.configOf(this.activity).getTemplateId() == 1) {
            // The answer is reported as "yes" only when the bound required flag is exactly TRUE,
            // so both null and FALSE report "no". The comment text is sent as typed.
            this.activity.getAnalyticsModule().logInAppFeedbackSubmitted(InAppFeedbackActivity.configOf(this.activity).getCampaignId(), Intrinsics.areEqual(this.binding.getRequired(), Boolean.TRUE) ? "yes" : "no", this.binding.commentInput.getText().toString());
        }

        // This runs for every template, not only template 1, so any submitted campaign is stored
        // as the last one answered.
        this.activity.getPreferencesManager().getMiscPreferences().setLastInAppCampaignAnsweredId(InAppFeedbackActivity.configOf(this.activity).getCampaignId());
        this.binding.setActive(Boolean.TRUE);
        this.binding.setVisibility(ViewVisibility.factory.hide());
    }

    @Override
    public Object invoke() {
        this.submitFeedback();
        return Unit.INSTANCE;
    }
}
