/*
 * Five landing-page hooks: login, sign-up, LinkedIn, primary and secondary actions.
 */
package com.calvaria.feat_sign_up.landing_page;

public interface LandingPageCallbacks {
  void onLoginClicked();

  void onSignUpClicked();

  void onLinkedInClicked();

  void onPrimaryAction();

  void onSecondaryAction();
}
