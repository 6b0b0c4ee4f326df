/*
 * Confirm and cancel actions that the dialog hands to its layout binding.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

public interface RestrictedRequestListener {
    void onConfirm();
    void onCancel();
}
