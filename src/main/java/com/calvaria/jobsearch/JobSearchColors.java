/*
 * Holds one colour identifier constant, assigned in the static initializer.
 */
package com.calvaria.jobsearch;

public final class JobSearchColors {
    public static final int color;
    
    static {
        color = 2131623938;
    }
}
