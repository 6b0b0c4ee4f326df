package com.calvaria.jobsearch;

/**
 * Layouts of the job search adapters.
 */
public final class LayoutRes {
    public static final int job_search_preferred_location_item_layout = com.calvaria.R.layout.job_search_preferred_location_item_layout;
}
