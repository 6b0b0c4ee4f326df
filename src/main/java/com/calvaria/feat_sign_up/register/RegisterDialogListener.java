/*
 * Listener for a dialog's two outcomes, confirm and dismiss.
 */
package com.calvaria.feat_sign_up.register;

public interface RegisterDialogListener {
  void onConfirm();

  void onDismiss();
}
