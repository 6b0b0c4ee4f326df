/*
 * Shows recent and saved searches as two vertical lists in one row of an outer list, with one
 * listener shared by the layout and both adapters. The constructor starts with both parts hidden
 * and the details area in its empty state, then calls onSeeAllClick. bindRecentSearches and
 * bindSavedSearches both write the shared details state, so whichever runs last decides it.
 */
package com.calvaria.feat_job_dashboard.searches;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.databinding.JobDetailsBinding;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SearchSectionViewHolder extends RecyclerView.ViewHolder {
    private final JobDetailsBinding binding;
    private final RecentSearchAdapter recentAdapter;
    private final SavedSearchAdapter savedAdapter;
    private final SearchListener listener;

    public SearchSectionViewHolder(
            @NotNull JobDetailsBinding binding,
            @NotNull SearchListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        recentAdapter = new RecentSearchAdapter(listener);
        savedAdapter = new SavedSearchAdapter(listener);

        binding.setAdapter(listener);

        binding.setShowDetails(false);
        binding.setShowExtras(false);
        binding.setDetailsState(ViewVisibility.factory.showEmpty());

        binding.primaryList.setAdapter(recentAdapter);
        binding.primaryList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));

        binding.secondaryList.setAdapter(savedAdapter);
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        listener.onSeeAllClick();
    }

    public final void bindRecentSearches(Resource<? extends List<JobSearchBundle>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Any status other than LOADING hides the details state; a loading resource changes
        // nothing here but still flushes bindings.
        if (resource.getStatus() != ResourceStatus.LOADING) {
            binding.setDetailsState(ViewVisibility.factory.hide());
            // Null or empty data hides the extras and leaves the adapter's old items. A
            // non-loading resource with data is shown whatever its status, so an error carrying
            // two searches still lists them.
            if (resource.getData() == null || resource.getData().isEmpty()) {
                binding.setShowExtras(false);
            } else {
                binding.setShowExtras(true);
                recentAdapter.setItems(resource.getData());
            }
        }
        // Flushes bindings now so the visibility changes take effect before the next layout pass.
        binding.executePendingBindings();
    }

    public final void bindSavedSearches(Resource<? extends List<JobAlert>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Only success changes anything here; loading and error leave the current saved list and
        // states as they are.
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            if (resource.getData() == null || resource.getData().isEmpty()) {
                binding.setDetailsState(ViewVisibility.factory.showEmpty());
                binding.setShowDetails(false);
                // An empty or missing saved list shows the empty state and calls onAddSavedSearch,
                // once for each such successful bind.
                listener.onAddSavedSearch();
            } else {
                binding.setDetailsState(ViewVisibility.factory.hide());
                binding.setShowDetails(true);
                savedAdapter.setItems(resource.getData());
            }
        }
        binding.executePendingBindings();
    }
}
