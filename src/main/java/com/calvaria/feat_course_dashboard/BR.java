/*
 * Seven int constants: _all is 0 and the other names run from 1 to 6 in alphabetical order.
 */
package com.calvaria.feat_course_dashboard;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int detailItem = 1;
    public static final int detailState = 2;
    public static final int listener = 3;
    public static final int summaryItem = 4;
    public static final int summaryState = 5;
    public static final int text = 6;
}
