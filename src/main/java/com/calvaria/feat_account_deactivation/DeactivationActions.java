/*
 * Click handlers the dialog layout binds to confirm or cancel deactivation.
 */
package com.calvaria.feat_account_deactivation;

public interface DeactivationActions {

    void onConfirm();

    void cancel();

}
