/*
 * Holds four constant integer ids, named after course dashboard views.
 */
package com.calvaria.feat_course_dashboard;

public final class CourseDashboardIds {
    public static final int contentScroll = 2131361913;
    public static final int otherList = 2131363013;
    public static final int emptyView = 2131362252;
    public static final int headerTitle = 2131363012;
}
