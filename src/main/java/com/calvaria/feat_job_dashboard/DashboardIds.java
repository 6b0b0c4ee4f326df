/*
 * Layout resource ids for the dashboard's fragment, sections and list items, all copied from the
 * app-level com.calvaria.R. Nine layouts have two constants that hold the same id, one camel-case
 * and one snake-case, such as latestJobsSection and latest_jobs_section. Either name gives the
 * same layout, and both must change together if the layout reference changes.
 */
package com.calvaria.feat_job_dashboard;

/**
 * Layouts of the job dashboard sections and items.
 */
public final class DashboardIds {
    /**
     * Holds the same id as companies_to_follow_section below.
     */
    public static final int companiesToFollowSection = com.calvaria.R.layout.companies_to_follow_section;
    public static final int companies_to_follow_section = com.calvaria.R.layout.companies_to_follow_section;
    public static final int emptySection = com.calvaria.R.layout.empty_section;
    public static final int empty_section = com.calvaria.R.layout.empty_section;
    public static final int followedCompaniesJobsSection = com.calvaria.R.layout.followed_companies_jobs_section;
    public static final int followedCompaniesJobsSeeAllItemLayout = com.calvaria.R.layout.followed_companies_jobs_see_all_item_layout;
    public static final int followed_companies_jobs_section = com.calvaria.R.layout.followed_companies_jobs_section;
    /**
     * The only constant for the fragment layout; JobDashboardComponent inflates it as the screen's
     * root binding.
     */
    public static final int fragmentJobDashboard = com.calvaria.R.layout.fragment_job_dashboard;
    public static final int latestJobsSection = com.calvaria.R.layout.latest_jobs_section;
    public static final int latestJobsSeeAllItemLayout = com.calvaria.R.layout.latest_jobs_see_all_item_layout;
    public static final int latest_jobs_section = com.calvaria.R.layout.latest_jobs_section;
    public static final int mySchoolJobsSection = com.calvaria.R.layout.my_school_jobs_section;
    public static final int mySchoolJobsSeeAllItemLayout = com.calvaria.R.layout.my_school_jobs_see_all_item_layout;
    public static final int mySearchesSection = com.calvaria.R.layout.my_searches_section;
    public static final int my_school_jobs_section = com.calvaria.R.layout.my_school_jobs_section;
    public static final int my_searches_section = com.calvaria.R.layout.my_searches_section;
    public static final int newContentSection = com.calvaria.R.layout.new_content_section;
    public static final int new_content_section = com.calvaria.R.layout.new_content_section;
    /**
     * onboarding_layout, recent_search_item_layout and saved_search_item_layout exist only in
     * snake-case, and the three see-all item layouts exist only in camel-case.
     */
    public static final int onboarding_layout = com.calvaria.R.layout.onboarding_layout;
    public static final int recent_search_item_layout = com.calvaria.R.layout.recent_search_item_layout;
    public static final int saved_search_item_layout = com.calvaria.R.layout.saved_search_item_layout;
    /**
     * Both suggested-members constants have snake-case twins at the end of the list.
     */
    public static final int suggestedMembersItemLayout = com.calvaria.R.layout.suggested_members_item_layout;
    public static final int suggestedMembersSection = com.calvaria.R.layout.suggested_members_section;
    public static final int suggested_members_item_layout = com.calvaria.R.layout.suggested_members_item_layout;
    public static final int suggested_members_section = com.calvaria.R.layout.suggested_members_section;
}
