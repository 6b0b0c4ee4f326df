/*
 * Ids run from 0 to 6 without gaps; _all at 0 is the id that stands for every property of a
 * binding at once.
 */
package com.calvaria.feat_in_app_feedback;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class FeedbackBr {
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int active = 2;
    public static final int alternate = 3;
    public static final int required = 4;
    public static final int survey = 5;
    public static final int visibility = 6;
}
