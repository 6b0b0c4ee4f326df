/*
 * Handler for the eligibility dialog's two buttons: confirm and cancel.
 */
package com.calvaria.feat_job_page.eligibility;

public interface JobEligibilityListener {
    void onConfirm();

    void cancel();
}
