/*
 * Layout resource ids as static constants, used by DataBinderMapperImpl's lookup tables.
 */
package com.calvaria.feat_job_page;

public final class LayoutIds {
    public static final int extraLayout;

    public static final int internshipDateDialogLayout;
    public static final int jobActivityLayout;

    static {
        internshipDateDialogLayout = 2131558714;
        jobActivityLayout = 2131558716;

        extraLayout = 2131558721;
    }
}
