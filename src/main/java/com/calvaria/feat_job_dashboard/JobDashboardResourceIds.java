/*
 * Holds one resource identifier, set once in the static initializer.
 */
package com.calvaria.feat_job_dashboard;

public final class JobDashboardResourceIds {
    public static final int resId;

    static {
        resId = 2131623938;
    }
}
