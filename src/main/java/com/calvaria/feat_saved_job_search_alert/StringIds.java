package com.calvaria.feat_saved_job_search_alert;

/**
 * Strings of the saved job search alert screen.
 */
public final class StringIds {
    public static final int SEARCH_ALERT_TITLE = com.calvaria.R.string.search_alert_title;
}
