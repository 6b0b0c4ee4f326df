/*
 * Holds two dimension identifier constants, assigned once in the static initializer.
 */
package com.calvaria.jobsearch;

public final class JobSearchDimens {
    public static final int dimenFirst;

    public static final int dimenSecond;

    static {
        dimenFirst = 2131296256;
        dimenSecond = 2131296257;
    }
}
