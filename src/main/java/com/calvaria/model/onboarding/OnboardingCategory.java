/*
 * Names the four groups that onboarding steps are filed under.
 */
package com.calvaria.model.onboarding;

public enum OnboardingCategory {
    jobs,
    skills,
    network,
    all
};
