package com.calvaria.feat_job_dashboard.sections;

import com.calvaria.model.profile.Profile;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.text.StringsKt;

public final class SectionResolver {
    public static final SectionResolver INSTANCE = new SectionResolver();

    private SectionResolver() {}

    /**
     * Checks run in a fixed order and the first match wins. A showing onboarding overrides
     * everything, and a blank location comes before completion.
     */
    public final DashboardSection resolve(Profile profile, BasePreferencesManager preferencesManager) {
        if (preferencesManager.getUpdatePreferences().shouldShowOnboarding()) {
            return DashboardSection.none;
        } else if (StringsKt.isBlank(profile.getLocation().getName())) {
            return DashboardSection.location;
        } else if (profile.getCompletion() < 60) {
            return DashboardSection.profile_completion;
        } else if (profile.isShowStatusNotification()) {
            return DashboardSection.job_seeking_preferences;
        } else if (preferencesManager.getMiscPreferences().shouldShowAbilityTest()) {
            return DashboardSection.ability_test;
        } else {
            // This is reached both when nothing is pending and when the onboarding shows, so
            // callers cannot tell the two apart.
            return DashboardSection.none;
        }
    }
}
