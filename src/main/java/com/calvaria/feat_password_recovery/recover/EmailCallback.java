/*
 * Callback that receives the email address the user entered.
 */
package com.calvaria.feat_password_recovery.recover;

public interface EmailCallback {
  void onEmailEntered(String email);
}
