package com.calvaria.feat_organization_profile;

/**
 * Quantity strings the organization bindings and the jobs tab format counts with.
 */
public final class AbstractBinding {
    public static final int OPEN_JOBS_COUNT = R.plurals.open_jobs_count;
    public static final int membersCount = R.plurals.members_count;
}
