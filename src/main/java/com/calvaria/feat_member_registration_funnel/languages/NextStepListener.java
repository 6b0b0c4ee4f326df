/*
 * Single no-argument callback, named for moving to the next step.
 */
package com.calvaria.feat_member_registration_funnel.languages;

public interface NextStepListener {
  void next();
}
