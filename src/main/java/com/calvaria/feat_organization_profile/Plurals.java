package com.calvaria.feat_organization_profile;

/**
 * Quantity strings of this module.
 */
public final class Plurals {
    public static final int jobs_count = R.plurals.jobs_count;
    public static final int members_count = R.plurals.members_count;
}
