/*
 * Int constants for course search; the course type screen passes tintColor to tintDrawable to tint
 * its search input.
 */
package com.calvaria.feat_course_search;

public final class CourseSearchColors {

    public static final int valueText = 2131099688;
    public static final int colorTwo = 2131099945;
    public static final int placeholderText = 2131099958;
    public static final int tintColor = 2131100016;
}
