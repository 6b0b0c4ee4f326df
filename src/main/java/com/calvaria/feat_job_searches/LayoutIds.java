/*
 * Re-exports the layout resource ids of the job searches screens as constants, so code in this
 * package can name them without the full R path.
 */
package com.calvaria.feat_job_searches;

/**
 * Layouts of the job searches screens.
 */
public final class LayoutIds {
    public static final int activityJobSearchesLayout = com.calvaria.R.layout.activity_job_searches;
    public static final int fragmentRecentSearchesLayout = com.calvaria.R.layout.fragment_recent_searches;
    public static final int fragmentSavedSearchesLayout = com.calvaria.R.layout.fragment_saved_searches;
    public static final int recentSearchesDeleteAllItemLayout = com.calvaria.R.layout.recent_searches_delete_all_item;
    /**
     * savedSearchesInfoLayout and fragmentSavedSearchesLayout resolve to the same resources as two
     * constants in Layouts.
     */
    public static final int savedSearchesInfoLayout = com.calvaria.R.layout.saved_searches_info_layout;
}
