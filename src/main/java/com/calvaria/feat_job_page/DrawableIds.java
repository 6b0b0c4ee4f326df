/*
 * Aliases the filled and outline bookmark drawables under short names for this package's code.
 */
package com.calvaria.feat_job_page;

/**
 * Drawables of the job page.
 */
public final class DrawableIds {
    public static final int bookmarkFilled = com.calvaria.R.drawable.ic_bookmark_filled;
    public static final int bookmarkOutline = com.calvaria.R.drawable.ic_bookmark_outline;
}
