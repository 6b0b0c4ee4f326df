package com.calvaria.feat_job_application;

/**
 * Layout of the job application dialog fragment.
 */
public final class JobApplicationLayouts {
    public static final int dialogLayout = com.calvaria.R.layout.apply_job_restricted_profile_dialog_layout;
}
