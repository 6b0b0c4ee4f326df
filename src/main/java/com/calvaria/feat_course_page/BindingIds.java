/*
 * Fourteen int constants: _all is 0 and the view names follow as 1 to 13 in alphabetical order.
 * They are independent of the 49 to 61 view slot numbers that ActivityCourseBindingImpl gives the
 * same views.
 */
package com.calvaria.feat_course_page;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int collapsingToolbar = 1;
    public static final int contentBarrier = 2;
    public static final int coordinator = 3;
    public static final int headerLayout = 4;
    public static final int headerText = 5;
    public static final int infoLayout = 6;
    public static final int listLayout = 7;
    public static final int listTitle = 8;
    public static final int primaryList = 9;
    public static final int secondaryList = 10;
    public static final int sectionLayout = 11;
    public static final int stateContainer = 12;
    public static final int toolbar = 13;
}
