/*
 * String resource identifiers; three are set from literals in the static block.
 */
package com.calvaria.feat_job_dashboard;

public final class JobDashboardStringIds {
    public static final int actionResId;
    public static final int subtitleResId;
    public static final int titleResId;
    /**
     * Taken from the app-level R class instead of from a literal.
     */
    public static final int loading_state_message = com.calvaria.R.string.loading_state_message;

    static {
        actionResId = 2131755024;
        subtitleResId = 2131755025;
        titleResId = 2131755028;
    }
}
