/*
 * Gives the job search package its own names for string resources, each field holding the same int
 * as its R.string namesake.
 */
package com.calvaria.jobsearch;

/**
 * Strings of the job search bindings.
 */
public final class StringRes {
    public static final int loading_message = com.calvaria.R.string.loading_message;
    public static final int search_results = com.calvaria.R.string.search_results;
    /**
     * The trailing 2 is part of the resource name and must match R.string exactly.
     */
    public static final int search_results_departments_all2 = com.calvaria.R.string.search_results_departments_all2;
    public static final int search_results_empty = com.calvaria.R.string.search_results_empty;
    public static final int search_results_location_worldwide = com.calvaria.R.string.search_results_location_worldwide;
    public static final int tab_all = com.calvaria.R.string.tab_all;
    public static final int tab_applications = com.calvaria.R.string.tab_applications;
    public static final int tab_saved = com.calvaria.R.string.tab_saved;
    public static final int title_all_tab = com.calvaria.R.string.title_all_tab;
    public static final int title_applications_tab = com.calvaria.R.string.title_applications_tab;
    public static final int title_other_tab = com.calvaria.R.string.title_other_tab;
    /**
     * These two names differ only in their final digit, 0 or 1.
     */
    public static final int toggle_switch_expanded_0 = com.calvaria.R.string.toggle_switch_expanded_0;
    public static final int toggle_switch_expanded_1 = com.calvaria.R.string.toggle_switch_expanded_1;
}
