package com.calvaria.feat_career_preferences;

/**
 * Data binding variable ids of the career preferences list bindings; 0 is left for all properties.
 */
public final class BR {
    public static final int item = 1;
    public static final int listener = 2;
    public static final int loadState = 3;
    public static final int locationState = 4;
    public static final int result = 5;
    public static final int selected = 6;
    public static final int toolbarState = 7;
}
