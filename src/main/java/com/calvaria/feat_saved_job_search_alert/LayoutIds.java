package com.calvaria.feat_saved_job_search_alert;

/**
 * Layouts of the saved job search alert screen.
 */
public final class LayoutIds {
    public static final int ACTIVITY_SAVED_JOB_SEARCH_ALERT = com.calvaria.R.layout.activity_saved_job_search_alert;
    public static final int JOB_ALERT_FILTER_ITEM = com.calvaria.R.layout.job_alert_filter_item;
}
