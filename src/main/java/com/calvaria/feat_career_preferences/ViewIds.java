package com.calvaria.feat_career_preferences;

/**
 * Button ids read from the generated R class.
 */
public final class ViewIds {

    public static final int primaryButtonId = R.id.primaryButton;
    public static final int secondaryButtonId = R.id.secondaryButton;
}
