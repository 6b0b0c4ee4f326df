/*
 * Lists the kinds a RunnelEvent can carry in its type field; Gson writes an enum constant by its
 * name, so renaming a constant changes the serialized value.
 */
package com.calvaria.runnel.event;

public enum EventType {
  AppOpened,
  AppBackgrounded,
  AppViewed,
  AppJobClicked,
  AppMaybeRated,
  AppCourseClicked,
  AppCourseCTAClicked,
  AppCoursePageRequestInfoModalOpened,
  AppCvParseCtaViewed,
  CourseViewed,
  CourseSearched,
  AbilityTestCTAViewed,
  AbilityTestCTAClicked,
  AbilityTestLandingPageViewed,
  AbilityTestStarted,
  AbilityTestQuestionViewed,
  AbilityTestAnswerSubmitted,
  AbilityTestAbandoned,
  AbilityTestFinished,
  AbilityTestResultPageViewed,
  MobileOnboardingOptionDisplayed,
  MobileOnboardingOptionChosen,
  MobileOnboardingSkipped,
  MobileOnboardingCompleted
}
