/*
 * Single-callback binding for layouts whose only action closes the dialog, as in InfoDialog.
 */
package com.calvaria.feat_sign_up.dialogs;

public abstract interface DismissListener
{
  public abstract void cancel();
}
