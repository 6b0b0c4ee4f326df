package com.calvaria.feat_job_dashboard;

/**
 * Strings of the job dashboard bindings.
 */
public final class StringIds {
    public static final int loadingMessage = com.calvaria.R.string.loadingMessage;
    public static final int unlock_jobs_error_message = com.calvaria.R.string.unlock_jobs_error_message;
}
