/*
 * Maps each data-binding variable name to a distinct int from 0 to 18, assigned in alphabetical
 * order of the names. A lookup by id therefore finds at most one variable.
 */
package com.calvaria.core;

/**
 * Data-binding variable ids of this module, as the binding classes and their callers name them.
 */
public class BR {
    /**
     * Id 0 is _all, which the data-binding library uses to mean that every property changed. No
     * variable may take it.
     */
    public static final int _all = 0;
    public static final int actionListener = 1;
    public static final int count = 2;
    public static final int enabled = 3;
    public static final int endVisibility = 4;
    public static final int feedbackType = 5;
    public static final int firstLabel = 6;
    public static final int item = 7;
    public static final int listener = 8;
    public static final int loadState = 9;
    public static final int message = 10;
    public static final int place = 11;
    public static final int secondLabel = 12;
    public static final int sortOrder = 13;
    public static final int startVisibility = 14;
    public static final int state = 15;
    public static final int text = 16;
    public static final int title = 17;
    public static final int url = 18;
}
