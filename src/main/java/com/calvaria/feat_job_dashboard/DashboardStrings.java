package com.calvaria.feat_job_dashboard;

/**
 * Strings of the job dashboard promo card.
 */
public final class DashboardStrings {
    public static final int course_count_title = com.calvaria.R.string.course_count_title;
}
