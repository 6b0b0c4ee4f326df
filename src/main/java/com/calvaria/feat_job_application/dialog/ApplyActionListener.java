/*
 * Two callbacks the job application dialog's binding calls, one for cancel and one for apply.
 */
package com.calvaria.feat_job_application.dialog;

public interface ApplyActionListener {
    void onCancel();

    void onApply();
}
