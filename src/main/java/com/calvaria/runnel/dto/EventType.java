/*
 * Constants naming each tracking event kind; event classes take their default type from these.
 */
package com.calvaria.runnel.dto;

public enum EventType {
    AppOpened,
    AppBackgrounded,
    View,
    Job,
    AppMaybeRated,
    Course,
    Test,
    Attempt,
    Question,
    QuestionResult,
    MobileOnboarding,
    MobileOnboardingOption
}
