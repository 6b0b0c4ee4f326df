/*
 * Accept and dismiss actions ApplyPromptDialog gives its layout through the binding.
 */
package com.calvaria.feat_job_application.dialog;

public interface PromptListener {
    void onAccept();

    void onDismiss();
}
