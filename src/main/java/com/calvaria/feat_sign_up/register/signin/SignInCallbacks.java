/*
 * Actions SignInFragment hands to its form binding: submit, sign-up, skip, signed-in.
 */
package com.calvaria.feat_sign_up.register.signin;

public interface SignInCallbacks {
  void onSubmit(String email, String password);

  void onSignUpClicked();

  void onSignInSkipped();

  void onSignedIn();
}
