package com.calvaria.feat_job_page;

/**
 * Strings of the job eligibility dialog.
 */
public final class StringIds {
    public static final int durationFormat = com.calvaria.R.string.durationFormat;
    public static final int eligibilityTitle = com.calvaria.R.string.eligibilityTitle;
}
