/*
 * Button callbacks bound into the confirm-email layout: dismiss, change the e-mail, or confirm it.
 */
package com.calvaria.feat_sign_up.dialogs;

public abstract interface ConfirmEmailListener {
  public abstract void cancel();

  public abstract void onChangeEmail();

  public abstract void onConfirm();
}
