/*
 * Callback contract for a screen that shows attempt eligibility, an error state, or starts the
 * test.
 */
package com.calvaria.feat_ability_test_landing_page;

import com.calvaria.model.quiz.CanAttempt;

public interface AbilityTestLandingPageView {
  public void showCanAttempt(CanAttempt canAttempt);

  public void showError();

  public void onStartTest();
}
