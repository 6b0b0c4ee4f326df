/*
 * Holds two attribute identifier constants, assigned once in the static initializer.
 */
package com.calvaria.jobsearch;

public final class JobSearchAttrs {
    public static final int attrFirst;
    
    public static final int attrSecond;
    
    static {
        attrFirst = 2130772002;
        attrSecond = 2130772003;
    }
}
