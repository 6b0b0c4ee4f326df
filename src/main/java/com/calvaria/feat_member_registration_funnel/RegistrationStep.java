/*
 * Identifies the funnel's steps; values are published through the view model's currentStep.
 */
package com.calvaria.feat_member_registration_funnel;

public enum RegistrationStep {
    languages,
    personalInformation,
    experienceOrEducation
}
