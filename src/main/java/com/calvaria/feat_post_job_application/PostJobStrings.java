/*
 * Copies seven string resource ids from the app's R class into constants, so callers read them
 * under this class's names.
 */
package com.calvaria.feat_post_job_application;

/**
 * Strings of the post job application screen.
 */
public final class PostJobStrings {
    /**
     * The status labels reuse the shared job status strings instead of strings named for this
     * screen.
     */
    public static final int closedStatusLabelId = com.calvaria.R.string.job_closed_status;
    public static final int openStatusLabelId = com.calvaria.R.string.job_open_status;
    public static final int jobTitleAlternativeLabelId = com.calvaria.R.string.post_job_application_title_alternative;
    public static final int jobTitleLabelId = com.calvaria.R.string.post_job_application_title;
    public static final int loadingMessageId = com.calvaria.R.string.loading_message;
    public static final int saveLabelId = com.calvaria.R.string.saveJobLabel;
    public static final int savedLabelId = com.calvaria.R.string.job_saved;
}
