/*
 * Wraps an onboarding question binding in a RecyclerView row and fills it from an
 * OnboardingViewModel. On each bind, bindOnboarding first hands the binding to the model, then
 * sets the model as the binding's question.
 */
package com.calvaria.feat_job_dashboard.onboarding;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.feat_onboarding.binding.QuestionBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    private final QuestionBindingBase binding;

    public OnboardingViewHolder(QuestionBindingBase binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bindOnboarding(OnboardingViewModel onboardingManager) {
        Intrinsics.checkNotNullParameter(onboardingManager, "onboardingManager");
        onboardingManager.setFollowedCompanies(this.binding);
        this.binding.setQuestion(onboardingManager);
    }
}
