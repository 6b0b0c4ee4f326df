/*
 * The four dialogs the default navigator can ask its caller to show.
 */
package com.calvaria.feat_job_application.dialogs;

public enum JobApplicationDialog {
    RESTRICTED_PROFILE_DIALOG,
    UNSUCCESSFUL_APPLICATION_DIALOG,
    PROFILE_REVIEW_REQUEST_DIALOG,
    PROFILE_UNDER_REVIEW_DIALOG,
}
