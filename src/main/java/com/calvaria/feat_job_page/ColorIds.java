package com.calvaria.feat_job_page;

/**
 * Colours of the job page.
 */
public final class ColorIds {
    public static final int primary = com.calvaria.R.color.colorPrimary;
}
