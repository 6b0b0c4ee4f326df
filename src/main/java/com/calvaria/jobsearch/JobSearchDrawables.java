/*
 * Holds one drawable identifier constant, assigned in the static initializer.
 */
package com.calvaria.jobsearch;

public final class JobSearchDrawables {
    public static final int drawable;
    
    static {
        drawable = 2131231082;
    }
}
