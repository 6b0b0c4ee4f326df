/*
 * Holds four category icons and an on and off pair of alert icons as constants equal to their
 * R.drawable ids, so callers choose an icon by field.
 */
package com.calvaria.ui;

/**
 * Drawable resource ids of the UI kit.
 */
public final class DrawableRes {

    public static final int iconJobs = R.drawable.ic_category_jobs;
    public static final int iconSkills = R.drawable.ic_category_skills;
    public static final int iconNetwork = R.drawable.ic_category_network;
    public static final int iconAll = R.drawable.ic_category_all;

    public static final int alertOn = R.drawable.ic_alert_on;
    public static final int alertOff = R.drawable.ic_alert_off;

    private DrawableRes() {
    }
}
