package com.calvaria.feat_job_dashboard;

/**
 * Plurals of the job dashboard.
 */
public final class JobDashboardPluralIds {
    public static final int count_text = com.calvaria.R.plurals.count_text;
}
