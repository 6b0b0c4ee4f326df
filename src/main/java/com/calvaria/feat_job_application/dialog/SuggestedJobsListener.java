/*
 * Accept and dismiss actions SuggestedJobsDialog binds to its layout as item.
 */
package com.calvaria.feat_job_application.dialog;

public interface SuggestedJobsListener {
    void onAccept();

    void onDismiss();
}
