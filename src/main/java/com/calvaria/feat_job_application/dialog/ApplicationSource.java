/*
 * Two constants; ApplicationSourceArgs stores the chosen one's name under "source".
 */
package com.calvaria.feat_job_application.dialog;

public enum ApplicationSource {
    JOB_PAGE,
    JOB_APPLICATION_PAGE
}
