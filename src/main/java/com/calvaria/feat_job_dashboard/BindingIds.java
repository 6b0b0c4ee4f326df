/*
 * Binding variable ids 1 to 17 in alphabetical order of their names. The same numbers appear with
 * other names in this package's BR; for example, 1 is clickHandler here and abilityModel there. An
 * id therefore only has meaning together with the table it came from.
 */
package com.calvaria.feat_job_dashboard;

/**
 * Data binding variable ids of the job dashboard section bindings; 0 is left for all properties.
 */
public final class BindingIds {
    public static final int clickHandler = 1;
    public static final int company = 2;
    public static final int companyAdapter = 3;
    public static final int detailsState = 4;
    public static final int job = 5;
    public static final int jobListener = 6;
    public static final int jobState = 7;
    public static final int listener = 8;
    public static final int position = 9;
    public static final int profile = 10;
    public static final int resource = 11;
    public static final int retryHandler = 12;
    public static final int selectedItem = 13;
    public static final int showDetails = 14;
    public static final int showExtras = 15;
    public static final int subtitle = 16;
    public static final int titleText = 17;
}
