/*
 * Gives the job search package its own names for colour resources, each field holding the same int
 * as its R.color namesake.
 */
package com.calvaria.jobsearch;

/**
 * Colours of the job search bindings.
 */
public final class ColorRes {
    public static final int active_text = com.calvaria.R.color.active_text;
    public static final int brownish_grey = com.calvaria.R.color.brownish_grey;
    public static final int colorAccent = com.calvaria.R.color.colorAccent;
    public static final int color_777777 = com.calvaria.R.color.color_777777;
    public static final int color_red = com.calvaria.R.color.color_red;
    public static final int inactive_text = com.calvaria.R.color.inactive_text;
    public static final int loggedOutSaveJobColor = com.calvaria.R.color.loggedOutSaveJobColor;
}
