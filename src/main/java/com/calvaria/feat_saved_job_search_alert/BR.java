package com.calvaria.feat_saved_job_search_alert;

/**
 * Data binding variable ids of the saved job search alert bindings; 0 is left for all properties.
 */
public final class BR {
    public static final int actionHandler = 1;
    public static final int heading = 2;
    public static final int jobsResource = 3;
    public static final int retryListener = 4;
    public static final int searchAlert = 5;
    public static final int searchAlertResource = 6;
    public static final int subtitle = 7;
    public static final int titleText = 8;
}
