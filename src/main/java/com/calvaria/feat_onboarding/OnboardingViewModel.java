/*
 * Contract for an onboarding screen's state. It exposes the option list and current option,
 * selected options as String and Boolean pairs, the interactions and a name, and it offers calls
 * to choose or clear an option and to set a dialog launcher, connected members and followed
 * companies.
 */
package com.calvaria.feat_onboarding;

import android.widget.TextView;

import com.calvaria.feat_onboarding.binding.QuestionBindingBase;
import com.calvaria.model.onboarding.OnboardingCategory;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Pair;

import java.util.List;

public interface OnboardingViewModel {

    List<OnboardingCategory> getOptions();

    OnboardingCategory getOption();

    List<Pair<String, Boolean>> getSelectedOptions();

    OnboardingInteractions getInteractions();

    String getName();

    void chooseOption(OnboardingCategory option, TextView optionView);

    void clearSelection();

    void setDialogListener(DialogLauncher listener);

    void setConnectedMembers(MemberDetails selection);

    void setFollowedCompanies(QuestionBindingBase followedCompanies);

    final class DefaultImpls {
        /**
         * Lets callers omit optionView: when mask has the value 2 set, the TextView passed in is
         * replaced by null before the interface's chooseOption runs. For example, mask 2 gives
         * chooseOption(option, null) and mask 0 keeps the view. A non-null marker always throws.
         */
        public static void chooseOption(OnboardingViewModel onboardingViewModel,
            OnboardingCategory onboardingCategory, TextView textView, int mask, Object marker) {
            if (marker == null) {
                // bit 2 set: optionView was left at its default
                if ((mask & 2) != 0) {
                    textView = null;
                }
                onboardingViewModel.chooseOption(onboardingCategory, textView);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: chooseOption");
        }
    }
}
