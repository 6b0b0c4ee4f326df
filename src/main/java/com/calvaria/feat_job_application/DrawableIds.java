/*
 * Holds three fixed int constants, assigned once in a static initializer and readable from any
 * class through public final fields.
 */
package com.calvaria.feat_job_application;

public final class DrawableIds {
    public static final int firstDrawableId;
    public static final int secondDrawableId;
    public static final int thirdDrawableId;

    static {
        firstDrawableId = 2131230879;
        secondDrawableId = 2131230883;
        thirdDrawableId = 2131231168;
    }
}
