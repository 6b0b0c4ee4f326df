/*
 * Accept and dismiss actions ApplyConfirmDialog gives its layout through the binding.
 */
package com.calvaria.feat_job_application.dialog;

public interface ApplyConfirmListener {
    void onAccept();

    void onDismiss();
}
