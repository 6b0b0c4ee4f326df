package com.calvaria.feat_career_preferences;

/**
 * The fonts of a job type row, selected and not, read from the generated R class.
 */
public final class ViewIds {

    public static final int boldFont = R.font.bold;
    public static final int regularFont = R.font.regular;
}
