/*
 * Names for the layouts this module inflates. Each constant holds the matching R.layout id, and
 * the names do not always match the layout file names.
 */
package com.calvaria.feat_organization_profile;

/**
 * Layouts this module inflates.
 */
public final class LayoutRes {
    public static final int JOB_SMALL_ITEM_COVER_LAYOUT = R.layout.job_small_item_cover_layout;
    public static final int LOADING_MORE_STATE = R.layout.loading_more_state;
    /**
     * Refers to fragment_old_organization_job, a different layout from the
     * organization_jobs_fragment that organization_profile_jobs_fragment names further down.
     */
    public static final int ORGANIZATION_JOBS_FRAGMENT = R.layout.fragment_old_organization_job;
    public static final int RELATED_EMPLOYEE_ITEM = R.layout.related_employee_item;
    public static final int RELATED_MEMBERS_HEADER_ITEM = R.layout.related_members_header_item;
    public static final int job_directory_item_layout = R.layout.job_directory_item_layout;
    public static final int jobs_cta_item = R.layout.jobs_cta_item;
    public static final int jobs_header_item = R.layout.jobs_header_item;
    /**
     * Despite the similar name, this is organization_jobs_fragment, not the layout that
     * ORGANIZATION_JOBS_FRAGMENT holds.
     */
    public static final int organization_profile_jobs_fragment = R.layout.organization_jobs_fragment;
    public static final int profileFeedHeader = R.layout.profile_feed_header;
}
