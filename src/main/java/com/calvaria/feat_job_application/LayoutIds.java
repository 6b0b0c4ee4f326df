/*
 * Layout resource ids from com.calvaria.R, held under names that differ from the layout files. For
 * example, dialogApplyConfirm holds message_sent_dialog_layout, so trace a layout by its resource
 * name.
 */
package com.calvaria.feat_job_application;

/**
 * Layouts of the job application screens and dialogs.
 */
public final class LayoutIds {
    public static final int activity_job_application = com.calvaria.R.layout.activity_job_application;
    public static final int dialogApplicationStory = com.calvaria.R.layout.apply_job_profile_review_request_dialog_layout;
    public static final int dialogApplyConfirm = com.calvaria.R.layout.message_sent_dialog_layout;
    public static final int dialogApplyPrompt = com.calvaria.R.layout.profile_under_review_dialog_layout;
    public static final int dialogSuggestedJobs = com.calvaria.R.layout.apply_to_job_application_unsuccessful_dialog_layout;
}
