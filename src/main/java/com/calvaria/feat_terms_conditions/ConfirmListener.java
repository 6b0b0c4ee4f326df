/*
 * Callback set on the logout dialog's binding to run its confirm action.
 */
package com.calvaria.feat_terms_conditions;

public interface ConfirmListener {
    void onConfirm();
}
