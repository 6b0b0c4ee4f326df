/*
 * Callbacks for a JobPreview result being added or removed, and for the search being cleared.
 */
package com.calvaria.ui.callbacks.search;

import com.calvaria.model.job.JobPreview;

public interface SearchActions {
    void onResultAdded(JobPreview result);
    void onSearchCleared();
    void onResultRemoved(JobPreview result);
}
