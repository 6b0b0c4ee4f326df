/*
 * Gives the job page's string resources short constant names, each holding the app's R.string id
 * of the same name.
 */
package com.calvaria.feat_job_page;

/**
 * Strings of the job page.
 */
public final class JobStrings {
    public static final int jobLoadingMessage = com.calvaria.R.string.jobLoadingMessage;
    public static final int officesCount = com.calvaria.R.string.officesCount;
    public static final int saveJobLabel = com.calvaria.R.string.saveJobLabel;
    public static final int savedJobLabel = com.calvaria.R.string.savedJobLabel;
}
