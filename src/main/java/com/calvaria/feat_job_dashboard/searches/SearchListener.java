/*
 * Callbacks that the two search lists and their section send to the host, covering opening,
 * renaming, removing and positioning of recent and saved searches.
 */
package com.calvaria.feat_job_dashboard.searches;

import androidx.annotation.NonNull;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobsearch.JobSearchBundle;

import kotlin.jvm.functions.Function1;

public interface SearchListener {
    /**
     * The host passes an alert to callback, and the row uses it as its new model.
     */
    void renameSavedSearch(@NonNull JobAlert model, @NonNull Function1<? super JobAlert, kotlin.Unit> callback);

    /**
     * size is the count left in the adapter after its local removal.
     */
    void moveSavedSearch(@NonNull JobAlert model, int size);

    void removeRecentSearch(@NonNull JobSearchBundle recentSearch);

    void onRecentSearchRemoved(@NonNull JobSearchBundle recentSearch, int listSize);

    void onOpenSavedSearch(@NonNull JobAlert savedSearch);

    void onSeeAllRecent();

    void onSeeAllClick();

    void onAddSavedSearch();

    void updateRecentSearch(@NonNull JobSearchBundle search, @NonNull Function1<? super Integer, kotlin.Unit> listener);

    void updateSavedSearch(@NonNull JobAlert search, @NonNull Function1<? super Integer, kotlin.Unit> listener);
}
