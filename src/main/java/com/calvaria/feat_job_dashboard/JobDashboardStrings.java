package com.calvaria.feat_job_dashboard;

/**
 * Strings of the job dashboard job menu.
 */
public final class JobDashboardStrings {
    public static final int hideTitle = com.calvaria.R.string.hideTitle;
    public static final int saveTitle = com.calvaria.R.string.saveTitle;
}
