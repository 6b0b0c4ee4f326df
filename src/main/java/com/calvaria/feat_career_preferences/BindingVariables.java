package com.calvaria.feat_career_preferences;

/**
 * Data binding variable ids of the career preferences screen bindings; 0 is left for all properties.
 */
public final class BindingVariables {
    public static final int careerPreferences = 1;
    public static final int duration = 2;
    public static final int durationListener = 3;
    public static final int durationsResource = 4;
    public static final int handler = 5;
    public static final int jobType = 6;
    public static final int listener = 7;
    public static final int location = 8;
    public static final int preference = 9;
    public static final int resource = 10;
    public static final int searchState = 11;
    public static final int selected = 12;
}
