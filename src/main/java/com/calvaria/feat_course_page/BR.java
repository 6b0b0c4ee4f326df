/*
 * Fifteen ids, with _all as 0 and then 1 to 14 alphabetically. ActivityCourseBindingImpl's
 * setVariable compares its argument with these to pick a setter, and its setters pass them to
 * notifyPropertyChanged, so an unknown id is rejected.
 */
package com.calvaria.feat_course_page;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int course = 1;
    public static final int description = 2;
    public static final int enrollmentStatus = 3;
    public static final int expandedFraction = 4;
    public static final int favorite = 5;
    public static final int inquiry = 6;
    public static final int profile = 7;
    public static final int scrollOffset = 8;
    public static final int status = 9;
    public static final int subscriptionStatus = 10;
    public static final int subtitle = 11;
    public static final int title = 12;
    public static final int viewModel = 13;
    public static final int visibility = 14;
}
