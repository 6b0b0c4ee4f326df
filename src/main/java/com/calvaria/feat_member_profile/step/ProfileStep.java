/*
 * Steps ProfileStepResolver chooses from; none is returned when no condition matches.
 */
package com.calvaria.feat_member_profile.step;

public enum ProfileStep {
  location,
  cvParsing,
  completion,
  ability_test,
  none
}
