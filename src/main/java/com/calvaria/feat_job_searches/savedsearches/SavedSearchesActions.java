/*
 * Screen-level actions given to the saved searches layout binding, implemented by the fragment.
 */
package com.calvaria.feat_job_searches.savedsearches;

public interface SavedSearchesActions {

    void onViewAll();

    void onStartNewSearch();
}
