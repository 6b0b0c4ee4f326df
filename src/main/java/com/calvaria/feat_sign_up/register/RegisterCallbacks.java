package com.calvaria.feat_sign_up.register;

import com.calvaria.lib_network_auth.AuthService;

public interface RegisterCallbacks {
  void onSignedIn();

  /**
   * Called once sign-in or sign-up has succeeded; DismissAction passes false for both flags.
   */
  void onAuthenticated(boolean shouldIdentify, boolean isNewUser);

  void onSignUpError(AuthService.AuthFailureReason error);

  void handleErrorSignUp(AuthService.AuthFailureReason error, String email);

  void onSignUpRequested();

  void onFinished();

  /**
   * Supplies the default for the optional message argument of handleErrorSignUp.
   */
  public static final class HandleErrorDefaults {
    // Bit 2 of the mask means the message argument was omitted and defaults to "".
    public static void handleErrorSignUpWithDefault(RegisterCallbacks callbacks,
        AuthService.AuthFailureReason userError, String message, int mask, Object handler) {
      // A non-null handler means a super call, which cannot use defaults here, so it always
      // throws.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleErrorSignUp");
      }
      if ((mask & 0x2) != 0) {
        message = "";
      }
      // When bit 2 is clear the message is passed through unchanged, including null.
      callbacks.handleErrorSignUp(userError, message);
    }
  }
}
