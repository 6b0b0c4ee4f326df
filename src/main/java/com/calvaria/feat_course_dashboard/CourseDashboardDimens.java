/*
 * Holds two constant integer resource ids for the course dashboard.
 */
package com.calvaria.feat_course_dashboard;

public final class CourseDashboardDimens {
    public static final int firstResourceId = 2131099944;
    public static final int secondResourceId = 2131099946;
}
