/*
 * Picks the next profile step from a member's details and a preferences flag, through one shared
 * instance.
 */
package com.calvaria.feat_member_profile.step;

import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.preferences.BasePreferencesManager;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class ProfileStepResolver {

    public static final ProfileStepResolver instance = new ProfileStepResolver();

    private ProfileStepResolver() {
    }

    @NotNull
    public final ProfileStep resolveStep(
            @NotNull BasePreferencesManager preferencesManager,
            @NotNull MemberDetails profile
    ) {
        // Checks run in order and the first match wins: a blank location name, then CV parsing
        // when allowed and incomplete, then the ability test flag, then completion other than 100.
        // Example: location set, no CV parsing, no test flag and completion 80 gives completion;
        // at 100 it gives none.
        return StringsKt.isBlank(profile.getLocation().getName())
                ? ProfileStep.location
                : profile.getCanParseCv() && profile.isIncomplete()
                ? ProfileStep.cvParsing
                : preferencesManager.getMiscPreferences().shouldShowAbilityTest()
                ? ProfileStep.ability_test
                : profile.getCompletion() != 100 &&
                (
                        !profile.getCanParseCv() || profile.getCanParseCv() && !profile.isIncomplete()
                ) ? ProfileStep.completion : ProfileStep.none;
    }
}
