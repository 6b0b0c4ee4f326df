/*
 * Ids 1 to 14 follow the alphabetical order of their names, while seekingModel sits at 15 outside
 * that order. The highest id in use is 15, and each number appears once.
 */
package com.calvaria.feat_job_dashboard;

/**
 * Data binding variable ids of the job dashboard bindings; 0 is left for all properties.
 */
public final class BR {
    public static final int abilityModel = 1;
    public static final int actionModel = 2;
    public static final int jobsResource = 3;
    public static final int listModel = 4;
    public static final int locationItem = 5;
    public static final int preferencesResource = 6;
    public static final int profileResource = 7;
    public static final int resource = 8;
    public static final int section = 9;
    public static final int stateCallback = 10;
    public static final int subtitleText = 11;
    public static final int testModel = 12;
    public static final int titleText = 13;
    public static final int visible = 14;
    public static final int seekingModel = 15;
}
