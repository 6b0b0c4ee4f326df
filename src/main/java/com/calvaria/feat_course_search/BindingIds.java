package com.calvaria.feat_course_search;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int courseType = 1;
    public static final int filter = 2;
    public static final int searchState = 3;
}
