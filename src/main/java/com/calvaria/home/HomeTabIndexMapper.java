/*
 * Converts a home tab into its fixed position, from 0 for the job dashboard up to 3 for courses.
 */
package com.calvaria.home;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabIndexMapper {
    public static final HomeTabIndexMapper INSTANCE = new HomeTabIndexMapper();

    private HomeTabIndexMapper() {}

    public final int toIndex(HomeActivity.Tab tab) {
        // A null tab is rejected here, before the switch runs.
        Intrinsics.checkNotNullParameter(tab, "tab");
        switch (tab) {
            case JOB_DASHBOARD:
                return 0;
            case INBOX:
                return 1;
            case ADVICES:
                return 2;
            case COURSES:
                return 3;
            // Reached only for a tab value not listed above, which throws instead of returning a
            // position.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
