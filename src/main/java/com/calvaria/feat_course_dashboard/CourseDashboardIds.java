package com.calvaria.feat_course_dashboard;

public final class CourseDashboardIds {
    /**
     * Plain int constants; changing one changes which resource every user of it gets.
     */
    public static final int firstResourceId = 2131361913;
    public static final int fourthResourceId = 2131363013;
    public static final int secondResourceId = 2131362252;
    public static final int thirdResourceId = 2131363012;
}
