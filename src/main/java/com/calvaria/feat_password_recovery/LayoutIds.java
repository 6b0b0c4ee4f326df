/*
 * Names the three layout resource ids of the password-recovery screens, which the binder mapper
 * uses as lookup keys.
 */
package com.calvaria.feat_password_recovery;

final public class LayoutIds {
  public static final int ACTIVITY_PASSWORD_RESET = R.layout.activity_password_reset;

  public static final int ACTIVITY_RETRIEVE_PASSWORD = R.layout.activity_retrieve_password;

  public static final int DIALOG_RECOVER_PASSWORD = R.layout.dialog_fragment_recover_password;
}
